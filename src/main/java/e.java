/**
 * The wrapper screens that t paints: 0 is the start screen, -1 none.
 */
public class e
{
    public static int a_1;
    // The tops of the logo, the icon and the name on the start screen.
    public static int b;
    public static int c;
    public static int d;

    static {
        e.a_1 = -1;
    }
    
    // Centres the logo, the icon and the name on the screen, 4 pixels apart.
    public static void a_2() {
        final int n = (JJMIDlet.logo == null) ? 0 : JJMIDlet.logo.getHeight();
        final int n2 = (JJMIDlet.icon == null) ? 0 : JJMIDlet.icon.getHeight();
        e.b = (t.b - n - n2 - t.c.getHeight() - 8) / 2;
        e.c = e.b + n + 4;
        e.d = e.c + n2 + 4;
    }
    
    public static void a(final int a_1) {
        e.a_1 = a_1;
        JJMIDlet.canvas.repaint();
    }
}
