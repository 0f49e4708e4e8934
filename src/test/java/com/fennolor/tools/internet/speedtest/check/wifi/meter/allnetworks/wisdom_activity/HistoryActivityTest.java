/*
 * Exercises the speed history list and the result screen it opens, using rows written straight
 * into the "speedcheckdb" table. writeRecord opens the database through SpeedHistoryRepository
 * first, because the insert goes through that class's static sharedDatabase. The returned row id
 * is what the list passes on when a row is tapped. Tests then build HistoryActivity and lay out
 * its RecyclerView so that rows exist. They check ordering, the opened intent, what
 * SpeedResultActivity shows for a stored record and for extras, the clear dialog, and back
 * handling.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.database.SpeedHistoryRepository;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private static long writeRecord(String name, String ping, String download, String downloadSeries) {
        new SpeedHistoryRepository(RuntimeEnvironment.getApplication()).openDatabase();
        ContentValues row = new ContentValues();
        row.put("ping", ping);
        row.put("download", download);
        row.put("upload", "4.2");
        // Series are stored as bracketed lists; "[5.0,9.0]" becomes a two-point download chart in
        // the first test.
        row.put("download_graph_entries", downloadSeries);
        row.put("upload_graph_entries", "[1.0,2.0,3.0]");
        row.put("ping_graph_entries", "");
        row.put("network_name", name);
        row.put("network_type", "WIFI");
        row.put("network_city", "Lyon");
        row.put("network_country", "France");
        row.put("network_signal", "Good");
        row.put("network_speed", "nullMbps");
        row.put("network_frequency", "5180MHz");
        row.put("network_gateway", "127.0.0.1");
        row.put("network_ipaddress", "127.0.0.2");
        row.put("date_time", "2024-01-02 10:00");
        row.put("my_city", "");
        row.put("my_mac_address", "02:00:00:00:00:00");
        row.put("download_progress", 40.0);
        row.put("upload_progress", 10.0);
        // insert returns the new row id, or -1 if the row could not be written.
        return SpeedHistoryRepository.sharedDatabase.insert("speedcheckdb", null, row);
    }

    private static RecyclerView list(HistoryActivity activity) {
        RecyclerView list = activity.findViewById(R.id.history_list);
        // Measuring and laying out creates the child views that getChildAt reads; before that the
        // list has none.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void listsRecordsAndOpensTheTappedOneWithItsChart() {
        // Its row id is later expected as the "positon" extra of the opened screen.
        long first = writeRecord("HomeNet", "12", "55.1", "[5.0,9.0]");
        // Written second with an empty name, so it is the newest row.
        writeRecord("", "30", "80.5", "[1.0,2.0,3.0,4.0]");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        // newest first; an empty name shows "Not Found"
        assertEquals("Not Found", ((TextView) list.getChildAt(0).findViewById(R.id.txt_row_name)).getText().toString());
        assertEquals("HomeNet", ((TextView) list.getChildAt(1).findViewById(R.id.txt_row_name)).getText().toString());

        // Taps the older HomeNet row, which sits at child 1 because newer records come first.
        list.getChildAt(1).findViewById(R.id.history_list_item).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeedResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(first, opened.getIntExtra("positon", -1));
        // type is 1 when opened from history, while resultTypeZeroShowsTheExtras passes the values
        // as extras with type 0.
        assertEquals(1, opened.getIntExtra("type", -1));

        // Feeding the captured intent back in builds the result screen exactly as the list opened
        // it.
        SpeedResultActivity result = Robolectric.buildActivity(SpeedResultActivity.class, opened).setup().get();
        assertEquals("55.1", result.binding.downloadView.getText().toString());
        assertEquals("HomeNet", result.binding.wifiNameView.getText().toString());
        assertEquals("8 Mbps", result.binding.speedView.getText().toString());
        // Unknown is shown although network_city is "Lyon"; my_city is stored empty.
        assertEquals("Unknown", result.binding.cityView.getText().toString());
        GraphicalView chart = (GraphicalView) result.binding.downloadChartContainer.getChildAt(0);
        // Two points, one per value in "[5.0,9.0]".
        assertEquals(2, chart.getDataset().getSeriesAt(0).getItemCount());
        // the first upload point is drawn at zero
        GraphicalView upload = (GraphicalView) result.binding.uploadChartContainer.getChildAt(0);
        assertEquals(0.0, upload.getDataset().getSeriesAt(0).getY(0), 0);
    }

    @Test
    public void clearYesEmptiesListAndTableNoOnlyDismisses() throws Exception {
        writeRecord("HomeNet", "12", "55.1", "");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The No button only closes the dialog; the single row stays in the table.
        activity.findViewById(R.id.history_clear).performClick();
        activity.dialogView.findViewById(R.id.clear_history_no).performClick();
        assertFalse(activity.dialog.isShowing());
        assertEquals(1, DatabaseUtils.queryNumEntries(SpeedHistoryRepository.sharedDatabase, "speedcheckdb"));

        activity.findViewById(R.id.history_clear).performClick();
        assertTrue(activity.dialog.isShowing());
        // Yes deletes every row and closes the dialog; the adapter empties later.
        activity.dialogView.findViewById(R.id.clear_history_yes).performClick();
        assertFalse(activity.dialog.isShowing());
        assertEquals(0, DatabaseUtils.queryNumEntries(SpeedHistoryRepository.sharedDatabase, "speedcheckdb"));
        // the list diff runs off the main thread
        for (int i = 0; i < 50 && activity.adapter.getItemCount() > 0; i++) {
            // Polls up to 50 times at 20 ms (about 1 s), idling the main looper so the posted diff
            // result reaches the adapter.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void backFinishesWhenNoInterstitialIsServed() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Idling lets any callback posted by the back handling run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultTypeZeroShowsTheExtras() {
        // With type 0 the screen takes its values from these extras instead of from a stored row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeedResultActivity.class)
                .putExtra("type", 0).putExtra("country", "France").putExtra("city", "").putExtra("wifi_name_connected", "HomeNet")
                .putExtra("ping", "12").putExtra("download", "55.1").putExtra("upload", "4.2").putExtra("network_signal", "Good")
                .putExtra("speed", "72 Mbps").putExtra("frequency", "MHz").putExtra("gateway_address", "127.0.0.1").putExtra("ip", "127.0.0.2")
                .putExtra("network_type", "WIFI").putExtra("network_city", "Lyon").putExtra("mymacaddress_wifi", "02:00:00:00:00:00");
        SpeedResultActivity result = Robolectric.buildActivity(SpeedResultActivity.class, intent).setup().get();
        assertEquals("55.1", result.binding.downloadView.getText().toString());
        assertEquals("72 Mbps", result.binding.speedView.getText().toString());
        assertEquals("2447 MHz", result.binding.frequencyView.getText().toString());
        assertEquals("Unknown", result.binding.cityView.getText().toString());
        assertEquals("02:00:00:00:00:00", result.binding.macAddressView.getText().toString());
        // The header back image finishes the result screen.
        result.findViewById(R.id.id_back_btn_img).performClick();
        assertTrue(result.isFinishing());
    }
}
