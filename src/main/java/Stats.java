import javax.microedition.rms.RecordStore;

/**
 * The app's record store: each slot holds one long. The store stays open until Util.closeStore()
 * closes it.
 */
public class Stats
{
    public static RecordStore store;
    
    private static RecordStore open() throws Exception {
        if (Stats.store == null) {
            Stats.store = RecordStore.openRecordStore("jj", true);
        }
        return Stats.store;
    }
    
    // Returns the long in the slot, -1 when none.
    public static long read(final int slot) {
        try {
            final byte[] record = Stats.open().getRecord(slot);
            long value = 0L;
            for (int i = 0; i < 8; ++i) {
                value = (value << 8 | (record[i] & 0xFF));
            }
            return value;
        }
        catch (Exception ex) {
            return -1L;
        }
    }
    
    public static void write(final int slot, final long value) {
        try {
            final RecordStore store = Stats.open();
            // Empty records fill the slots up to this one.
            while (store.getNextRecordID() <= slot) {
                store.addRecord(null, 0, 0);
            }
            final byte[] record = new byte[8];
            for (int i = 0; i < 8; ++i) {
                record[i] = (byte)(value >>> 56 - 8 * i);
            }
            store.setRecord(slot, record, 0, 8);
        }
        catch (Exception ex) {}
    }
}
