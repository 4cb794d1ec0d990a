/**
 * The app's string table, filled by f.b() from the resource /strings.txt.
 */
public class s
{
    public static String[] b;

    static {
        s.b = new String[131];
    }
    
    public static String a(final int n) {
        return s.b[n];
    }
}
