/*
 * Routes one click through a switch on type, and each case casts target to the class it serves.
 * Those cases are a date picker's two-state toggle, a message dialog's three buttons, an
 * ActionCallback, a toolbar's collapse button, and a sheet dialog's outside touch.
 * inlinedSheetConstructor separately reads one boolean theme attribute into a TouchDialog.
 */
package app.firewall;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import action.ActionCallback;
import compat.MessageDialog;
import menu.ActionItem;
import sheet.TouchDialog;
import toolbar.MenuHolder;

/**
 * Library click lambdas that R8 merged into ClickDispatcher (Material date picker, AlertController
 * buttons, Toolbar collapse, BottomSheetDialog outside touch) and the inlined BottomSheetDialog
 * constructor's attribute read. No app job reaches them; the real libraries supply them. Kept out
 * of the build.
 */
final class MergedLibraryClicks {
    final int type = 0;
    final Object target = null;

    /**
     * Reads one boolean from the dialog's theme into themeFlag, false when the theme leaves it
     * unset. The TypedArray is recycled after the read, as the framework requires.
     */
    void inlinedSheetConstructor(TouchDialog dialog) {
                TypedArray typedArray = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130969061});
                dialog.themeFlag = typedArray.getBoolean(0, false);
                typedArray.recycle();
    }

    void onClick(View v) {
        switch (type) {
            case 2: {
                com.google.android.material.datepicker.k_2 fragment = (com.google.android.material.datepicker.k_2) target;
                int i = fragment.W0;
                // Flips between the two states 1 and 2, calls Y with the other state and announces
                // a string resource for accessibility. Any other value of W0 leaves everything as
                // it is.
                if (i == 2) {
                    fragment.Y(1);
                    fragment.Z0.announceForAccessibility(fragment.s(2131886428));
                } else if (i == 1) {
                    fragment.Y(2);
                    fragment.Y0.announceForAccessibility(fragment.s(2131886429));
                }
                break;
            }
            case 3: {
                MessageDialog dialog = (MessageDialog) target;
                Message message;
                // Picks the stored Message of whichever button was clicked. Message.obtain copies
                // it, so the stored template stays available for a later click.
                if (v == dialog.OKbutton && dialog.OKmessage != null) {
                    message = Message.obtain(dialog.OKmessage);
                } else if (v == dialog.NObutton && dialog.NOmessage != null) {
                    message = Message.obtain(dialog.NOmessage);
                } else if (v == dialog.MButton && dialog.Mmessage != null) {
                    message = Message.obtain(dialog.Mmessage);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent after every click, matched button or not, so the handler always gets
                // message 1 with the dialog interface.
                dialog.mHandler.obtainMessage(1, dialog.mDialogInterface).sendToTarget();
                break;
            }
            case 4:
                ((ActionCallback) target).invoke();
                break;
            case 5: {
                Toolbar toolbar = (Toolbar) target;
                MenuHolder MenuHolder = toolbar.L0;
                // Only an expanded action view has an item to collapse. With no holder or no item
                // the click does nothing.
                ActionItem actionItem = MenuHolder == null ? null : MenuHolder.item;
                if (actionItem != null) {
                    actionItem.collapseActionView();
                }
                break;
            }
            default: {
                TouchDialog dialog = (TouchDialog) target;
                if (dialog.touchEnabled && dialog.isShowing()) {
                    // windowCloseOnTouchOutside is read once and cached in cancelOnTouch. A theme
                    // without it counts as true, so the dialog cancels.
                    if (!dialog.touchAttrRead) {
                        TypedArray typedArray = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.cancelOnTouch = typedArray.getBoolean(0, true);
                        typedArray.recycle();
                        dialog.touchAttrRead = true;
                    }
                    if (dialog.cancelOnTouch) {
                        dialog.cancel();
                    }
                }
                break;
            }
        }
    }
}
