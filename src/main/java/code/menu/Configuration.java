/*
 * Keeps string settings in a record store, one record per setting, encoded as "#name#value". Get
 * scans every record for the marker and returns the text after it. Set rewrites matching records,
 * or calls Add to append a new record when none matches. Each call opens and closes the store
 * itself, so no setup call is needed.
 */
package code.menu;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Configuration {
    static String rsName = "loveSMS_11";
    private static RecordStore rs;

    private Configuration() {
    }

    /*==================================================================
        Config options read & write
    ==================================================================*/
    public static String Get(String param) {
        // When several records contain the marker, the last one wins, because the loop keeps
        // overwriting valueRecord. For example, a record "#sound#1" read with param "sound" yields
        // "1". A missing param gives an empty string, and a record store error gives null.
        String tmpParam = null;
        String tmpVal = null;
        byte[] dataRecord = null;
        String valueRecord = "";

        try {
            rs = RecordStore.openRecordStore(rsName, true);

            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);

                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam) + tmpParam.length());
                }
            }

            rs.closeRecordStore();

            return valueRecord;
        } catch (RecordStoreException e) {
        }
        return null;
    }

    public static String Set(String param, String val) {
        System.out.println("Set param " + param + " val = " + val);
        String tmpParam = null;
        String tmpVal = null;
        byte[] dataRecord = null;
        String valueRecord = "";

        try {
            rs = RecordStore.openRecordStore(rsName, true);

            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);

                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = "#" + param + "#" + val;
                    // Every record containing the marker is rewritten, so duplicates all take the
                    // new value.
                    rs.setRecord(i, valueRecord.getBytes(), 0, valueRecord.getBytes().length);
                }
            }

            rs.closeRecordStore();
            // valueRecord stays the same empty literal only when no record matched, so == detects
            // that case. Any match assigns a non-empty string.
            if (valueRecord == "") {
                Add(param, val);
            }
            return "";
        } catch (RecordStoreException e) {
            return e.getMessage();
        }
    }

    public static String Add(String param, String val) {
        try {
            rs = RecordStore.openRecordStore(rsName, true);
            val = "#" + param + "#" + val;
            rs.addRecord(val.getBytes(), 0, val.getBytes().length);
            rs.closeRecordStore();
            return "";
        } catch (RecordStoreException e) {
            return e.getMessage();
        }
    }


}
