/*
 * Static pass-throughs that each call one framework method on their argument and return its result
 * unchanged. They cover async Handler creation, package version codes, a job's network, Icon
 * fields, display-cutout safe insets, ViewConfiguration values and TextView text metrics. Nothing
 * is cached or shared between calls.
 */
package app.compat;

import android.app.job.JobParameters;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Network;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class AndroidCompat {
    public static Handler createAsyncHandler(Looper looper) {
        // Handler.createAsync makes every message posted through the returned handler
        // asynchronous, so sync barriers on the looper do not hold it back;
        // createAsyncHandlerOnLooper below builds the same kind of handler.
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerOnLooper(Looper main) {
        return Handler.createAsync(main);
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static Network getNetwork(JobParameters params) {
        return params.getNetwork();
    }

    public static int getIconResId(Object icon) {
        // The icon arrives typed as Object and is cast here, so any argument that is not an
        // android.graphics.drawable.Icon throws ClassCastException; the other Icon accessors
        // behave the same way.
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static int getScaledHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }

    public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView textView) {
        return textView.getTextMetricsParams();
    }

    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int height) {
        textView.setFirstBaselineToTopHeight(height);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
