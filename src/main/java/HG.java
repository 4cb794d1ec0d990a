/*
 * Keeps the play state in static fields and holds the handlers that change it. move steps the
 * marker's column and row while active, count adds a move while active and always marks a redraw
 * pending, and redraw clears that mark and repaints. startApp builds the play canvas and its Exit
 * command only on the first call, so a later call reuses the same canvas and marker position.
 * pauseApp stops input by clearing active.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * The game: a marker moved one cell a key on an 8 x 8 grid of PlayCanvas, and its move count.
 */
public abstract class HG extends MIDlet
{
    // active: input is taken; busy: a redraw is pending.
    public static boolean active;
    public static boolean busy;
    public static PlayCanvas screen;
    public static int moves;
    
    public void startApp() {
        if (HG.screen == null) {
            HG.screen = new PlayCanvas();
            HG.screen.addCommand(new Command("Exit", Command.EXIT, 1));
            HG.screen.setCommandListener(JJMIDlet.instance);
            QueueProcessor.dispatch(0);
        }
        JJMIDlet.show(HG.screen);
    }
    
    public void pauseApp() {
        HG.active = false;
    }
    
    public void commandAction(final Command command, final Displayable displayable) {
        if (command.getCommandType() == Command.EXIT) {
            JJMIDlet.exit(true);
        }
    }
    
    // Loads the stage, then enters play.
    public static void loadStage(final int stage) {
        new DelayedTask(HG.screen, stage, 1);
    }
    
    public static void enter(final int state, final int moves) {
        PlayCanvas.setState(state);
        HG.moves = moves;
    }
    
    public static void move(final int action) {
        if (HG.active) {
            // Each branch checks its bound before stepping, so LEFT at column 0 leaves it at 0 and
            // DOWN at row 7 leaves it at 7; any other action changes nothing.
            if (action == Canvas.LEFT && PlayCanvas.column > 0) {
                --PlayCanvas.column;
            }
            if (action == Canvas.RIGHT && PlayCanvas.column < 7) {
                ++PlayCanvas.column;
            }
            if (action == Canvas.UP && PlayCanvas.row > 0) {
                --PlayCanvas.row;
            }
            if (action == Canvas.DOWN && PlayCanvas.row < 7) {
                ++PlayCanvas.row;
            }
        }
    }
    
    public static void count(final int action) {
        if (HG.active) {
            ++HG.moves;
        }
        // busy is set even while inactive, so a key pressed during a pause still asks for a
        // redraw.
        HG.busy = true;
    }
    
    public static void redraw() {
        HG.busy = false;
        HG.screen.repaint();
    }
}
