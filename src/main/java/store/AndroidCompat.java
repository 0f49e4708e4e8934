/*
 * Gathers thin static wrappers over platform calls that exist only on newer Android levels:
 * notification channel lookup and creation, ISO date formatting, UTC conversion, receiver
 * registration with an export flag, canvas clipping, font variation and autofill marking. Each
 * method is a single call and keeps no state.
 */
package store;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import receiver.MeasurementReceiver;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class AndroidCompat {
    /**
     * Returns null when no channel with this id has been created; createFcmFallbackChannel builds
     * a channel with the same id.
     */
    public static NotificationChannel getFcmFallbackChannel(NotificationManager nm) {
        return nm.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFcmFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel getOfflineNotificationChannel(NotificationManager nm) {
        return nm.getNotificationChannel("offline_notification_channel");
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager nm) {
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Uses higher importance than the fallback channel, which is created at default importance.
     */
    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * ISO_LOCAL_DATE prints only the date part as year-month-day, dropping the time.
     */
    public static String formatIsoDate(LocalDateTime ldt) {
        return ldt.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    /**
     * RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver; the next method
     * passes RECEIVER_NOT_EXPORTED, which limits delivery to the app itself and the system.
     */
    public static void registerExportedReceiver(Context context, MeasurementReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * clipOutRect takes the rectangle out of the clip, so later drawing on this canvas skips the
     * area inside it.
     */
    public static void clipOutBounds(Canvas canvas, RectF outlineRect) {
        canvas.clipOutRect(outlineRect);
    }

    public static void setFontVariation(TextPaint textPaint, String quoted) {
        textPaint.setFontVariationSettings(quoted);
    }

    public static void markImportantForAutofill(TextInputLayout textInputLayout) {
        textInputLayout.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
