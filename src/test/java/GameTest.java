/*
 * Drives the MIDlet through one headless MicroEmulator session with in-memory record storage,
 * launched once for the whole class. The tests run in name order, and each starts from the state
 * the previous one left. key turns a game action into the current canvas's key code and presses
 * it. until polls a condition every 100 ms for about 5 seconds and then asserts it, because key
 * handling and stage loading finish some time after the call returns.
 */
import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * What the MIDlet does, in the order a user meets it, on the MIDlet that MicroEmulator's Headless starts
 * from the shipped JAD; keys and commands come in as the host delivers them.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest
{
    static MIDletAccess host;
    static DisplayAccess display;

    @BeforeClass
    public static void start() {
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "JJMIDlet", "--propertiesjad", "src/main/resources/JJMIDlet.jad" });
        GameTest.host = MIDletBridge.getMIDletAccess();
        GameTest.display = GameTest.host.getDisplayAccess();
    }

    static void key(final int action) {
        // This assumes the current displayable is a Canvas, so that the MIDlet's getGameAction
        // maps the code back to the same action.
        GameTest.display.keyPressed(((Canvas)GameTest.display.getCurrent()).getKeyCode(action));
    }

    static void until(final BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); ++i) {
            Thread.sleep(100L);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void a_launchShowsTheStartScreen() {
        assertSame(JJMIDlet.canvas, GameTest.display.getCurrent());
        assertEquals(0, Screens.current);
        assertEquals("JJ Game", JJMIDlet.name);
        assertEquals(0xFFCC00, StartCanvas.highlight);
        assertEquals("more?id=YOUR_CONTENT_ID&from=YOUR_CONTENT_ID", JJMIDlet.configD);
        // The 64x48 icon within 20% of 176x220 (35x44).
        assertEquals(35, JJMIDlet.icon.getWidth());
        // The 64 x 48 image scaled to 35 wide keeps its aspect ratio: 48 * 35 / 64 = 26.25,
        // truncated to 26.
        assertEquals(26, JJMIDlet.icon.getHeight());
        assertFalse(JJMIDlet.exiting);
    }

    @Test
    public void b_aKeyStartsTheGame() throws Exception {
        key(Canvas.UP);
        until(() -> PlayCanvas.state == 1 && PlayCanvas.loader == null);
        assertEquals(1L, Stats.read(7));
        assertSame(HG.screen, GameTest.display.getCurrent());
        assertEquals(-1, Screens.current);
    }

    @Test
    public void c_keysMoveInOrderAndFireRestarts() throws Exception {
        // From (0, 0): LEFT first stays at the edge, so only in order do they end at (1, 1).
        key(Canvas.LEFT);
        key(Canvas.RIGHT);
        key(Canvas.DOWN);
        // Three keys count three moves, including the LEFT that could not move, because count does
        // not depend on whether move changed anything.
        until(() -> HG.moves == 3 && !HG.busy);
        assertEquals(1, PlayCanvas.column);
        assertEquals(1, PlayCanvas.row);
        key(Canvas.FIRE);
        // After FIRE the count is expected back at 0 and the marker back at the top-left cell,
        // where PlayCanvas.load puts it.
        until(() -> PlayCanvas.state == 1 && HG.moves == 0);
        assertEquals(0, PlayCanvas.column);
        assertEquals(0, PlayCanvas.row);
    }

    @Test
    public void d_aLoaderWithValueMinusOneMakesNoFollowUp() throws Exception {
        // The task is joined directly, so its finished state can be checked without polling.
        final DelayedTask task = new DelayedTask(HG.screen, 0, -1);
        task.join();
        assertNull(PlayCanvas.loader);
        assertEquals(9, PlayCanvas.state);
    }

    @Test
    public void e_pauseHoldsInputAndResumeBringsTheScreenBack() throws Exception {
        GameTest.host.pauseApp();
        // With active false, HG.move ignores the key, so the column stays 0 once the queue is
        // empty.
        key(Canvas.RIGHT);
        until(() -> QueueProcessor.queue.isEmpty());
        assertEquals(0, PlayCanvas.column);
        // Showing a form first means the next check can only pass if startApp brings the play
        // canvas back.
        JJMIDlet.show(new Form("call"));
        GameTest.host.startApp();
        until(() -> GameTest.display.getCurrent() == HG.screen);
        assertTrue(HG.active);
    }

    @Test
    public void f_exitCommandStoresThePlayTime() throws Exception {
        // This is measured before the exit, so the play time stored later can only be at least
        // this large.
        final long played = System.currentTimeMillis() - JJMIDlet.startTime;
        GameTest.display.commandAction(new Command("Exit", Command.EXIT, 1), HG.screen);
        until(() -> JJMIDlet.exiting);
        assertNull(Stats.store);
        assertTrue(Stats.read(8) >= played);
    }
}
