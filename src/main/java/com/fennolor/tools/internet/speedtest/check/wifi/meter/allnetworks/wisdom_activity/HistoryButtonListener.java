/*
 * Handles the history screen's buttons: mode 0 builds and shows a confirmation dialog whose two
 * buttons get ClearHistoryDialogListener modes 0 and 1, and any other mode runs the activity's
 * back handling. The dialog view and the dialog are stored on the activity, so the clear listener
 * can dismiss the same dialog it was shown from. The inflated view is also reused on later clicks.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public final class HistoryButtonListener
        implements
                View.OnClickListener {

    public final HistoryActivity activity;
    public final int mode;

    public HistoryButtonListener(HistoryActivity historyActivity, int n) {

        mode = n;
        activity = historyActivity;
    }

    @Override
    public final void onClick(View view) {
        HistoryActivity historyActivity;
        // Mode 0 builds and shows the clear-history dialog; any other mode falls through to the
        // back handling below the switch.
        switch (mode) {
            default: {
                break;
            }

            case 0: {
                historyActivity = activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(historyActivity);
                // Inflated only on the first click and kept on the activity; every later dialog
                // reuses this same view.
                if (historyActivity.dialogView == null) {
                    historyActivity.dialogView = LayoutInflater.from(historyActivity).inflate(2131492928, null);
                }
                // A reused view may still sit in the previous dialog's hierarchy, and Android
                // refuses to add a view that already has a parent, so it is detached first.
                if (historyActivity.dialogView.getParent() != null) {
                    ((ViewGroup)historyActivity.dialogView.getParent()).removeAllViews();
                }
                TextView clearButton = historyActivity.dialogView.findViewById(2131297178);
                TextView dismissButton = historyActivity.dialogView.findViewById(2131297177);
                ClearHistoryDialogListener clearListener = new ClearHistoryDialogListener(historyActivity, 0);
                clearButton.setOnClickListener(clearListener);
                ClearHistoryDialogListener clearListener2 = new ClearHistoryDialogListener(historyActivity, 1);
                dismissButton.setOnClickListener(clearListener2);
                builder.setView(historyActivity.dialogView);
                historyActivity.dialog = builder.create();
                historyActivity.dialog.setCancelable(true);
                if (historyActivity.dialog.getWindow() != null) {
                    // Colour 0 is fully transparent, so only the inflated layout's own background
                    // shows.
                    historyActivity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                // Back still cancels the dialog, but taps outside it do not.
                historyActivity.dialog.setCanceledOnTouchOutside(false);
                historyActivity.dialog.show();
                break;
            }
        }
        if (mode != 0) {
            historyActivity = activity;
            historyActivity.handleBack();
        }
    }
}
