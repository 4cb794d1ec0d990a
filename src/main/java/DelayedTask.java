public class DelayedTask extends Thread
{
    PlayCanvas owner;
    int id;
    int value;
    int progress;

    /**
     * The task starts itself at once and stays in PlayCanvas.loader until its run finishes the 500 ms
     * pause.
     */
    public DelayedTask(final PlayCanvas owner, final int id, final int value) {
        this.id = -1;
        this.value = -1;
        this.progress = 0;
        PlayCanvas.setState(9);
        PlayCanvas.loader = this;
        this.owner = owner;
        this.id = id;
        this.value = value;
        this.start();
    }
    
    public void run() {
        JJMIDlet.threads.addElement(this);
        try {
            synchronized (this) {
                this.owner.load(this.id);
                this.progress = 100;
                try {
                    Thread.sleep(500L);
                }
                catch (Exception ex) {}
                PlayCanvas.loader = null;
                // A value of -1 means no follow-up call to HG.enter and refresh.
                if (this.value != -1) {
                    HG.enter(this.value, 0);
                    this.owner.refresh();
                }
            }
        }
        catch (NullPointerException ex2) {}
    }
}
