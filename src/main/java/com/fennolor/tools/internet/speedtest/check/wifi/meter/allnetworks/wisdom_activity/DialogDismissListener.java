/*
 * Dismiss listener that sets the shared dialogVisible flag to false when the dialog closes,
 * undoing DialogShowListener's true. The update is skipped once the activity is finishing or
 * destroyed, so a late dismiss does not reach observers of a closing screen.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.app.Activity;
import android.content.DialogInterface;

import state.ObservableValue;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ObservableValue dialogVisible;
    public final Activity activity;

    public DialogDismissListener(Activity activity, ObservableValue dialogVisible) {
        this.activity = activity;
        this.dialogVisible = dialogVisible;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Activity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        this.dialogVisible.setValue(false);
    }
}
