/*
 * Inflates the speed result layout and looks up each of its views once, so the activity reads them
 * as fields instead of making repeated findViewById calls.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.constant_app.CircleProgressBar;

/**
 * The views of the speed result layout that SpeedResultActivity fills.
 */
public final class SpeedResultBinding {
    /**
     * This is the inflated root itself; the cast fails with ClassCastException if the layout's top
     * view is not a LinearLayout.
     */
    public final LinearLayout mainLayout;
    public final FrameLayout nativeAdContainer;
    public final TextView macAddressView, cityView, countryView, networkSignalView, speedView, ipView, frequencyView, gatewayView, networkCityView, pingView, uploadView, downloadView, wifiNameView;
    /**
     * These are typed as the app's own CircleProgressBar, so the layout must use that view class
     * for these ids.
     */
    public final CircleProgressBar downloadProgressBar, uploadProgressBar;
    public final FrameLayout downloadChartContainer, pingChartContainer, uploadChartContainer;

    /**
     * Private: instances come only from inflate, which supplies a freshly inflated root.
     */
    private SpeedResultBinding(View root) {
        mainLayout = (LinearLayout) root;
        // Every lookup below searches the inflated tree; an id absent from this layout leaves its
        // field null rather than failing here.
        nativeAdContainer = root.findViewById(R.id.speed_result_native_ad);
        macAddressView = root.findViewById(R.id.speed_result_mac);
        cityView = root.findViewById(R.id.speed_result_city);
        countryView = root.findViewById(R.id.speed_result_country);
        networkSignalView = root.findViewById(R.id.speed_result_signal);
        speedView = root.findViewById(R.id.speed_result_link_speed);
        ipView = root.findViewById(R.id.speed_result_ip);
        frequencyView = root.findViewById(R.id.speed_result_frequency);
        gatewayView = root.findViewById(R.id.speed_result_gateway);
        networkCityView = root.findViewById(R.id.speed_result_network_city);
        pingView = root.findViewById(R.id.speed_result_ping);
        uploadView = root.findViewById(R.id.speed_result_upload);
        downloadView = root.findViewById(R.id.speed_result_download);
        wifiNameView = root.findViewById(R.id.speed_result_wifi_name);
        downloadProgressBar = root.findViewById(R.id.speed_result_download_progress);
        uploadProgressBar = root.findViewById(R.id.speed_result_upload_progress);
        downloadChartContainer = root.findViewById(R.id.speed_result_download_chart);
        pingChartContainer = root.findViewById(R.id.speed_result_ping_chart);
        uploadChartContainer = root.findViewById(R.id.speed_result_upload_chart);
    }

    public static SpeedResultBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned view is the layout's own detached
        // root, which the caller sets as content; that root's layout parameters are not resolved
        // against any parent.
        return new SpeedResultBinding(inflater.inflate(R.layout.activity_speed_result, null, false));
    }

    public View getRoot() {
        return mainLayout;
    }
}
