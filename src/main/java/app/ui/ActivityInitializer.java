/*
 * Adapts an ActionListener callback to an activity's inject() method. The type code fixed at
 * construction picks which BaseActivity subclass the stored activity is cast to before inject()
 * runs. The ActionTarget passed to onAction is ignored.
 */
package app.ui;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.BaseActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.DeviceAppDataUsageActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.NetworkPingActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.ShareSignalStrengthResultActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.SignalStrengthActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.SignalStrengthExpandActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.wifi_analyzer.WifiAnalyzerActivity;

import d.ActionTarget;
import e.ActionListener;

public final class ActivityInitializer implements ActionListener {

    public final int type;
    public final BaseActivity activity;

    /**
     * The caller must pair type with the matching activity class: 0 WifiAnalyzerActivity, 1
     * DeviceAppDataUsageActivity, 2 NetworkPingActivity, 3 ShareSignalStrengthResultActivity, 4
     * SignalStrengthActivity, anything else SignalStrengthExpandActivity. A mismatch throws
     * ClassCastException only when onAction runs.
     */
    public ActivityInitializer(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAction(ActionTarget target) {
        switch (this.type) {
            case 0:
                ((WifiAnalyzerActivity) this.activity).inject();
                return;
            case 1:
                ((DeviceAppDataUsageActivity) this.activity).inject();
                return;
            case 2:
                ((NetworkPingActivity) this.activity).inject();
                return;
            case 3:
                ((ShareSignalStrengthResultActivity) this.activity).inject();
                return;
            case 4:
                ((SignalStrengthActivity) this.activity).inject();
                return;
            // Any type outside 0 to 4, including negative values, lands here.
            default:
                ((SignalStrengthExpandActivity) this.activity).inject();
                return;
        }
    }
}
