/*
 * Handles the two buttons of the clear-history dialog built by HistoryButtonListener: mode 0
 * deletes every row of the speedcheckdb table, reloads the list and dismisses the dialog, and any
 * other mode only dismisses it.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.view.View;

import app.database.SpeedHistoryRepository;

public final class ClearHistoryDialogListener
        implements
                View.OnClickListener {

    public final HistoryActivity activity;
    public final int mode;

    public ClearHistoryDialogListener(HistoryActivity historyActivity, int n) {

        mode = n;
        activity = historyActivity;
    }

    @Override
    public final void onClick(View view) {
        HistoryActivity historyActivity;
        SpeedHistoryRepository repository;
        switch (mode) {
            default: {
                break;
            }

            case 0: {
                try {
                    historyActivity = activity;
                    repository = historyActivity.repository;
                    if (repository != null) {
                        // The delete runs on the shared static database, and the activity's
                        // repository is only checked for null; when it is null no rows are
                        // deleted, but the list still reloads and the dialog still closes.
                        SpeedHistoryRepository.sharedDatabase.execSQL("delete from speedcheckdb;");
                    }
                    historyActivity.reloadHistory();
                    historyActivity.dialog.dismiss();
                }
                catch (Exception unused) {
                    break;
                }
            }
        }
        if (mode != 0) {
            historyActivity = activity;
            historyActivity.dialog.dismiss();
        }
    }
}
