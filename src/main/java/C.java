import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game canvas: the loading bar while state b is 9, else the marker at cell (c, d) of stage i
 * and the move count.
 */
public class C extends Canvas
{
    public static DelayedTask a_9;
    public static int b;
    public static int c;
    public static int d;
    public static int i;
    
    public static void a(final int b) {
        C.b = b;
        HG.d.repaint();
    }
    
    public void m(final int i) {
        C.i = i;
        C.c = 0;
        C.d = 0;
    }
    
    public void P() {
        this.repaint();
    }
    
    protected void paint(final Graphics graphics) {
        final int n = Math.min(this.getWidth(), this.getHeight()) / 8;
        graphics.setColor(StartCanvas.background);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        graphics.setColor(StartCanvas.highlight);
        if (C.b == 9) {
            final DelayedTask a_9 = C.a_9;
            graphics.fillRect(0, this.getHeight() / 2, (a_9 == null) ? 0 : (this.getWidth() * a_9.progress / 100), n / 2);
        }
        else {
            graphics.fillRect(C.c * n, C.d * n, n, n);
            graphics.setColor(StartCanvas.foreground);
            graphics.drawString(String.valueOf(HG.k), 0, this.getHeight(), Graphics.LEFT | Graphics.BOTTOM);
        }
    }
    
    protected void keyPressed(final int n) {
        final int gameAction = this.getGameAction(n);
        if (gameAction == Canvas.FIRE) {
            QueueProcessor.dispatch(C.i);
        }
        else if (gameAction != 0) {
            QueueProcessor.enqueue(gameAction);
        }
    }
}
