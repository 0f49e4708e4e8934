package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one language row: the selection mark (selectView), the flag (flagView) and the name
 * (nameView).
 */
public final class LanguageRowBinding {
    public final ConstraintLayout root;
    public final ImageView selectView;
    public final ImageView flagView;
    public final TextView nameView;

    /**
     * Argument order differs from field order: the flag image comes second, the selection mark
     * third.
     */
    public LanguageRowBinding(ConstraintLayout root, ImageView flag, ImageView select, TextView name) {
        this.root = root;
        this.flagView = flag;
        this.selectView = select;
        this.nameView = name;
    }
}
