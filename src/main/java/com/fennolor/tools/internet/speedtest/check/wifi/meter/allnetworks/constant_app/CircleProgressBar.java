/*
 * Draws a square, ring-shaped progress indicator. The constructor reads XML attributes into three
 * paints: the full background ring, the progress arc and the centered label. onMeasure forces a
 * square, onSizeChanged stores the radius, and onDraw draws an arc sized by progress divided by
 * maxValue. The setters store a value, update the matching paint where there is one, and call
 * invalidate to request a redraw.
 */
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

public class CircleProgressBar extends View
{

    public Paint backgroundPaint;
    public int backgroundColor;
    public float backgroundWidth;
    /**
     * Reused on every draw instead of allocating a new rectangle each frame.
     */
    public final RectF progressBounds = new RectF();
    public Paint progressPaint;
    public int progressColor;
    public float strokeWidthDimension;
    public boolean strokeRound;
    /**
     * Divisor for both the sweep angle and the percentage. With 0, the division yields infinity,
     * or NaN when progress is also 0.
     */
    public float maxValue;
    public float progress;
    public int textColor;
    public TextPaint textPaint;
    public float textSize;
    public String text;
    public String suffix;
    public String prefix;
    /**
     * Half of the smaller side, set in onSizeChanged; it stays 0 until the first layout, so an
     * earlier draw gets an empty rectangle.
     */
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
        initAttributes(context, attributeset);
        initAttributes(context, attributeset);
    }

    // Reads the XML attributes and builds the paints for the track, the arc and the text.
    public final void initAttributes(Context context, AttributeSet attributeset)
    {
        // Positional indices into Styleables.attrsCircle; each default applies when its attribute
        // is absent.
        TypedArray typedarray = context.obtainStyledAttributes(attributeset, Styleables.attrsCircle, 0, 0);
        progressColor = typedarray.getColor(4, 0xff0000ff);
        backgroundColor = typedarray.getColor(0, -7829368);
        // Read with getFloat, so these are plain numbers treated as dp and scaled by density
        // below.
        strokeWidthDimension = typedarray.getFloat(8, 10F);
        backgroundWidth = typedarray.getFloat(1, 10F);
        strokeRound = typedarray.getBoolean(7, false);
        maxValue = typedarray.getFloat(2, 100F);
        textColor = typedarray.getColor(6, 0xff000000);
        // getDimension already returns pixels; the 18 default is used as raw pixels.
        textSize = typedarray.getDimension(10, 18F);
        // getString gives null when the attribute is absent. onDraw turns a null prefix or suffix
        // into "", and a null text skips the label.
        suffix = typedarray.getString(9);
        prefix = typedarray.getString(3);
        text = typedarray.getString(5);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        // For example, 10 dp at density 2 gives a stroke 20 px wide.
        progressPaint.setStrokeWidth(strokeWidthDimension * getResources().getDisplayMetrics().density);
        if (strokeRound)
        {
            progressPaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        } else
        {
            progressPaint.setStrokeCap(android.graphics.Paint.Cap.BUTT);
        }
        // The mask drops the alpha byte, so 0x800000FF becomes "#0000FF" and the paint ends up
        // fully opaque.
        String progressHex = String.format("#%06X", new Object[] {
            Integer.valueOf(progressColor & 0xffffff)
        });
        progressPaint.setColor(Color.parseColor(progressHex));
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundWidth * getResources().getDisplayMetrics().density);
        backgroundPaint.setStrokeCap(android.graphics.Paint.Cap.SQUARE);
        String backgroundHex = String.format("#%06X", new Object[] {
            Integer.valueOf(backgroundColor & 0xffffff)
        });
        backgroundPaint.setColor(Color.parseColor(backgroundHex));
        typedarray.recycle();
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        String textHex = String.format("#%06X", new Object[] {
            Integer.valueOf(textColor & 0xffffff)
        });
        textPaint.setColor(Color.parseColor(textHex));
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
        // For example, progress 25 with maxValue 50 gives 50.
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
        // Insetting by a third of the radius leaves room for the stroke. A 300 px view has radius
        // 150 and inset 50, giving bounds from 50 to 250 and a ring 200 px across.
        float inset = radius / 3F;
        progressBounds.set(inset, inset, radius * 2.0F - inset, radius * 2.0F - inset);
        canvas.drawArc(progressBounds, 0.0F, 360F, false, backgroundPaint);
        // Angle 270 is the top and positive sweeps run clockwise, so progress 25 of 100 sweeps 90
        // degrees, from top to right.
        canvas.drawArc(progressBounds, 270F, progress / getMaxValue() * 360F, false, progressPaint);
        if (TextUtils.isEmpty(suffix))
        {
            suffix = "";
        }
        if (TextUtils.isEmpty(prefix))
        {
            prefix = "";
        }
        String label = (new StringBuilder()).append(prefix).append(text).append(suffix).toString();
        if (!TextUtils.isEmpty(text))
        {
            // ascent is negative, so this centers the text vertically. Width 300, ascent -14 and
            // descent 4 give a baseline of (300 + 10) / 2 = 155; the width is used because the
            // view is square.
            float twiceBaseline = (float)getWidth() - (textPaint.descent() + textPaint.ascent());
            canvas.drawText(label, ((float)getWidth() - textPaint.measureText(label)) / 2.0F, twiceBaseline / 2.0F, textPaint);
        }
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the smaller of the two sizes, so 400 by 300 measures as 300 by 300.
        int size = Math.min(android.view.View.MeasureSpec.getSize(widthMeasureSpec), android.view.View.MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
    {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        radius = (float)Math.min(width, height) / 2.0F;
    }

    /**
     * Unlike the attribute path, the int setters keep the alpha byte of the color.
     */
    public void setBackgroundColor(int color)
    {
        backgroundColor = color;
        backgroundPaint.setColor(color);
        invalidate();
    }

    /**
     * Width setters store the value and give it to their paint, in dp like the attributes.
     */
    public void setBackgroundWidth(float width)
    {
        backgroundWidth = width;
        backgroundPaint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setMaxValue(float value)
    {
        maxValue = value;
        invalidate();
    }

    public void setPrefix(String value)
    {
        prefix = value;
        invalidate();
    }

    public void setProgress(float value)
    {
        progress = value;
        invalidate();
    }

    public void setProgressColor(int color)
    {
        progressColor = color;
        progressPaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidthDimension(float width)
    {
        strokeWidthDimension = width;
        progressPaint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setSuffix(String value)
    {
        suffix = value;
        invalidate();
    }

    public void setText(String value)
    {
        text = value;
        invalidate();
    }

    public void setTextColor(int color)
    {
        textColor = color;
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * The String overloads only change the paint and leave the stored int field as it was.
     * Color.parseColor throws IllegalArgumentException for text it cannot parse.
     */
    public void setBackgroundColor(String color)
    {
        backgroundPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setProgressColor(String color)
    {
        progressPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setTextColor(String color)
    {
        textPaint.setColor(Color.parseColor(color));
        invalidate();
    }
}
