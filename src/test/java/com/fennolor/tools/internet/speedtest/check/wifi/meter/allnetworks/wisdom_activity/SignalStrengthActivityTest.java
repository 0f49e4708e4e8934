/*
 * Tests the signal meter screen and the two screens after it by swapping the shadow WifiManager's
 * connection info between one-second looper ticks. setRssi installs a fresh WifiInfo with a given
 * RSSI. list lays out the readings list and shown flattens its text. assertMeter checks the
 * number, the verdict and the gauge. next follows the last started activity into a built instance
 * of the expected class.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.github.anastr.speedviewlib.RaySpeedometer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class SignalStrengthActivityTest {

    private static void setRssi(int rssi) {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(rssi);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    /**
     * Depth-first walk: each TextView adds its text and a newline, a group adds its children's
     * text in order, and other leaf views add nothing.
     */
    private static String shown(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static String list(Activity activity) {
        View list = activity.findViewById(R.id.readings_list);
        // Without an exact measure and layout the list has no laid-out rows, so their text would
        // be missing from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return shown(list);
    }

    private static void assertMeter(Activity activity, int rssi, int verdict) {
        assertEquals(String.valueOf(rssi), ((TextView) activity.findViewById(R.id.rssi_value)).getText().toString());
        assertEquals(activity.getString(verdict), ((TextView) activity.findViewById(R.id.signal_status)).getText().toString());
        // The gauge is expected at 120 plus the RSSI, compared with zero tolerance: -50 dBm gives
        // 70 and -80 gives 40.
        assertEquals(120 + rssi, ((RaySpeedometer) activity.findViewById(R.id.speedometer)).getSpeed(), 0f);
    }

    private static Activity next(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // only once.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void measuresTwoReadingsThenExpandsAndSharesThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        setRssi(-50);
        SignalStrengthActivity meter = Robolectric.buildActivity(SignalStrengthActivity.class,
                new Intent(context, SignalStrengthActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertMeter(meter, -50, R.string.signal_very_good);

        setRssi(-80);
        // One second on the looper lets the screen take the -80 reading, after which the list must
        // hold both the first and the new reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertMeter(meter, -80, R.string.signal_not_good);
        String readings = list(meter);
        assertTrue(readings, readings.contains("-50 dBm") && readings.contains("-80 dBm"));

        meter.findViewById(R.id.action_button).performClick();
        Activity expand = next(meter, SignalStrengthExpandActivity.class);
        readings = list(expand);
        assertTrue(readings, readings.contains("-50 dBm") && readings.contains("-80 dBm"));

        expand.findViewById(R.id.expand_button).performClick();
        Activity share = next(expand, ShareSignalStrengthResultActivity.class);
        // A mail activity accepting ACTION_SEND of text/csv is registered before sharing, so the
        // package manager knows at least one send target.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/csv");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(mail, filter);
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.share_button).performClick();

        // The share is expected to write share_image.png in the app's external files folder. The
        // chooser is expected to wrap a send intent whose stream is a content URI under the
        // package's .provider authority.
        File image = new File(share.getExternalFilesDir(null), "share_image.png");
        assertTrue(image.length() > 0);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(context.getPackageName() + ".provider", uri.getAuthority());
        assertEquals("share_image.png", uri.getLastPathSegment());
    }

    @Test
    public void eachRangeGivesItsVerdictUpToItsBounds() {
        // RSSI and expected verdict pairs bracketing each bound: -29 amazing, -30 to -66 very
        // good, -67 to -69 okay, -70 to -89 not good, -90 and below unusable. -71 sits between -66
        // and -67, so the verdict must also change back from not good to okay.
        int[][] cases = {
            {-29, R.string.signal_amazing}, {-30, R.string.signal_very_good}, {-66, R.string.signal_very_good},
            {-71, R.string.signal_not_good}, {-67, R.string.signal_okay}, {-68, R.string.signal_okay},
            {-69, R.string.signal_okay}, {-70, R.string.signal_not_good}, {-89, R.string.signal_not_good},
            {-90, R.string.signal_unusable}, {-91, R.string.signal_unusable}};
        // The meter is built with the first case already set; each case is then installed and
        // given a one-second tick before the check.
        setRssi(cases[0][0]);
        SignalStrengthActivity meter = Robolectric.buildActivity(SignalStrengthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignalStrengthActivity.class)).setup().get();
        for (int[] c : cases) {
            setRssi(c[0]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertMeter(meter, c[0], c[1]);
        }
    }
}
