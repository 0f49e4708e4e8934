package app.holders;

import android.view.View;

/**
 * The views of the splash layout that its code keeps: the root and the progress bar.
 */
public final class ViewBindingHolder {
    public final View root;
    public final View progressBar;
    public final View container;
    public final int kind;

    /**
     * Every field is final and is set only here.
     */
    public ViewBindingHolder(View root, View progressBar, View container, int kind) {
        this.root = root;
        this.progressBar = progressBar;
        this.container = container;
        this.kind = kind;
    }
}
