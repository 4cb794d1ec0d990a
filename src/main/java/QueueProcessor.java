/*
 * Moves ids from a shared queue to HG on a background thread. enqueue appends ids, and run takes
 * them in arrival order, passing each one to HG.move and then HG.count. The flags running and idle
 * and the counter cycles are written on each pass so other code can read the worker's state.
 */
import java.util.Vector;

/**
 * Background worker that wakes every 100 ms to drain queued ids and then calls HG.redraw() while
 * HG.busy is set. It registers itself in JJMIDlet.threads when it starts.
 */
public class QueueProcessor extends Thread
{
    public static Vector queue;
    public static boolean running;
    public static boolean idle;
    public static int cycles;

    static {
        QueueProcessor.queue = null;
        QueueProcessor.running = false;
        QueueProcessor.idle = false;
        QueueProcessor.cycles = 0;
    }
    
    public static void enqueue(final int id) {
        if (QueueProcessor.queue == null) {
            // Created lazily with an initial capacity of 1 that grows by 1.
            QueueProcessor.queue = new Vector(1, 1);
        }
        QueueProcessor.queue.addElement(new Integer(id));
    }
    
    public static void dispatch(final int id) {
        // Negative ids are ignored.
        if (id >= 0) {
            HG.loadStage(id);
        }
    }
    
    public void run() {
        JJMIDlet.threads.addElement(this);
        try {
            while (true) {
                try {
                    ++QueueProcessor.cycles;
                    QueueProcessor.idle = false;
                    QueueProcessor.running = true;
                    int size = 0;
                    if (QueueProcessor.queue != null) {
                        // The size is read once per cycle, so ids added during a drain wait for
                        // the next cycle.
                        size = QueueProcessor.queue.size();
                    }
                    // drain the queued ids unless HG is busy
                    if (size > 0 && !HG.busy) {
                        for (int i = 0; i < size; ++i) {
                            // Always takes index 0, so ids come out in the order they were added.
                            final int id = (Integer)QueueProcessor.queue.elementAt(0);
                            QueueProcessor.queue.removeElementAt(0);
                            HG.move(id);
                            HG.count(id);
                        }
                    }
                    if (HG.busy) {
                        HG.redraw();
                    }
                    // idle stays true while the thread sleeps. An exception in an earlier step
                    // skips it, and the id that failed has already been removed from the queue.
                    QueueProcessor.idle = true;
                    Thread.sleep(100L);
                }
                catch (Exception ex) {}
            }
        }
        catch (NullPointerException ex2) {}
    }
}
