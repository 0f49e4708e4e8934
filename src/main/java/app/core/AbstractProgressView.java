/*
 * Draws a horizontal progress bar with a percent label in a small rounded box that follows the end
 * of the fill. Each onDraw first calls getDimension, which ArrowProgressView overrides to also
 * derive arrowX. It then casts itself to FloatTextProgressBar and reads that class's radius,
 * offset and color fields, so an instance of any other class throws ClassCastException when drawn.
 * The layers are drawn as track, fill, label box, pointer triangle, then text, each recoloring the
 * one shared paint.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.constant_app.FloatTextProgressBar;

public abstract class AbstractProgressView extends View {

    public int backgroundColor;
    public int textColor;

    /**
     * Measured size in pixels, copied in by getDimension at the start of every draw rather than
     * once at layout.
     */
    public float viewWidth,viewHeight;
    /**
     * context, paint and max are not assigned in this class, but dpToPx and onDraw read them, so
     * they must be set before the first draw.
     */
    public Context context;
    public Paint paint;
    public int max;
    public int progress;


    public AbstractProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scales by screen density and adds 0.5, so at density 3.0, 2 dp gives 6.5 px.
     */
    public final float dpToPx(float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }


    public void getDimension() {
        viewWidth = (float) getMeasuredWidth();
        viewHeight = (float) getMeasuredHeight();
    }

    // Drawing uses the sizes and colors declared by the concrete FloatTextProgressBar.
    @Override
    public final void onDraw(Canvas canvas) {
        getDimension();
        int save = canvas.save();
        {
            FloatTextProgressBar abstractProgressView = (FloatTextProgressBar) this;
            abstractProgressView.paint.setColor(abstractProgressView.backgroundColor);
            // The track is a strip radiusSmall tall along the bottom edge across the full width,
            // with a corner radius of half its height so the ends are round.
            RectF rectF = new RectF(0.0f, abstractProgressView.viewHeight - abstractProgressView.radiusSmall, abstractProgressView.viewWidth, abstractProgressView.viewHeight);

            canvas.drawRoundRect(rectF, abstractProgressView.radiusSmall / 2, abstractProgressView.radiusSmall / 2, abstractProgressView.paint);
            {
                abstractProgressView.paint.setColor(abstractProgressView.fillColor);
                // The fill uses the same strip but ends at arrowX, so its length follows progress.
                RectF rectF2 = new RectF(0.0f, abstractProgressView.viewHeight - abstractProgressView.radiusSmall, abstractProgressView.arrowX, abstractProgressView.viewHeight);

                canvas.drawRoundRect(rectF2, abstractProgressView.radiusSmall / 2, abstractProgressView.radiusSmall / 2, abstractProgressView.paint);
                // Three cases keep the label box inside the view: near the left edge it is pinned
                // at arrowWidth, near the right edge it ends at viewWidth minus arrowWidth, and
                // otherwise it is centered on arrowX. With radiusLarge 40, arrowWidth 10 and width
                // 300, arrowX 30 pins left, arrowX 280 pins right because 300 - 280 = 20 < 50, and
                // arrowX 150 spans 130 to 170.
                if (abstractProgressView.arrowX < abstractProgressView.radiusLarge + abstractProgressView.arrowWidth) {
                    abstractProgressView.paint.setColor(abstractProgressView.rectColor);
                    RectF rectF3 = new RectF(abstractProgressView.arrowWidth, 0.0f, abstractProgressView.radiusLarge + abstractProgressView.arrowWidth, abstractProgressView.radiusMid);

                    canvas.drawRoundRect(rectF3, abstractProgressView.dpToPx(2.0f), abstractProgressView.dpToPx(2.0f), abstractProgressView.paint);
                    abstractProgressView.paint.setColor(abstractProgressView.triangleColor);
                    Path path = new Path();

                    // The triangle has a flat top offsetSmall wide at three sevenths of the view
                    // height and its tip radiusLarge/4 lower, centered on the pinned box. For a
                    // view 70 tall the top edge is at y 30.
                    path.moveTo(abstractProgressView.arrowWidth + (abstractProgressView.radiusLarge / 2) - abstractProgressView.offsetSmall / 2, (abstractProgressView.viewHeight / 7) * 3);

                    path.lineTo(abstractProgressView.arrowWidth + (abstractProgressView.radiusLarge / 2) + abstractProgressView.offsetSmall / 2, (abstractProgressView.viewHeight / 7) * 3);

                    path.lineTo(abstractProgressView.arrowWidth + (abstractProgressView.radiusLarge / 2), (abstractProgressView.viewHeight / 7) * 3 + (abstractProgressView.radiusLarge / 4));

                    path.close();
                    canvas.drawPath(path, abstractProgressView.paint);
                } else if (abstractProgressView.viewWidth - abstractProgressView.arrowX < abstractProgressView.radiusLarge + abstractProgressView.arrowWidth) {
                    abstractProgressView.paint.setColor(abstractProgressView.rectColor);
                    RectF rectF4 = new RectF((abstractProgressView.viewWidth - abstractProgressView.radiusLarge) - abstractProgressView.arrowWidth, 0.0f, abstractProgressView.viewWidth - abstractProgressView.arrowWidth, abstractProgressView.radiusMid);

                    canvas.drawRoundRect(rectF4, abstractProgressView.dpToPx(2.0f), abstractProgressView.dpToPx(2.0f), abstractProgressView.paint);
                    abstractProgressView.paint.setColor(abstractProgressView.triangleColor);
                    Path path2 = new Path();

                    path2.moveTo((abstractProgressView.viewWidth - abstractProgressView.arrowWidth) - (abstractProgressView.radiusLarge / 2) - abstractProgressView.offsetSmall / 2, (abstractProgressView.viewHeight / 7) * 3);

                    path2.lineTo((abstractProgressView.viewWidth - abstractProgressView.arrowWidth) - (abstractProgressView.radiusLarge / 2) + abstractProgressView.offsetSmall / 2, (abstractProgressView.viewHeight / 7) * 3);

                    path2.lineTo((abstractProgressView.viewWidth - abstractProgressView.arrowWidth) - (abstractProgressView.radiusLarge / 2), (abstractProgressView.viewHeight / 7) * 3 + (abstractProgressView.radiusLarge / 4));

                    path2.close();
                    canvas.drawPath(path2, abstractProgressView.paint);
                } else {
                    abstractProgressView.paint.setColor(abstractProgressView.rectColor);
                    RectF rectF5 = new RectF(abstractProgressView.arrowX - (abstractProgressView.radiusLarge / 2), 0.0f, abstractProgressView.arrowX + (abstractProgressView.radiusLarge / 2), abstractProgressView.radiusMid);

                    canvas.drawRoundRect(rectF5, abstractProgressView.dpToPx(2.0f), abstractProgressView.dpToPx(2.0f), abstractProgressView.paint);
                    abstractProgressView.paint.setColor(abstractProgressView.triangleColor);
                    Path path3 = new Path();
                    // Here the triangle is centered on arrowX itself, so its tip lines up with the
                    // end of the fill.
                    path3.moveTo(abstractProgressView.arrowX - abstractProgressView.offsetSmall / 2, (abstractProgressView.viewHeight / 7) * 3);

                    path3.lineTo(abstractProgressView.arrowX + abstractProgressView.offsetSmall / 2, (abstractProgressView.viewHeight / 7) * 3);

                    path3.lineTo(abstractProgressView.arrowX, (abstractProgressView.viewHeight / 7) * 3 + (abstractProgressView.radiusLarge / 4));

                    path3.close();
                    canvas.drawPath(path3, abstractProgressView.paint);
                }
                abstractProgressView.paint.setColor(abstractProgressView.textColor);
                abstractProgressView.paint.setTextSize(abstractProgressView.offsetLarge);

                // Rounded percent, so 1 of 3 shows "33%"; a max of 0 gives 0% or a huge number
                // rather than throwing.
                float v = (((float) abstractProgressView.progress) * 100.0f) / abstractProgressView.max;
                String label = Math.round(v) + "%";
                float measureText = abstractProgressView.paint.measureText(label);
                // These locals repeat the shapes' edge tests, so the text lands in whichever box
                // was drawn.
                float arrowX = abstractProgressView.arrowX;
                float radiusLarge = abstractProgressView.radiusLarge;
                float arrowWidth = abstractProgressView.arrowWidth;
                if (arrowX < radiusLarge + arrowWidth) {

                    // Subtracting half the measured width centers the text on the box, and a
                    // baseline at radiusMid/2 plus a quarter of the text size places it near the
                    // box's vertical middle.
                    canvas.drawText(label, (arrowWidth + (radiusLarge / 2.0f)) - (measureText / 2.0f), (abstractProgressView.radiusMid / 2.0f) + (abstractProgressView.offsetLarge / 4.0f), abstractProgressView.paint);
                } else {
                    if (abstractProgressView.viewWidth - arrowX < radiusLarge + arrowWidth) {

                        canvas.drawText(label, (abstractProgressView.viewWidth - arrowWidth) - (radiusLarge / 2.0f) - (measureText / 2.0f), (abstractProgressView.radiusMid / 2.0f) + (abstractProgressView.offsetLarge / 4.0f), abstractProgressView.paint);

                    } else {

                        canvas.drawText(label, arrowX - (measureText / 2.0f), (abstractProgressView.radiusMid / 2.0f) + (abstractProgressView.offsetLarge / 4.0f), abstractProgressView.paint);
                    }
                }
            }
        }
        canvas.restoreToCount(save);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only stores the track color; the View's own background is not changed and no redraw is
        // requested, so the color shows at the next draw.
        backgroundColor = color;
    }

    public void setProgress(int progress) {
        // Values above max are cut to max, so with max 100 a call with 150 draws 100%; values
        // below zero pass through unchanged.
        this.progress = Math.min(progress, this.max);
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
