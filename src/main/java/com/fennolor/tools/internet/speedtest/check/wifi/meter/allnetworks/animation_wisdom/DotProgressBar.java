/*
 * Row of circles in which only the dot at currentDot is opaque. An endless 300 ms ticker, started
 * when the view attaches, gives the listener its repeat events, and both fade animations share
 * that period.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.animation_wisdom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.firewall.ScanAnimationListener;

/**
 * A loading row of dots; one dot at a time is highlighted, moving on at each repeat of its
 * animation (ScanAnimationListener steps it).
 */
public class DotProgressBar extends View {
    public int dotCount = 3;
    public int currentDot;
    public boolean firstRepeat = true;
    public final Animation currentDotAnimation = new AlphaAnimation(0.4f, 1.0f);
    public final Animation previousDotAnimation = new AlphaAnimation(1.0f, 0.4f);
    /**
     * Alpha stays at 1, so the ticker changes nothing visible and serves only as a timer.
     */
    private final Animation ticker = new AlphaAnimation(1.0f, 1.0f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1E88E5);
        ticker.setDuration(300);
        ticker.setRepeatCount(Animation.INFINITE);
        ticker.setAnimationListener(new ScanAnimationListener(1, this));
        currentDotAnimation.setDuration(300);
        previousDotAnimation.setDuration(300);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation(ticker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius fits both the height and three radii of width per dot: a 90x40 view with 3
        // dots gives min(20, 10) = 10.
        float radius = Math.min(getHeight() / 2f, getWidth() / (dotCount * 3f));
        for (int i = 0; i < dotCount; i++) {
            paint.setAlpha(i == currentDot ? 255 : 100);
            // Centers fall at r*(1+3i), for example 10, 40 and 70: each dot spans 2r with a gap of
            // r, and the last one ends at 80 of the 90 px.
            canvas.drawCircle(radius * (1 + 3 * i), getHeight() / 2f, radius, paint);
        }
    }
}
