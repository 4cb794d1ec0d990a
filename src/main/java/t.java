import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas of the start screen: it paints the wrapper screen that Screens.current selects.
 */
public class t extends Canvas
{
    public static int a;
    public static int b;
    public static int o, p, q, r, s_5, t, u, v, w, x, y, z, A, B, C, D, E, F, G, H, I, J, K;
    public static Font c;
    
    public static void a() {
        c = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    }
    
    protected void paint(final Graphics graphics) {
        graphics.setColor(o);
        graphics.fillRect(0, 0, a, b);
        if (Screens.current == 0) {
            if (JJMIDlet.logo != null) {
                graphics.drawImage(JJMIDlet.logo, a / 2, Screens.logoTop, Graphics.HCENTER | Graphics.TOP);
            }
            if (JJMIDlet.icon != null) {
                graphics.drawImage(JJMIDlet.icon, a / 2, Screens.iconTop, Graphics.HCENTER | Graphics.TOP);
            }
            graphics.setColor(p);
            graphics.setFont(c);
            graphics.drawString(JJMIDlet.name, a / 2, Screens.nameTop, Graphics.HCENTER | Graphics.TOP);
        }
    }
    
    protected void keyPressed(final int n) {
        if (Screens.current == 0) {
            JJMIDlet.resume();
        }
    }
}
