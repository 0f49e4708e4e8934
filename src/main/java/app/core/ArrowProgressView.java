/*
 * Supplies arrowX, the end of the fill, recomputed on every draw as progress over max times the
 * width; the four color setters do nothing.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;

public abstract class ArrowProgressView extends AbstractProgressView {
    public float arrowX;

    public ArrowProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void getDimension() {
        super.getDimension();
        // For progress 25, max 100 and width 400, arrowX is 100.
        arrowX = ((((float) progress) / 1.0f) / ((float) max)) * viewWidth;
    }

    public void setArrowPointColor(int color) {
    }

    public void setEndFillColor(int color) {
    }

    public void setMiddleFillColor(int color) {
    }

    public void setStartFillColor(int color) {
    }
}
