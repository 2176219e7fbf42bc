/*
 * Reads and writes one string per key through the MIDP record store, using record 1 of a store
 * opened, and created if missing, under the key's name. Get returns an empty string when the store
 * has no record or a store error occurs, and callers treat that as "not set". Set overwrites
 * record 1, or adds it on the first write.
 */
package belveRix;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps one string value per key, each key in a record store of its own name.
 */
public class rms_counter {

    public static String Get(String key) {
        String value = "";
        try {
            RecordStore rs = RecordStore.openRecordStore(key, true);
            if (rs.getNumRecords() > 0) {
                value = new String(rs.getRecord(1));
            }
            rs.closeRecordStore();
        } catch (RecordStoreException e) {
            System.out.println("Exception rms_counter.Get " + e);
        }
        return value;
    }

    public static void Set(String key, String value) {
        try {
            RecordStore rs = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes();
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (RecordStoreException e) {
            System.out.println("Exception rms_counter.Set " + e);
        }
    }
}
