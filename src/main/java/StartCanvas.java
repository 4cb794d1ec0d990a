/*
 * Paints the start screen from shared static state. It first clears to the background colour. Only
 * when Screens.current is 0 does it draw the logo, icon and name, centred at the tops that
 * Screens.layout computed. Any key on that screen calls JJMIDlet.resume(), and on any other screen
 * keys do nothing.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas of the start screen: it paints the wrapper screen that Screens.current
 * selects.
 */
public class StartCanvas extends Canvas
{
    public static int width;
    public static int height;
    public static int background, foreground, highlight, r, s, t, u, v, w, x, y, z, A, B, C, D, E, F, G, H, I, J, K;
    public static Font font;
    
    public static void loadFont() {
        StartCanvas.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    }
    
    protected void paint(final Graphics graphics) {
        graphics.setColor(StartCanvas.background);
        // The fill uses the static width and height rather than getWidth() and getHeight(), so
        // those fields must hold the screen size before the first paint.
        graphics.fillRect(0, 0, StartCanvas.width, StartCanvas.height);
        if (Screens.current == 0) {
            if (JJMIDlet.logo != null) {
                graphics.drawImage(JJMIDlet.logo, StartCanvas.width / 2, Screens.logoTop, Graphics.HCENTER | Graphics.TOP);
            }
            if (JJMIDlet.icon != null) {
                graphics.drawImage(JJMIDlet.icon, StartCanvas.width / 2, Screens.iconTop, Graphics.HCENTER | Graphics.TOP);
            }
            graphics.setColor(StartCanvas.foreground);
            graphics.setFont(StartCanvas.font);
            graphics.drawString(JJMIDlet.name, StartCanvas.width / 2, Screens.nameTop, Graphics.HCENTER | Graphics.TOP);
        }
    }
    
    protected void keyPressed(final int keyCode) {
        if (Screens.current == 0) {
            JJMIDlet.resume();
        }
    }
}
