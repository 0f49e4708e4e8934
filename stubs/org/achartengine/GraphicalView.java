// Stand-in for AChartEngine's GraphicalView: a plain View that draws the given series as lines.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {
    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public XYMultipleSeriesDataset getDataset() {
        return dataset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        canvas.drawColor(renderer.getBackgroundColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        if (renderer.isShowGrid()) {
            paint.setColor(renderer.getGridColor());
            for (int i = 1; i < 4; i++) {
                canvas.drawLine(0, h * i / 4f, w, h * i / 4f, paint);
            }
        }
        if (renderer.isShowAxes()) {
            paint.setColor(renderer.getAxesColor());
            canvas.drawLine(0, 0, 0, h, paint);
            canvas.drawLine(0, h - 1, w, h - 1, paint);
        }
        // AChartEngine fits each axis to the data's minimum and maximum unless the renderer sets a
        // range; this stub scales both from 0 to the largest value of all series (x at least 1, y
        // 1 if none is positive), so x 5 of maximum 10 lands mid-width and negative values fall
        // outside.
        double maxX = 1, maxY = 0;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                maxX = Math.max(maxX, series.getX(i));
                maxY = Math.max(maxY, series.getY(i));
            }
        }
        if (maxY <= 0) {
            maxY = 1;
        }
        for (int s = 0; s < dataset.getSeriesCount() && s < renderer.getSeriesRendererCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            if (series.getItemCount() == 0) {
                continue;
            }
            XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s);
            Path line = new Path();
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = (float) (series.getX(i) / maxX * w), y = (float) (h - series.getY(i) / maxY * h);
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            for (XYSeriesRenderer.FillOutsideLine fill : seriesRenderer.getFillOutsideLine()) {
                Path area = new Path(line);
                area.lineTo((float) (series.getX(series.getItemCount() - 1) / maxX * w), h);
                area.lineTo((float) (series.getX(0) / maxX * w), h);
                area.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fill.getColor());
                canvas.drawPath(area, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(seriesRenderer.getColor());
            paint.setStrokeWidth(seriesRenderer.getLineWidth());
            canvas.drawPath(line, paint);
        }
    }
}
