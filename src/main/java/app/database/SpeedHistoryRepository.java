package app.database;

import app.model.SpeedRecord;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The speed-history database speedcheckdb.db (table speedcheckdb, one row per speed test). Every
 * screen that reads or clears the history opens it through this class.
 */
public class SpeedHistoryRepository extends SQLiteOpenHelper {
    /**
     * This is set by openDatabase (WifiInfoFragment opens it the same way) and is shared by every
     * instance; loadSpeedRecord reads from it.
     */
    public static SQLiteDatabase sharedDatabase;

    /**
     * Raising the version from 1 makes the framework call onUpgrade on existing databases.
     */
    public SpeedHistoryRepository(Context context) {
        // This is the database file used by loadSpeedRecord, at schema version 1.
        super(context, "speedcheckdb.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // "if not exists" makes this harmless when the table is already there. Every column is
        // text except the two progress values, which are real.
        db.execSQL("create table if not exists speedcheckdb (`id` integer primary key autoincrement, `ping` text, `download` text, `upload` text, "
                + "`download_graph_entries` text, `upload_graph_entries` text, `ping_graph_entries` text, `network_name` text, `network_type` text, "
                + "`network_city` text, `network_country` text, `network_signal` text, `network_speed` text, `network_frequency` text, "
                + "`network_gateway` text, `network_ipaddress` text, `date_time` text, `my_city` text, `my_mac_address` text, "
                + "`download_progress` real, `upload_progress` real);");
    }

    /**
     * This does nothing, so after a version bump the existing table and its rows stay as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDatabase() {
        // The helper itself is the opener, so sharedDatabase always comes from this file and
        // version.
        SQLiteOpenHelper helper = this;
        try {
            // If a writable database cannot be opened, this falls back to a read-only one. A
            // failure there too propagates to the caller.
            sharedDatabase = helper.getWritableDatabase();
        } catch (SQLiteException unused) {
            // If this one is read-only, writes through sharedDatabase fail while reads still work.
            sharedDatabase = helper.getReadableDatabase();
        }
    }

    /**
     * This reads the row whose id equals recordId. The cursor is walked from the last row back to the
     * first, and each row overwrites speedRecord, so the row at position 0 is the one returned.
     * With no matching row, or with a failed query (including when openDatabase has not run and
     * sharedDatabase is null), the result is null.
     */
    public static SpeedRecord loadSpeedRecord(int recordId) {
        Cursor query;
        try {
            // recordId goes in as a bound string argument, not spliced into SQL. Because id is the
            // primary key, at most one row can match.
            query = sharedDatabase.query(true, "speedcheckdb", new String[]{"`id`", "`ping`", "`download`", "`upload`", "`download_graph_entries`", "`upload_graph_entries`", "`ping_graph_entries`", "`network_name`", "`network_type`", "`network_city`", "`network_country`", "`network_signal`", "`network_speed`", "`network_frequency`", "`network_gateway`", "`network_ipaddress`", "`date_time`", "`my_city`", "`my_mac_address`", "`download_progress`", "`upload_progress`"}, "`id` =?", new String[]{recordId + ""}, null, null, null, null, null);
        } catch (Exception unused) {
            return null;
        }
        // This stays null unless at least one row is read in full.
        SpeedRecord speedRecord = null;
        try {
            // This guard skips the walk for an empty or null cursor.
            if (query != null && query.getCount() > 0) {
                query.moveToLast();
                while (!query.isBeforeFirst()) {
                    // Columns are looked up by plain name. A projection name that is not a table
                    // column would make getColumnIndex return -1.
                    int id = query.getInt(query.getColumnIndex("id"));
                    String ping = query.getString(query.getColumnIndex("ping"));
                    String download = query.getString(query.getColumnIndex("download"));
                    String upload = query.getString(query.getColumnIndex("upload"));
                    String downloadValues = query.getString(query.getColumnIndex("download_graph_entries"));
                    String uploadValues = query.getString(query.getColumnIndex("upload_graph_entries"));
                    String pingValues = query.getString(query.getColumnIndex("ping_graph_entries"));
                    String wifiName = query.getString(query.getColumnIndex("network_name"));
                    query.getString(query.getColumnIndex("network_type"));
                    String networkCity = query.getString(query.getColumnIndex("network_city"));
                    String country = query.getString(query.getColumnIndex("network_country"));
                    String networkSignal = query.getString(query.getColumnIndex("network_signal"));
                    String speed = query.getString(query.getColumnIndex("network_speed"));
                    String frequency = query.getString(query.getColumnIndex("network_frequency"));
                    String gatewayAddress = query.getString(query.getColumnIndex("network_gateway"));
                    String ip = query.getString(query.getColumnIndex("network_ipaddress"));
                    String date = query.getString(query.getColumnIndex("date_time"));
                    String city = query.getString(query.getColumnIndex("my_city"));
                    String macAddress = query.getString(query.getColumnIndex("my_mac_address"));
                    double downloadProgress = query.getDouble(query.getColumnIndex("download_progress"));
                    double uploadProgress = query.getDouble(query.getColumnIndex("upload_progress"));
                    // network_type is not passed. The constructor takes the other 20 columns in
                    // table order.
                    speedRecord = new SpeedRecord(id, ping, download, upload, downloadValues, uploadValues, pingValues, wifiName, networkCity, country, networkSignal, speed, frequency, gatewayAddress, ip, date, city, macAddress, downloadProgress, uploadProgress);
                    query.moveToPrevious();
                }
            }
        } catch (Exception unused) {
            // Keeps the last record read before the failure.
        } finally {
            if (query != null) {
                // Closing in finally releases the cursor even after a read fails partway.
                query.close();
            }
        }
        return speedRecord;
    }

    /**
     * Reads every row as a list entry (name, address, type, date and id), walking the cursor from
     * the last row back like loadSpeedRecord, so the newest record comes first.
     */
    public static ArrayList<SpeedRecord> loadAllRecords() {
        ArrayList<SpeedRecord> records = new ArrayList<>();
        // Unlike loadSpeedRecord, a null sharedDatabase or a failed query throws here instead of
        // giving an empty list.
        Cursor query = sharedDatabase.query("speedcheckdb", new String[]{"`id`", "`network_name`", "`network_ipaddress`", "`network_type`", "`date_time`"}, null, null, null, null, null);
        try {
            // On an empty table moveToLast fails and leaves the cursor before the first row, so
            // the loop never runs and the list stays empty.
            query.moveToLast();
            while (!query.isBeforeFirst()) {
                // Columns are read by position, so this order must match the projection: 0 id, 1
                // name, 2 address, 3 type, 4 date.
                records.add(new SpeedRecord(query.getInt(0), query.getString(1), query.getString(2), query.getString(3), query.getString(4)));
                query.moveToPrevious();
            }
        } finally {
            query.close();
        }
        return records;
    }
}
