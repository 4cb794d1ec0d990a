import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * The game: a marker moved one cell a key on an 8 x 8 grid of PlayCanvas, and its move count.
 */
public abstract class HG extends MIDlet
{
    // n_2: input is taken; b_10: a redraw is pending; d: the game canvas; k: the move count.
    public static boolean n_2;
    public static boolean b_10;
    public static PlayCanvas d;
    public static int k;
    
    public void startApp() {
        if (HG.d == null) {
            HG.d = new PlayCanvas();
            HG.d.addCommand(new Command("Exit", Command.EXIT, 1));
            HG.d.setCommandListener(JJMIDlet.instance);
            QueueProcessor.dispatch(0);
        }
        JJMIDlet.show(HG.d);
    }
    
    public void pauseApp() {
        HG.n_2 = false;
    }
    
    public void commandAction(final Command command, final Displayable displayable) {
        if (command.getCommandType() == Command.EXIT) {
            JJMIDlet.exit(true);
        }
    }
    
    // Loads stage n, then enters play.
    public static void f(final int n) {
        new DelayedTask(HG.d, n, 1);
    }
    
    public static void b(final int n, final int k) {
        PlayCanvas.setState(n);
        HG.k = k;
    }
    
    public static void j(final int n) {
        if (HG.n_2) {
            if (n == Canvas.LEFT && PlayCanvas.column > 0) {
                --PlayCanvas.column;
            }
            if (n == Canvas.RIGHT && PlayCanvas.column < 7) {
                ++PlayCanvas.column;
            }
            if (n == Canvas.UP && PlayCanvas.row > 0) {
                --PlayCanvas.row;
            }
            if (n == Canvas.DOWN && PlayCanvas.row < 7) {
                ++PlayCanvas.row;
            }
        }
    }
    
    public static void c_2(final int n) {
        if (HG.n_2) {
            ++HG.k;
        }
        HG.b_10 = true;
    }
    
    public static void g() {
        HG.b_10 = false;
        HG.d.repaint();
    }
}
