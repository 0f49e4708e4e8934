/*
 * Click handler for SignalStrengthActivity with two behaviours chosen by mode. Mode 0 inflates the
 * info dialog layout and checks that each required child view exists. It then builds a
 * non-cancelable AlertDialog with a transparent window, stores it in the activity's infoDialog
 * field, and wires its close controls and show/dismiss events before showing it. Any other mode
 * sets backRequested, clicks the binding's actionButton and calls handleBack.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import state.ObservableValue;
import androidx.appcompat.app.AlertDialog;

public final class DialogOpenClickListener implements View.OnClickListener {
    /**
     * 0 opens the info dialog, and any other value runs the back action.
     */
    public final int mode;
    public final SignalStrengthActivity screen;

    public DialogOpenClickListener(SignalStrengthActivity signalStrengthActivity, int mode) {
        this.mode = mode;
        this.screen = signalStrengthActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        SignalStrengthActivity signalStrengthActivity = this.screen;
        switch (mode) {
            case 0:
                // Each click creates a fresh visibility flag that starts at false and is shared
                // only by this dialog's show and dismiss listeners.
                ObservableValue dialogVisible = new ObservableValue(false);
                View dialogView = signalStrengthActivity.getLayoutInflater().inflate(2131492946, null, false);
                // missingId always holds the ID about to be looked up, so when a lookup returns
                // null the exception below reports exactly that view.
                int missingId = 2131296483;
                LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(2131296483);
                if (linearLayout != null) {
                    // The inflated root itself is cast to MaterialCardView and becomes the whole
                    // dialog content.
                    MaterialCardView materialCardView = (MaterialCardView) dialogView;
                    missingId = 2131296530;
                    CheckBox checkBox = (CheckBox) dialogView.findViewById(2131296530);
                    if (checkBox != null) {
                        missingId = 2131296758;
                        ImageView imageView = (ImageView) dialogView.findViewById(2131296758);
                        if (imageView != null) {
                            missingId = 2131296995;
                            RelativeLayout relativeLayout = (RelativeLayout) dialogView.findViewById(2131296995);
                            if (relativeLayout != null) {
                                missingId = 2131297142;
                                TextView textView = (TextView) dialogView.findViewById(2131297142);
                                if (textView != null) {
                                    missingId = 2131297191;
                                    TextView textView2 = (TextView) dialogView.findViewById(2131297191);
                                    if (textView2 != null) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(signalStrengthActivity);
                                        builder.setView(materialCardView);
                                        AlertDialog infoDialog = builder.create();
                                        // Back presses and outside touches do not close the
                                        // dialog, so closing is left to the
                                        // InfoDialogClickListener instances set on the image and
                                        // the linear layout.
                                        infoDialog.setCancelable(false);
                                        infoDialog.setCanceledOnTouchOutside(false);
                                        Window window = infoDialog.getWindow();
                                        if (window != null) {
                                            // Colour 0 is fully transparent ARGB, so only the
                                            // card's own shape and background are visible around
                                            // the content.
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        // The dialog is stored on the activity first, because the
                                        // listener wiring and the show step below read it back
                                        // from this field.
                                        signalStrengthActivity.infoDialog = infoDialog;
                                        imageView.setOnClickListener(new InfoDialogClickListener(signalStrengthActivity, signalStrengthActivity, 1));
                                        linearLayout.setOnClickListener(new InfoDialogClickListener(signalStrengthActivity, signalStrengthActivity, 0));
                                        Dialog dialog = signalStrengthActivity.infoDialog;
                                        if (dialog != null) {
                                            dialog.setOnShowListener(new DialogShowListener(dialogVisible));
                                        }
                                        Dialog dialog2 = signalStrengthActivity.infoDialog;
                                        if (dialog2 != null) {
                                            dialog2.setOnDismissListener(new DialogDismissListener(signalStrengthActivity, dialogVisible));
                                        }
                                        try {
                                            Dialog dialog3 = signalStrengthActivity.infoDialog;
                                            // Showing is skipped if this dialog is already visible
                                            // or the activity is finishing or destroyed.
                                            if (dialog3 != null && !dialog3.isShowing() && !signalStrengthActivity.isFinishing() && !signalStrengthActivity.isDestroyed()) {
                                                dialog3.show();
                                            }
                                            return;
                                        } catch (Exception ignored) {
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, if the checkbox is
                // absent, missingId is still 2131296530, and the message carries that resource's
                // name.
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
            default:
                // The flag is set before both the programmatic click and the direct
                // handleBack call, so both run with it already true.
                signalStrengthActivity.backRequested = true;
                ((TextView) signalStrengthActivity.getBinding().actionButton).performClick();
                signalStrengthActivity.handleBack();
                return;
        }
    }
}
