/*
 * Show listener that sets the shared dialogVisible flag to true when the dialog appears;
 * DialogDismissListener sets the same ObservableValue back to false.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.DialogInterface;

import state.ObservableValue;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final ObservableValue dialogVisible;

    public DialogShowListener(ObservableValue dialogVisible) {
        this.dialogVisible = dialogVisible;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        this.dialogVisible.setValue(true);
    }
}
