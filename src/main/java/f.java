import java.io.InputStreamReader;

import javax.microedition.lcdui.Image;

public class f
{
    // Loads the string table: one "n=value" line for each entry.
    public static void b() {
        try {
            final InputStreamReader reader = new InputStreamReader(f.class.getResourceAsStream("/strings.txt"), "UTF-8");
            final StringBuffer sb = new StringBuffer();
            int read;
            do {
                read = reader.read();
                if (read == '\n' || read == -1) {
                    final String trim = sb.toString().trim();
                    final int index = trim.indexOf('=');
                    if (index > 0) {
                        Strings.table[Integer.parseInt(trim.substring(0, index))] = trim.substring(index + 1);
                    }
                    sb.setLength(0);
                }
                else {
                    sb.append((char)read);
                }
            } while (read != -1);
            reader.close();
        }
        catch (Exception ex) {}
    }
    
    public static void c() {
        new QueueProcessor().start();
    }
    
    // Closes the record store of Stats.
    public static void a_3() {
        try {
            if (Stats.store != null) {
                Stats.store.closeRecordStore();
                Stats.store = null;
            }
        }
        catch (Exception ex) {}
    }
    
    // Returns the image scaled to n x n2, each pixel taken from the nearest source pixel.
    public static Image a(final Image image, final int n, final int n2) {
        final int width = image.getWidth();
        final int height = image.getHeight();
        final int[] array = new int[width * height];
        image.getRGB(array, 0, width, 0, 0, width, height);
        final int[] array2 = new int[n * n2];
        for (int i = 0; i < n2; ++i) {
            for (int j = 0; j < n; ++j) {
                array2[i * n + j] = array[i * height / n2 * width + j * width / n];
            }
        }
        return Image.createRGBImage(array2, n, n2, true);
    }
    
    // Returns s with every s2 replaced by s3.
    public static String a(final String s, final String s2, final String s3) {
        final StringBuffer sb = new StringBuffer();
        int n = 0;
        int index;
        while ((index = s.indexOf(s2, n)) != -1) {
            sb.append(s.substring(n, index)).append(s3);
            n = index + s2.length();
        }
        return sb.append(s.substring(n)).toString();
    }
}
