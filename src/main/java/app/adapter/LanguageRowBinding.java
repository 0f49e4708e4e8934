package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one language row: the selection mark (firstView), the flag (secondView) and the name
 * (thirdView).
 */
public final class LanguageRowBinding {
    public final ConstraintLayout root;
    public final ImageView firstView;
    public final ImageView secondView;
    public final TextView thirdView;

    public LanguageRowBinding(ConstraintLayout root, ImageView flag, ImageView select, TextView name) {
        this.root = root;
        this.secondView = flag;
        this.firstView = select;
        this.thirdView = name;
    }
}
