public class DelayedTask extends Thread
{
    C owner;
    int id;
    int value;
    int progress;

    /**
     * The task starts itself at once and stays in C.a_9 until its run finishes the 500 ms pause.
     */
    public DelayedTask(final C owner, final int id, final int value) {
        this.id = -1;
        this.value = -1;
        this.progress = 0;
        C.a(9);
        C.a_9 = this;
        this.owner = owner;
        this.id = id;
        this.value = value;
        this.start();
    }
    
    public void run() {
        JJMIDlet.threads.addElement(this);
        try {
            synchronized (this) {
                this.owner.m(this.id);
                this.progress = 100;
                try {
                    Thread.sleep(500L);
                }
                catch (Exception ex) {}
                C.a_9 = null;
                // A value of -1 means no follow-up call to HG.b and P.
                if (this.value != -1) {
                    HG.b(this.value, 0);
                    this.owner.P();
                }
            }
        }
        catch (NullPointerException ex2) {}
    }
}
