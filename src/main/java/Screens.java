/**
 * The wrapper screens that StartCanvas paints: 0 is the start screen, -1 none.
 */
public class Screens
{
    public static int current = -1;
    public static int logoTop;
    public static int iconTop;
    public static int nameTop;
    
    // Centres the logo, the icon and the name on the screen, 4 pixels apart.
    public static void layout() {
        final int logoHeight = (JJMIDlet.logo == null) ? 0 : JJMIDlet.logo.getHeight();
        final int iconHeight = (JJMIDlet.icon == null) ? 0 : JJMIDlet.icon.getHeight();
        Screens.logoTop = (StartCanvas.height - logoHeight - iconHeight - StartCanvas.font.getHeight() - 8) / 2;
        Screens.iconTop = Screens.logoTop + logoHeight + 4;
        Screens.nameTop = Screens.iconTop + iconHeight + 4;
    }
    
    public static void select(final int screen) {
        Screens.current = screen;
        JJMIDlet.canvas.repaint();
    }
}
