/*
 * Line-chart series for GraphView. Each draw maps the points in the visible x range into the
 * content rectangle and clips every segment between consecutive points to that rectangle. It draws
 * the segments with linePaint and, when style.fillArea is set, builds a closed fill polygon down
 * to the bottom edge plus a title above the highest point. Paints and paths are fields reset on
 * every draw, and style is read each time, so changing it affects the next draw. drawSelection
 * marks one point with a shadow circle and a filled circle in the line colour.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.view.animation.AccelerateInterpolator;

import java.util.Iterator;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.BaseSeries;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;

public final class SeriesRenderer extends BaseSeries<DataPoint> {

    public boolean boldTitle = false;
    public final TextPaint titlePaint;
    public final Paint linePaint;
    public final Paint fillPaint;
    public final Paint shadowPaint;
    public final Path linePath;
    public final Path fillPath;
    public final SeriesStyle style;

    /**
     * Defaults are a 5px stroke, fill turned off and a translucent fill colour (alpha 100 of 255);
     * the line colour itself comes from the series colour at draw time.
     */
    public SeriesRenderer(DataPoint[] dataPoints) {
        super(dataPoints);
        SeriesStyle seriesStyle = new SeriesStyle();
        this.style = seriesStyle;
        seriesStyle.strokeWidth = 5;
        seriesStyle.fillArea = false;
        seriesStyle.fillColor = Color.argb(100, 172, 218, 255);
        this.linePaint = new Paint();
        // Round caps with stroke style give rounded line ends; drawSelection switches this paint
        // to FILL only for the duration of its circle.
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.fillPaint = new Paint();
        this.shadowPaint = new Paint();
        // Shadow circle behind the selection marker, black at alpha 80 of 255.
        this.shadowPaint.setColor(Color.argb(80, 0, 0, 0));
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.fillPath = new Path();
        this.linePath = new Path();
        new AccelerateInterpolator(2.0f);
        this.titlePaint = new TextPaint();
        // Centred alignment makes the x passed to drawText the middle of the title.
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
    }

    // Draws the given line segments unless they are a single segment of zero length.
    public static void drawSegment(Canvas canvas, float[] points, Paint paint) {
        // Only the single-segment case is checked; arrays holding more than one segment are always
        // drawn.
        if (points.length == 4 && points[0] == points[2] && points[1] == points[3]) {
            return;
        }
        canvas.drawLines(points, paint);
    }

    @Override
    public final void draw(GraphView graphView, Canvas canvas, boolean secondScale) {
        Paint fillPaint = this.fillPaint;
        Paint linePaint = this.linePaint;
        TextPaint titlePaint = this.titlePaint;
        SeriesStyle seriesStyle = style;
        Path fillPath = this.fillPath;
        // Clears the tap positions registered by the previous draw; this pass registers them again
        // below.
        resetDataPoints();
        double maxX = graphView.getViewport().getMaxX(false);
        double minX = graphView.getViewport().getMinX(false);
        // With secondScale the y range comes from the second scale, while x still comes from the
        // viewport.
        double maxY = secondScale ? graphView.getSecondScale().getMaxY(false) : graphView.getViewport().getMaxY(false);
        double minY = secondScale ? graphView.getSecondScale().getMinY(false) : graphView.getViewport().getMinY(false);
        Iterator values = getValues(minX, maxX);
        linePaint.setStrokeWidth((float) seriesStyle.strokeWidth);
        linePaint.setColor(getColor());
        fillPaint.setColor(seriesStyle.fillColor);
        this.linePath.reset();
        if (seriesStyle.fillArea) {
            fillPath.reset();
        }
        // A zero y range makes the ratios below infinite or NaN; segments whose screen y ends up
        // NaN are not drawn.
        double rangeY = maxY - minY;
        double rangeX = maxX - minX;
        float graphHeight = (float) graphView.getGraphContentHeight();
        float graphWidth = (float) graphView.getGraphContentWidth();
        float graphLeft = (float) graphView.getGraphContentLeft();
        float graphTop = (float) graphView.getGraphContentTop();
        // Segments ending closer than 0.3px apart on x are merged into one vertical line.
        float lastRenderedX = Float.NaN;
        // While merging, minYOnSameX and maxYOnSameX hold the vertical screen span collected so
        // far, and lastRenderedX stays at the x where the run began.
        boolean mergingSameX = false;
        float minYOnSameX = 0.0f;
        float maxYOnSameX = 0.0f;
        // -1 marks that no fill vertex has been placed yet; these are set only inside the fillArea
        // branch.
        float firstX = -1.0f;
        float firstY = -1.0f;
        double lastScreenX = 0.0d;
        // Largest content-space y over all iterated points, used to place the title.
        double highestY = 0.0d;
        double lastEndX = 0.0d;
        double lastEndY = 0.0d;
        double lastScreenY = 0.0d;
        // The first point only seeds lastEndX and lastEndY; segments start from the second point.
        int index = 0;
        while (values.hasNext()) {
            DataPoint dataPoint = (DataPoint) values.next();
            // Content-space coordinates: x runs 0 to graphWidth from the left, and y runs 0 to
            // graphHeight upward from the bottom. Example: minY 0, maxY 100, height 200 and a data
            // y of 25 give y = 50.
            double ratioY = (dataPoint.getY() - minY) / rangeY;
            double height = graphHeight;
            double y = height * ratioY;
            double ratioX = (dataPoint.getX() - minX) / rangeX;
            double endX = graphWidth;
            double x = ratioX * endX;
            if (index > 0) {
                // Clip the segment from the previous point to this one to the content area.
                double endY;
                boolean endClipped;
                // End past the right edge: keep the segment's y at x = width. Example: previous
                // (100, 20), current (300, 60) and width 200 give endY = 40 * 100 / 200 + 20 = 40.
                if (x > endX) {
                    endY = (y - lastEndY) * (endX - lastEndX) / (x - lastEndX) + lastEndY;
                    endClipped = true;
                } else {
                    endY = y;
                    endClipped = false;
                    endX = x;
                }
                boolean skipDraw;
                boolean yClipped;
                // End below the bottom: if the start is also below, the whole segment is off
                // screen; otherwise the end slides back to where the line crosses y = 0.
                if (endY < 0.0d) {
                    if (lastEndY < 0.0d) {
                        skipDraw = true;
                    } else {
                        endX = (endX - lastEndX) * (0.0d - lastEndY) / (endY - lastEndY) + lastEndX;
                        skipDraw = false;
                    }
                    endClipped = true;
                    yClipped = true;
                    endY = 0.0d;
                } else {
                    yClipped = false;
                    skipDraw = false;
                }
                // Same treatment for the top edge: a segment with both ends above the top is
                // skipped.
                if (endY > height) {
                    if (lastEndY > height) {
                        skipDraw = true;
                    } else {
                        endX = (endX - lastEndX) * (height - lastEndY) / (endY - lastEndY) + lastEndX;
                    }
                    endClipped = true;
                    yClipped = true;
                    endY = height;
                }
                // Start left of the content: move it to x = 0 and interpolate its y along the
                // segment.
                if (lastEndX < 0.0d) {
                    lastEndY = endY - (endY - lastEndY) * (0.0d - endX) / (lastEndX - endX);
                    lastEndX = 0.0d;
                }
                float left = graphLeft + 1.0f;
                // Keeps the start x from before the vertical clipping below, so the fill path can
                // begin at that x when the start gets clipped.
                float backgroundStartX = (float) lastEndX + left;
                // Start below the bottom or above the top: move its x to the edge crossing,
                // leaving x alone when the segment is already skipped.
                if (lastEndY < 0.0d) {
                    if (!skipDraw) {
                        lastEndX = endX - (endX - lastEndX) * (0.0d - endY) / (lastEndY - endY);
                    }
                    yClipped = true;
                    lastEndY = 0.0d;
                }
                double startY;
                if (lastEndY > height) {
                    if (!skipDraw) {
                        lastEndX = endX - (endX - lastEndX) * (height - endY) / (lastEndY - endY);
                    }
                    yClipped = true;
                    startY = height;
                } else {
                    startY = lastEndY;
                }
                float startScreenX = (float) lastEndX + left;
                double top = graphTop;
                // Screen y flips the axis as top + height - y. With top 50 and height 200, content
                // y 50 maps to screen y 200.
                float startScreenY = (float) (top - startY) + graphHeight;
                float endScreenX = (float) endX + left;
                float endScreenY = (float) (top - endY) + graphHeight;
                // Clipping can leave the end left of the start, in which case nothing is drawn for
                // this pair.
                if (endScreenX < startScreenX) {
                    skipDraw = true;
                }
                if (!skipDraw && !Float.isNaN(startScreenY) && !Float.isNaN(endScreenY)) {
                    if (!endClipped) {
                        // Only points whose end was not clipped are registered for taps.
                        registerDataPoint(endScreenX, endScreenY, dataPoint);
                    }
                    // An end within 0.3px of the last drawn x starts or extends a merged run
                    // instead of drawing; the first merged pair contributes both its start and end
                    // y.
                    if (!Float.isNaN(lastRenderedX) && !(Math.abs(endScreenX - lastRenderedX) > 0.3f)) {
                        if (mergingSameX) {
                            minYOnSameX = Math.min(minYOnSameX, endScreenY);
                            maxYOnSameX = Math.max(maxYOnSameX, endScreenY);
                        } else {
                            minYOnSameX = Math.min(startScreenY, endScreenY);
                            maxYOnSameX = Math.max(startScreenY, endScreenY);
                            mergingSameX = true;
                        }
                    } else {
                        if (mergingSameX) {
                            // A farther point flushes the pending run as one vertical line at
                            // lastRenderedX spanning its min and max y, then the current segment
                            // is drawn normally.
                            drawSegment(canvas, new float[]{lastRenderedX, minYOnSameX, lastRenderedX, maxYOnSameX}, linePaint);
                            mergingSameX = false;
                        }
                        drawSegment(canvas, new float[]{startScreenX, startScreenY, endScreenX, endScreenY}, linePaint);
                        lastRenderedX = endScreenX;
                    }
                }
                if (seriesStyle.fillArea) {
                    // When the segment touched the top or bottom edge, the fill path first visits
                    // the pre-clip start x so the polygon follows that edge.
                    if (yClipped) {
                        if (firstX == -1.0f) {
                            fillPath.moveTo(backgroundStartX, startScreenY);
                            firstX = backgroundStartX;
                            firstY = startScreenY;
                        }
                        fillPath.lineTo(startScreenX, startScreenY);
                    }
                    // The first fill vertex opens the path with moveTo and is remembered for
                    // closing the polygon.
                    if (firstX == -1.0f) {
                        fillPath.moveTo(startScreenX, startScreenY);
                        firstX = startScreenX;
                        firstY = startScreenY;
                    }
                    fillPath.lineTo(startScreenX, startScreenY);
                    fillPath.lineTo(endScreenX, endScreenY);
                }
                // Recorded even for skipped segments, so fill closing and the title use the last
                // processed end.
                lastScreenX = endScreenX;
                lastScreenY = endScreenY;
            }
            // highestY also counts points outside the visible range and y values before clipping.
            highestY = Math.max(highestY, y);
            index++;
            lastEndY = y;
            lastEndX = x;
        }
        // Closes the fill polygon: down to the bottom below the last end, across to below the
        // first vertex, then up to it, skipping lines of zero length.
        if (seriesStyle.fillArea && firstX != -1.0f) {
            float bottom = graphHeight + graphTop;
            if (lastScreenY != bottom) {
                fillPath.lineTo((float) lastScreenX, bottom);
            }
            fillPath.lineTo(firstX, bottom);
            if (firstY != bottom) {
                fillPath.lineTo(firstX, firstY);
            }
            canvas.drawPath(fillPath, fillPaint);
        }
        // firstX is set only when fillArea is on, so the title appears only for filled series. It
        // is centred between the first fill vertex and the last end, 10px above the highest point.
        // Example: top 50, height 200 and highestY 180 give baseline y 50 - 180 + 200 - 10 = 60.
        if (getTitle() != null && lastScreenX > 0.0d && firstX != -1.0f) {
            titlePaint.setColor(getColor());
            titlePaint.setTextSize(graphView.getTitleTextSize());
            titlePaint.setFakeBoldText(this.boldTitle);
            canvas.drawText(getTitle(), (float) ((lastScreenX + firstX) / 2.0d), (float) (graphTop - highestY + graphHeight - 10.0d), titlePaint);
        }
    }

    @Override
    public final void drawSelection(GraphView graphView, Canvas canvas, boolean secondScale, DataPointInterface dataPoint) {
        // Maps the point into content pixels with the viewport's x and y ranges, then draws a 30px
        // shadow circle and a 23px filled circle in the line colour on top of it.
        double rangeX = graphView.getViewport().getMaxX(false) - graphView.getViewport().getMinX(false);
        double width = (double) graphView.getGraphContentWidth();
        double rangeY = graphView.getViewport().getMaxY(false) - graphView.getViewport().getMinY(false);
        double height = (double) graphView.getGraphContentHeight();
        float pointX = (float) ((dataPoint.getX() - graphView.getViewport().getMinX(false)) * width / rangeX + graphView.getGraphContentLeft());
        float pointY = (float) (graphView.getGraphContentTop() + height - (dataPoint.getY() - graphView.getViewport().getMinY(false)) * height / rangeY);
        canvas.drawCircle(pointX, pointY, 30.0f, this.shadowPaint);
        Paint.Style previousStyle = this.linePaint.getStyle();
        this.linePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(pointX, pointY, 23.0f, this.linePaint);
        // Restores the stroke style that draw relies on for the line.
        this.linePaint.setStyle(previousStyle);
    }
}
