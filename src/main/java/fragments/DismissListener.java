/*
 * Dismisses the dialog on any button it is set on. The click reads neither kind nor which button
 * was pressed, so every such button just closes the dialog.
 */
package fragments;

import android.content.DialogInterface;

/** A dialog's cancel button: closes the dialog. */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
