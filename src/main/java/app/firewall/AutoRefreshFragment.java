/*
 * History page that lists saved speed tests, newest first. Opening the view fills the list once
 * and then starts a repeating timer that calls refresh again. refresh opens the shared database on
 * first use, rebuilds two parallel lists, and notifies the adapter. A tapped row looks up its
 * record id by the same position and passes it to the result screen.
 */
package app.firewall;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.database.SpeedHistoryRepository;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import java.util.ArrayList;

/**
 * The history page of the main screen: the saved speed tests, newest first, read again on every
 * tick of its ActivityCountdownTimer (kind 1) so a new result shows without leaving the page. A
 * row opens the result screen.
 */
public class AutoRefreshFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    public CountDownTimer refreshTimer;
    public ListView historyList;
    public TextView emptyView;
    /**
     * rows and ids are parallel lists: index i of each describes the same record, and onItemClick
     * relies on this.
     */
    public final ArrayList<String> rows = new ArrayList<>();
    public final ArrayList<Integer> ids = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        historyList = view.findViewById(R.id.history_page_list);
        emptyView = view.findViewById(R.id.history_page_empty);
        // The adapter wraps rows itself, so refresh edits that list in place and then only needs
        // to notify.
        historyList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        historyList.setOnItemClickListener(this);
        refresh();
        // The first refresh runs before the timer starts, so the list is filled at once instead of
        // waiting for the first tick.
        refreshTimer = new ActivityCountdownTimer(this, 5000, 1).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // refreshTimer is still null if the view was never created, so the check avoids cancelling
        // nothing.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    public final void refresh() {
        // Returns early when called before onViewCreated has bound the list.
        if (historyList == null) {
            return;
        }
        rows.clear();
        ids.clear();
        try {
            if (SpeedHistoryRepository.sharedDatabase == null) {
                new SpeedHistoryRepository(requireContext()).openDatabase();
            }
            SQLiteDatabase database = SpeedHistoryRepository.sharedDatabase;
            // Ordering by descending id puts the newest test first and keeps cursor order equal to
            // list position.
            Cursor cursor = database.rawQuery("select id, network_name, network_ipaddress, network_type, date_time from speedcheckdb order by id desc", null);
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
                String name = cursor.getString(1);
                // For example, a row with no network name becomes "Not Found", then a newline,
                // then the address, type and date separated by two spaces.
                rows.add((name == null || name.isEmpty() ? "Not Found" : name) + "\n" + cursor.getString(2)
                        + "  " + cursor.getString(3) + "  " + cursor.getString(4));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ArrayAdapter) historyList.getAdapter()).notifyDataSetChanged();
        // The empty message is shown only while no rows were read.
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The key "positon" is sent spelled as it stands, together with type 1.
        startActivity(new Intent().setClassName(requireContext(),
                "com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.SpeedResultActivity")
                .putExtra("positon", ids.get(position)).putExtra("type", 1));
    }
}
