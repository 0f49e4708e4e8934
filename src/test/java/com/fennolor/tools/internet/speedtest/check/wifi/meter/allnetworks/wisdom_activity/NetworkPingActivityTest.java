/*
 * Runs the ping screen against the loopback address while the active network reports internet
 * access. start() sets that capability before building the activity. waitUntil polls a condition
 * while idling the main looper, and output() waits briefly so that lines from the running ping
 * reach the result text. The tests check that replies appear, that stop ends the process and no
 * further lines arrive, that clear empties and hides the output, and that a blank host only raises
 * a toast.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import databinding.NetworkPingBinding;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkPingActivityTest {

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 tries at 50 ms (about 10 s) before the final assert fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The device is online: its active network reports the internet capability. */
    private static NetworkPingActivity start() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Attaches the capabilities to the current active network, where the screen looks for
        // internet access.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        return Robolectric.buildActivity(NetworkPingActivity.class).setup().get();
    }

    private static String output(NetworkPingBinding binding) throws InterruptedException {
        // 300 ms lets pending output arrive; idling then applies anything posted to the main
        // thread.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return binding.resultText.getText().toString();
    }

    @Test
    public void loopbackPingShowsRepliesUntilStoppedAndClearEmptiesOutput() throws Exception {
        NetworkPingActivity activity = start();
        NetworkPingBinding binding = activity.getBinding();
        binding.hostInput.setText("127.0.0.1");
        binding.startButton.performClick();
        // Waits for a real echo reply line from the loopback ping.
        waitUntil(() -> binding.resultText.getText().toString().contains("bytes from 127.0.0.1"));
        assertEquals(View.VISIBLE, binding.resultLabel.getVisibility());

        binding.stopButton.performClick();
        // pingProcess becomes null once the stop has taken effect.
        waitUntil(() -> activity.pingProcess == null);
        String stopped = output(binding);
        // After 1.5 s more the text must be unchanged, showing that no line arrived after the
        // stop.
        Thread.sleep(1500);
        assertEquals(stopped, output(binding));

        binding.clearButton.performClick();
        assertEquals("", binding.resultText.getText().toString());
        // Clearing also hides the result label again.
        assertEquals(View.GONE, binding.resultLabel.getVisibility());
    }

    @Test
    public void startWithEmptyHostShowsToastAndRunsNothing() throws Exception {
        NetworkPingActivity activity = start();
        // A host of only spaces counts as empty.
        activity.getBinding().hostInput.setText("   ");
        activity.getBinding().startButton.performClick();
        // The expected message is looked up by its raw resource id.
        assertEquals(activity.getString(2131886482), ShadowToast.getTextOfLatestToast());
        assertNull(activity.pingProcess);
        assertEquals("", output(activity.getBinding()));
    }
}
