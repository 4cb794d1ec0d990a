/*
 * Static helpers: they load the string table, start the queue worker, scale images by nearest
 * neighbour and replace substrings. They also close the record store and clear its field, so the
 * next Stats call opens it again.
 */
import java.io.InputStreamReader;

import javax.microedition.lcdui.Image;

public class Util
{
    // Loads the string table: one "n=value" line for each entry.
    public static void loadStrings() {
        try {
            final InputStreamReader reader = new InputStreamReader(Util.class.getResourceAsStream("/strings.txt"), "UTF-8");
            final StringBuffer sb = new StringBuffer();
            int read;
            do {
                read = reader.read();
                // -1 also ends the last line, so a final entry with no trailing newline is still
                // stored.
                if (read == '\n' || read == -1) {
                    final String line = sb.toString().trim();
                    final int index = line.indexOf('=');
                    // A line with no '=' or one starting with '=' is skipped. A non-numeric or
                    // out-of-range index throws, which ends loading with the entries read so far.
                    if (index > 0) {
                        Strings.table[Integer.parseInt(line.substring(0, index))] = line.substring(index + 1);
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
    
    public static void startWorker() {
        new QueueProcessor().start();
    }
    
    public static void closeStore() {
        try {
            if (Stats.store != null) {
                Stats.store.closeRecordStore();
                Stats.store = null;
            }
        }
        catch (Exception ex) {}
    }
    
    // Returns the image scaled to width x height, each pixel taken from the nearest source pixel.
    public static Image scale(final Image image, final int width, final int height) {
        final int sourceWidth = image.getWidth();
        final int sourceHeight = image.getHeight();
        final int[] source = new int[sourceWidth * sourceHeight];
        image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        final int[] scaled = new int[width * height];
        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                // Row i reads source row i * sourceHeight / height, and column j reads source
                // column j * sourceWidth / width. For example, when 64 columns are scaled to 35,
                // column 34 reads source column 34 * 64 / 35 = 62.
                scaled[i * width + j] = source[i * sourceHeight / height * sourceWidth + j * sourceWidth / width];
            }
        }
        return Image.createRGBImage(scaled, width, height, true);
    }
    
    // Returns text with every target replaced by replacement.
    public static String replace(final String text, final String target, final String replacement) {
        final StringBuffer sb = new StringBuffer();
        int start = 0;
        int index;
        // The search resumes after each match, so inserted text is never searched again; for
        // example, replacing "a" with "aa" in "aa" gives "aaaa".
        while ((index = text.indexOf(target, start)) != -1) {
            sb.append(text.substring(start, index)).append(replacement);
            start = index + target.length();
        }
        return sb.append(text.substring(start)).toString();
    }
}
