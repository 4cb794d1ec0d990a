/**
 * The app's string table, filled by Util.loadStrings() from the resource /strings.txt.
 */
public class Strings
{
    public static String[] table = new String[131];
    
    public static String get(final int n) {
        return Strings.table[n];
    }
}
