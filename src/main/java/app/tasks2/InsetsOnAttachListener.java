/*
 * Listener that, on the view's attach to a window, unregisters itself and asks the view to reapply
 * window insets, so it fires only once.
 */
package app.tasks2;

import android.view.View;

public final class InsetsOnAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        v.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
