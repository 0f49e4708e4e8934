/*
 * Extends ArrowProgressView. At construction it reads progress, max and two colors from
 * attrsProgress, and three drawing colors from attrsColors. getDimension derives radii and offsets
 * from viewHeight once the parent's version has run.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.constant_app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import res.Styleables;

import app.core.ArrowProgressView;

public class FloatTextProgressBar extends ArrowProgressView
{

    public int fillColor;
    public float radiusSmall;
    public int rectColor;
    public float radiusLarge;
    public float radiusMid;
    public float offsetSmall;
    public float arrowWidth;
    public float offsetLarge;
    public int triangleColor;

    public FloatTextProgressBar(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        this.context = context;
        TypedArray progressAttrs = context.obtainStyledAttributes(attributeset, Styleables.attrsProgress);
        progress = progressAttrs.getInteger(2, 0);
        backgroundColor = progressAttrs.getColor(0, -723724);
        textColor = progressAttrs.getColor(3, -1);
        max = progressAttrs.getInteger(1, 100);
        setProgress(progress);
        progressAttrs.recycle();
        // An existing paint is reset, which clears earlier settings before anti-aliasing is turned
        // on.
        if (paint == null)
        {
            paint = new Paint();
        } else
        {
            paint.reset();
        }
        paint.setAntiAlias(true);
        // The arrow attributes are read but their values are not used.
        TypedArray arrowAttrs = context.obtainStyledAttributes(attributeset, Styleables.attrsArrow);
        arrowAttrs.getColor(4, -65536);
        arrowAttrs.getColor(3, -65536);
        arrowAttrs.getColor(2, -65536);
        arrowAttrs.getColor(0, -1);
        arrowAttrs.recycle();
        TypedArray colorAttrs = context.obtainStyledAttributes(attributeset, Styleables.attrsColors);
        fillColor = colorAttrs.getColor(0, -65536);
        triangleColor = colorAttrs.getColor(2, -65536);
        rectColor = colorAttrs.getColor(1, -65536);
        colorAttrs.recycle();
    }

    public void getDimension()
    {
        // The parent's version runs first; every value below derives from viewHeight as it stands
        // after that call.
        super.getDimension();
        // With viewHeight 90: radiusSmall is 18, radiusLarge 72, radiusMid 40, offsetSmall about
        // 25.71 and offsetLarge 22.5.
        radiusSmall = (float)((double)viewHeight / 5D);
        radiusLarge = (float)((double)viewHeight / 5D) * 4F;
        radiusMid = (float)((double)viewHeight / 9D) * 4F;
        offsetSmall = (float)((double)viewHeight / 7D) * 2.0F;
        arrowWidth = dpToPx(3F);
        offsetLarge = (float)((double)viewHeight / 4D);
    }

    /**
     * The color setters only store the value and do not call invalidate, so no redraw is requested
     * here.
     */
    public void setFillColor(int color)
    {
        fillColor = color;
    }

    public void setRectColor(int color)
    {
        rectColor = color;
    }

    public void setTriangleColor(int color)
    {
        triangleColor = color;
    }
}
