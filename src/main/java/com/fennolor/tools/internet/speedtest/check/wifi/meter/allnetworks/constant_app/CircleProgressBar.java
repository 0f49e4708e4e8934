package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.constant_app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import res.Styleables;

/**
 * Square view that draws a full ring as a track and a progress arc starting at the top, with
 * optional centred text made from prefix, text and suffix.
 */
public class CircleProgressBar extends View
{

    public Paint backgroundPaint;
    public int backgroundColor;
    public float backgroundWidth;
    public final RectF progressBounds = new RectF();
    public Paint progressPaint;
    public int progressColor;
    public float strokeWidthDimension;
    public boolean strokeRound;
    public float maxValue;
    public float progress;
    public int textColor;
    public TextPaint textPaint;
    public float textSize;
    public String text;
    public String suffix;
    public String prefix;
    public float radius;

    public CircleProgressBar(Context context, AttributeSet attributeset)
    {
        super(context, attributeset, 0);
        progress = 0.0F;
        textColor = 0xff000000;
        textSize = 18F;
        text = "";
        suffix = "";
        prefix = "";
        // Reading the attributes twice rebuilds the paints; the second call replaces the first.
        initAttributes(context, attributeset);
        initAttributes(context, attributeset);
    }

    // Reads the XML attributes and builds the paints for the track, the arc and the text.
    public final void initAttributes(Context context, AttributeSet attributeset)
    {
        // The attribute indices refer to positions in the attrsCircle styleable array.
        TypedArray typedarray = context.obtainStyledAttributes(attributeset, Styleables.attrsCircle, 0, 0);
        progressColor = typedarray.getColor(4, 0xff0000ff);
        backgroundColor = typedarray.getColor(0, -7829368);
        // Stroke widths are stored in dp and multiplied by screen density, for example 10 at
        // density 3 gives a 30 px stroke.
        strokeWidthDimension = typedarray.getFloat(8, 10F);
        backgroundWidth = typedarray.getFloat(1, 10F);
        strokeRound = typedarray.getBoolean(7, false);
        maxValue = typedarray.getFloat(2, 100F);
        textColor = typedarray.getColor(6, 0xff000000);
        // Attribute strings may be null, and onDraw turns an empty prefix or suffix into "".
        textSize = typedarray.getDimension(10, 18F);
        suffix = typedarray.getString(9);
        prefix = typedarray.getString(3);
        text = typedarray.getString(5);
        progressPaint = new Paint(1);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidthDimension * getResources().getDisplayMetrics().density);
        if (strokeRound)
        {
            progressPaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        } else
        {
            progressPaint.setStrokeCap(android.graphics.Paint.Cap.BUTT);
        }
        // Masking with 0xffffff drops the alpha, so the parsed colour is always fully opaque; for
        // example 0x80FF0000 becomes "#FF0000".
        String s = String.format("#%06X", new Object[] {
            Integer.valueOf(progressColor & 0xffffff)
        });
        progressPaint.setColor(Color.parseColor(s));
        backgroundPaint = new Paint(1);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundWidth * getResources().getDisplayMetrics().density);
        backgroundPaint.setStrokeCap(android.graphics.Paint.Cap.SQUARE);
        String s1 = String.format("#%06X", new Object[] {
            Integer.valueOf(backgroundColor & 0xffffff)
        });
        backgroundPaint.setColor(Color.parseColor(s1));
        typedarray.recycle();
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        String s2 = String.format("#%06X", new Object[] {
            Integer.valueOf(textColor & 0xffffff)
        });
        textPaint.setColor(Color.parseColor(s2));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
    }

    public float getBackgroundWidth()
    {
        return backgroundWidth;
    }

    public float getMaxValue()
    {
        return maxValue;
    }

    public String getPrefix()
    {
        return prefix;
    }

    public float getProgress()
    {
        return (float)(double)progress;
    }

    public float getProgressPercentage()
    {
        // A maxValue of zero gives an infinite or NaN result here and in onDraw.
        return (float)(double)progress / getMaxValue() * 100F;
    }

    public float getStrokeWidthDimension()
    {
        return strokeWidthDimension;
    }

    public String getSuffix()
    {
        return suffix;
    }

    public String getText()
    {
        return text;
    }

    public int getTextColor()
    {
        return textColor;
    }

    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float f = radius;
        // The ring is inset by a third of the radius on each side; for example a radius of 150
        // gives bounds from 50 to 250.
        float f1 = f / 3F;
        progressBounds.set(f1, f1, f * 2.0F - f1, f * 2.0F - f1);
        canvas.drawArc(progressBounds, 0.0F, 360F, false, backgroundPaint);
        // 270 degrees is the top of the circle, and the sweep grows clockwise in proportion to
        // progress, for example 25 of 100 sweeps 90 degrees.
        canvas.drawArc(progressBounds, 270F, progress / getMaxValue() * 360F, false, progressPaint);
        if (TextUtils.isEmpty(suffix))
        {
            suffix = "";
        }
        if (TextUtils.isEmpty(prefix))
        {
            prefix = "";
        }
        String s = (new StringBuilder()).append(prefix).append(text).append(suffix).toString();
        if (!TextUtils.isEmpty(text))
        {
            // The baseline is centred using the width, which equals the height because onMeasure
            // makes the view square.
            float f2 = (float)getWidth() - (textPaint.descent() + textPaint.ascent());
            canvas.drawText(s, ((float)getWidth() - textPaint.measureText(s)) / 2.0F, f2 / 2.0F, textPaint);
        }
    }

    public final void onMeasure(int i, int j)
    {
        super.onMeasure(i, j);
        // The smaller of the two offered sizes is used for both sides.
        int k = Math.min(android.view.View.MeasureSpec.getSize(i), android.view.View.MeasureSpec.getSize(j));
        setMeasuredDimension(k, k);
    }

    public final void onSizeChanged(int i, int j, int k, int l)
    {
        super.onSizeChanged(i, j, k, l);
        radius = (float)Math.min(i, j) / 2.0F;
    }

    /**
     * The colour setters keep the alpha they are given, unlike the colours read from XML.
     */
    public void setBackgroundColor(int i)
    {
        backgroundColor = i;
        backgroundPaint.setColor(i);
        invalidate();
    }

    /**
     * Width setters store the value and give it to their paint, in dp like the attributes.
     */
    public void setBackgroundWidth(float f)
    {
        backgroundWidth = f;
        backgroundPaint.setStrokeWidth(f * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setMaxValue(float f)
    {
        maxValue = f;
        invalidate();
    }

    public void setPrefix(String s)
    {
        prefix = s;
        invalidate();
    }

    public void setProgress(float f)
    {
        progress = f;
        invalidate();
    }

    public void setProgressColor(int i)
    {
        progressColor = i;
        progressPaint.setColor(i);
        invalidate();
    }

    public void setStrokeWidthDimension(float f)
    {
        strokeWidthDimension = f;
        progressPaint.setStrokeWidth(f * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setSuffix(String s)
    {
        suffix = s;
        invalidate();
    }

    public void setText(String s)
    {
        text = s;
        invalidate();
    }

    public void setTextColor(int i)
    {
        textColor = i;
        textPaint.setColor(i);
        invalidate();
    }

    /**
     * These string overloads update only the paint, not the stored int colour.
     */
    public void setBackgroundColor(String s)
    {
        backgroundPaint.setColor(Color.parseColor(s));
        invalidate();
    }

    public void setProgressColor(String s)
    {
        progressPaint.setColor(Color.parseColor(s));
        invalidate();
    }

    public void setTextColor(String s)
    {
        textPaint.setColor(Color.parseColor(s));
        invalidate();
    }
}
