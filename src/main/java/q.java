import javax.microedition.rms.RecordStore;

/**
 * The app's record store: slot n holds one long. The store stays open until f.a_3() closes it.
 */
public class q
{
    public static RecordStore b;
    
    private static RecordStore b() throws Exception {
        if (q.b == null) {
            q.b = RecordStore.openRecordStore("jj", true);
        }
        return q.b;
    }
    
    // Returns the long in slot n, -1 when none.
    public static long a(final int n) {
        try {
            final byte[] record = q.b().getRecord(n);
            long n2 = 0L;
            for (int i = 0; i < 8; ++i) {
                n2 = (n2 << 8 | (record[i] & 0xFF));
            }
            return n2;
        }
        catch (Exception ex) {
            return -1L;
        }
    }
    
    public static void a(final int n, final long n2) {
        try {
            final RecordStore b = q.b();
            // Empty records fill the slots up to n.
            while (b.getNextRecordID() <= n) {
                b.addRecord(null, 0, 0);
            }
            final byte[] array = new byte[8];
            for (int i = 0; i < 8; ++i) {
                array[i] = (byte)(n2 >>> 56 - 8 * i);
            }
            b.setRecord(n, array, 0, 8);
        }
        catch (Exception ex) {}
    }
}
