/*
 * Holds the app's lifecycle as shared static state: startApp runs a one-time setup, pauseApp and
 * startApp save and restore the shown screen, and destroyApp and shutdown end the app once. Setup
 * loads settings, colours, images and the start canvas. Once resume sets running, lifecycle calls
 * and commands go to HG. The running, initialized, destroyed and exiting flags decide which path
 * each callback takes, and exiting stops all later work.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public class JJMIDlet extends HG implements CommandListener
{
    public static String configA;
    public static String configB;
    public static String configC;
    public static String configD;
    public static int settingS;
    public static int settingT;
    public static int settingU;
    public static int settingV;
    public static int settingW;
    public static int settingX;
    public static String name;
    public static long startTime;
    public static Vector threads;
    public static Displayable lastDisplayable;
    public static Display display;
    public static JJMIDlet instance;
    public static StartCanvas canvas;
    public static Handler handler;
    public static boolean running;
    public static boolean initialized;
    public static boolean destroyed;
    public static boolean exiting;
    public static Image icon;
    public static Image logo;
    public static Image image;
    public static Hashtable properties;
    public static String iconPath;
    public static String label;

    static {
        JJMIDlet.configA = null;
        JJMIDlet.configB = null;
        JJMIDlet.configC = null;
        JJMIDlet.configD = null;
        JJMIDlet.settingS = 0;
        JJMIDlet.settingT = 0;
        JJMIDlet.settingU = 0;
        JJMIDlet.settingV = 0;
        JJMIDlet.settingW = 0;
        JJMIDlet.settingX = 0;
        JJMIDlet.name = "";
        JJMIDlet.startTime = 0L;
        JJMIDlet.threads = new Vector();
        JJMIDlet.lastDisplayable = null;
        JJMIDlet.display = null;
        JJMIDlet.instance = null;
        JJMIDlet.canvas = null;
        JJMIDlet.handler = null;
        JJMIDlet.running = false;
        JJMIDlet.initialized = false;
        JJMIDlet.destroyed = false;
        JJMIDlet.exiting = false;
        JJMIDlet.icon = null;
        JJMIDlet.logo = null;
        JJMIDlet.image = null;
        JJMIDlet.properties = null;
        JJMIDlet.iconPath = null;
        JJMIDlet.label = null;
    }
    
    /**
     * Later calls take one of two paths. After resume sets running, the call goes to HG. Before
     * that, the setup runs only while initialized is false. Because initialized is set only at the
     * end of setup, an exception part way through is caught below and the next call runs the whole
     * setup again.
     */
    public void startApp() {
        try {
            if (!JJMIDlet.exiting) {
                // Brings back the screen that pauseApp saved. It is cleared so that later resumes
                // do not show it again.
                if (JJMIDlet.lastDisplayable != null && JJMIDlet.display.getCurrent() != JJMIDlet.lastDisplayable) {
                    show(JJMIDlet.lastDisplayable);
                    JJMIDlet.lastDisplayable = null;
                }
                if (JJMIDlet.running) {
                    try {
                        HG.active = true;
                        super.startApp();
                    }
                    catch (Exception ex) {}
                }
                else if (!JJMIDlet.initialized) {
                    JJMIDlet.instance = this;
                    JJMIDlet.display = Display.getDisplay(this);
                    JJMIDlet.canvas = new StartCanvas();
                    JJMIDlet.canvas.setFullScreenMode(true);
                    // The size is read after switching to full-screen mode, so StartCanvas.width and
                    // StartCanvas.height describe the area the canvas actually gets.
                    StartCanvas.width = JJMIDlet.canvas.getWidth();
                    StartCanvas.height = JJMIDlet.canvas.getHeight();
                    Util.loadStrings();
                    loadConfig();
                    StartCanvas.loadFont();
                    show(JJMIDlet.canvas);
                    // serviceRepaints blocks until the queued repaint has been painted, so the
                    // start canvas is on screen before the slower loading below.
                    JJMIDlet.canvas.repaint();
                    JJMIDlet.canvas.serviceRepaints();
                    // The calling thread runs the rest of the setup at the lowest priority.
                    Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                    Util.startWorker();
                    readAppProperties();
                    // loadImage returns null for a missing or null path, so icon can be null here;
                    // scaleIcon is called only when it is not.
                    JJMIDlet.icon = loadImage(JJMIDlet.iconPath);
                    JJMIDlet.logo = loadImage("/jj_logo.png");
                    if (JJMIDlet.icon != null) {
                        scaleIcon();
                    }
                    JJMIDlet.running = false;
                    JJMIDlet.destroyed = false;
                    JJMIDlet.initialized = true;
                    Screens.layout();
                    Screens.select(0);
                }
            }
        }
        catch (Exception ex2) {}
    }
    
    /**
     * Saves the current screen even while exiting or not yet running, so startApp can show it
     * again later.
     */
    public void pauseApp() {
        JJMIDlet.lastDisplayable = JJMIDlet.display.getCurrent();
        if (!JJMIDlet.exiting && JJMIDlet.running) {
            super.pauseApp();
        }
    }
    
    public void destroyApp(final boolean unconditional) {
        // Because destroyed is set at once, a second call does nothing. Time is added only if the
        // session was running.
        if (!JJMIDlet.destroyed) {
            JJMIDlet.destroyed = true;
            if (JJMIDlet.running) {
                try {
                    JJMIDlet.running = false;
                    // add this session's running time to the stored total
                    final long stored = Stats.read(8);
                    // A stored value of -1 counts as 0. For example, -1 stored plus a 3000 ms
                    // session writes 3000.
                    Stats.write(8, ((stored == -1L) ? 0L : stored) + (System.currentTimeMillis() - JJMIDlet.startTime));
                }
                catch (Exception ex) {}
            }
            shutdown();
        }
    }
    
    /**
     * Relies on instance, which startApp sets during setup; before that this call throws a
     * NullPointerException.
     */
    public static void exit(final boolean unconditional) {
        JJMIDlet.instance.destroyApp(unconditional);
    }
    
    public void commandAction(final Command command, final Displayable displayable) {
        // Commands are ignored until resume has set running.
        if (JJMIDlet.running) {
            super.commandAction(command, displayable);
        }
    }
    
    public static void shutdown() {
        try {
            Util.closeStore();
            // Setting exiting makes later startApp calls do nothing and stops pauseApp from
            // calling HG.
            JJMIDlet.exiting = true;
            JJMIDlet.instance.notifyDestroyed();
        }
        catch (Exception ex) {}
    }
    
    /**
     * The start counter and startTime change only on the first switch to running. Calling startApp
     * afterwards sends it down the running path to HG.
     */
    public static void resume() {
        Screens.select(-1);
        if (!JJMIDlet.running) {
            // count this start in the stored counter
            final long stored = Stats.read(7);
            // A stored value of -1 counts as 0, so the first start writes 1.
            Stats.write(7, ((stored == -1L) ? 0L : stored) + 1L);
            JJMIDlet.startTime = System.currentTimeMillis();
        }
        JJMIDlet.running = true;
        System.gc();
        JJMIDlet.instance.startApp();
    }
    
    private static final void readAppProperties() {
        final String appProperty = JJMIDlet.instance.getAppProperty("JarJacket-SecureFlag");
        JJMIDlet.iconPath = JJMIDlet.instance.getAppProperty("MIDlet-Icon");
        // Adds a leading slash for the resource lookup. For example, "icon.png" becomes
        // "/icon.png"; a path that already starts with '/' or is empty stays as it is.
        if (JJMIDlet.iconPath != null && JJMIDlet.iconPath.length() > 0 && JJMIDlet.iconPath.charAt(0) != '/') {
            JJMIDlet.iconPath = "/" + JJMIDlet.iconPath;
        }
        // If this property is absent, the app shuts down. startApp still finishes its setup, but
        // exiting now blocks every later lifecycle call.
        if (appProperty == null) {
            shutdown();
        }
    }
    
    /**
     * Returns null instead of throwing, for example when the path is null or the resource is
     * missing.
     */
    private static final Image loadImage(final String path) {
        try {
            return Image.createImage(path);
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    // shrink the icon to at most 20% of the screen in each dimension
    private static final void scaleIcon() {
        // Integer percentages. On a 240x320 screen the limits are 48 by 64.
        final int maxWidth = StartCanvas.width * 20 / 100;
        final int maxHeight = StartCanvas.height * 20 / 100;
        while (JJMIDlet.icon.getWidth() > maxWidth || JJMIDlet.icon.getHeight() > maxHeight) {
            if (JJMIDlet.icon.getWidth() > maxWidth) {
                // Keeps the aspect ratio. Example: a 96x64 icon with limits 48x64 becomes 48 by
                // 64*48/96 = 32, so the next check and the loop both end.
                JJMIDlet.icon = Util.scale(JJMIDlet.icon, maxWidth, JJMIDlet.icon.getHeight() * maxWidth / JJMIDlet.icon.getWidth());
            }
            if (JJMIDlet.icon.getHeight() > maxHeight) {
                JJMIDlet.icon = Util.scale(JJMIDlet.icon, JJMIDlet.icon.getWidth() * maxHeight / JJMIDlet.icon.getHeight(), maxHeight);
            }
        }
    }
    
    /**
     * Any value that is not a valid number throws NumberFormatException. The exception reaches the
     * catch in startApp, so setup stops before initialized is set.
     */
    private static final void loadConfig() {
        JJMIDlet.name = Strings.get(11);
        JJMIDlet.settingS = Integer.parseInt(Strings.get(1));
        JJMIDlet.settingT = Integer.parseInt(Strings.get(2));
        JJMIDlet.settingU = Integer.parseInt(Strings.get(3));
        JJMIDlet.settingV = Integer.parseInt(Strings.get(4));
        JJMIDlet.settingW = Integer.parseInt(Strings.get(5));
        JJMIDlet.settingX = Integer.parseInt(Strings.get(6));
        JJMIDlet.configA = Strings.get(7);
        JJMIDlet.configB = Strings.get(8);
        JJMIDlet.configC = Strings.get(9);
        JJMIDlet.configD = Strings.get(10);
        JJMIDlet.configC = Util.replace(JJMIDlet.configC, "{contentid}", "YOUR_CONTENT_ID");
        JJMIDlet.configD = Util.replace(JJMIDlet.configD, "{contentid}", "YOUR_CONTENT_ID");
        // Colour values are parsed as hexadecimal, so "FF0000" gives 16711680.
        StartCanvas.background = Integer.parseInt(Strings.get(108), 16);
        StartCanvas.foreground = Integer.parseInt(Strings.get(109), 16);
        StartCanvas.highlight = Integer.parseInt(Strings.get(110), 16);
        StartCanvas.r = Integer.parseInt(Strings.get(111), 16);
        StartCanvas.s = Integer.parseInt(Strings.get(112), 16);
        StartCanvas.t = Integer.parseInt(Strings.get(113), 16);
        StartCanvas.u = Integer.parseInt(Strings.get(114), 16);
        StartCanvas.v = Integer.parseInt(Strings.get(115), 16);
        StartCanvas.w = Integer.parseInt(Strings.get(116), 16);
        StartCanvas.x = Integer.parseInt(Strings.get(117), 16);
        StartCanvas.y = Integer.parseInt(Strings.get(118), 16);
        StartCanvas.z = Integer.parseInt(Strings.get(119), 16);
        StartCanvas.A = Integer.parseInt(Strings.get(120), 16);
        StartCanvas.B = Integer.parseInt(Strings.get(121), 16);
        StartCanvas.C = Integer.parseInt(Strings.get(122), 16);
        StartCanvas.D = Integer.parseInt(Strings.get(123), 16);
        StartCanvas.E = Integer.parseInt(Strings.get(124), 16);
        StartCanvas.F = Integer.parseInt(Strings.get(125), 16);
        StartCanvas.G = Integer.parseInt(Strings.get(126), 16);
        StartCanvas.H = Integer.parseInt(Strings.get(127), 16);
        StartCanvas.I = Integer.parseInt(Strings.get(128), 16);
        StartCanvas.J = Integer.parseInt(Strings.get(129), 16);
        StartCanvas.K = Integer.parseInt(Strings.get(130), 16);
    }
    
    /**
     * Depends on display, which startApp sets during setup.
     */
    public static final void show(final Displayable current) {
        JJMIDlet.display.setCurrent(current);
    }
}
