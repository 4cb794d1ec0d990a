/*
 * Draws the stage and takes its keys. While state is 9, paint shows a bar whose length is the
 * loader's progress as a percentage of the width. In any other state it shows the marker square
 * and the move count at the bottom left. FIRE dispatches the current stage again, and every other
 * game action goes to the queue.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game canvas: the loading bar while the state is 9, else the marker at its column and row of
 * the stage and the move count.
 */
public class PlayCanvas extends Canvas
{
    public static DelayedTask loader;
    public static int state;
    public static int column;
    public static int row;
    public static int stage;
    
    public static void setState(final int state) {
        PlayCanvas.state = state;
        HG.screen.repaint();
    }
    
    public void load(final int stage) {
        PlayCanvas.stage = stage;
        PlayCanvas.column = 0;
        PlayCanvas.row = 0;
    }
    
    public void refresh() {
        this.repaint();
    }
    
    protected void paint(final Graphics graphics) {
        // On a 176 x 220 screen a cell is 176 / 8 = 22 pixels, so the 8 x 8 grid fills the top 176
        // x 176 square.
        final int cell = Math.min(this.getWidth(), this.getHeight()) / 8;
        graphics.setColor(StartCanvas.background);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        graphics.setColor(StartCanvas.highlight);
        if (PlayCanvas.state == 9) {
            // The field is read once into a local, so the null check and the progress read see the
            // same loader even if the field changes in between.
            final DelayedTask loader = PlayCanvas.loader;
            graphics.fillRect(0, this.getHeight() / 2, (loader == null) ? 0 : (this.getWidth() * loader.progress / 100), cell / 2);
        }
        else {
            graphics.fillRect(PlayCanvas.column * cell, PlayCanvas.row * cell, cell, cell);
            graphics.setColor(StartCanvas.foreground);
            graphics.drawString(String.valueOf(HG.moves), 0, this.getHeight(), Graphics.LEFT | Graphics.BOTTOM);
        }
    }
    
    protected void keyPressed(final int keyCode) {
        final int gameAction = this.getGameAction(keyCode);
        if (gameAction == Canvas.FIRE) {
            QueueProcessor.dispatch(PlayCanvas.stage);
        }
        else if (gameAction != 0) {
            QueueProcessor.enqueue(gameAction);
        }
    }
}
