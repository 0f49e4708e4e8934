/*
 * Click handler whose action depends on the type fixed at construction, with target cast to the
 * class that type expects: type 1 empties a clearable input, type 2 hands the click to a
 * Navigator, type 3 flips a password field between hidden and shown text, and any other type calls
 * into a date picker object.
 */
package app.ui;

import K3.ClearableInput;
import K3.Navigator;
import K3.PasswordToggle;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Material library internals (text-field end icons, date picker) that R8 had merged into
 * ClickListener; the served Material library holds the real ones and no app job reaches these.
 * Kept out of the build.
 */
public final class ClickListenerLibraryInternals implements android.view.View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickListenerLibraryInternals(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.type) {
            case 1: {
                ClearableInput clearableInput = (ClearableInput) this.target;
                EditText editText = clearableInput.editText;
                // Without an attached edit text the click does nothing, not even a state refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Runs after the clear, so the input's state is recomputed from the emptied
                    // text.
                    clearableInput.refreshState();
                }
                return;
            }
            case 2:
                ((Navigator) this.target).handleClick();
                return;
            case 3: {
                PasswordToggle passwordToggle = (PasswordToggle) this.target;
                TextView textView = passwordToggle.editText;
                if (textView != null) {
                    // The cursor is read before the transformation swap so it can be put back
                    // afterwards; a value of -1 (no selection) skips the restore.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggle.editText;
                    // A field that currently hides its text is shown plainly; any other state,
                    // including no transformation at all, becomes hidden.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggle.editText.setTransformationMethod(null);
                    } else {
                        passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshState();
                }
                return;
            }
            default:
                ((com.google.android.material.datepicker.l_2) this.target).Y();
                throw null;
        }
    }
}
