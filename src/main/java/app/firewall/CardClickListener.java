package app.firewall;

import android.content.Intent;
import android.view.View;

/**
 * The home page's four cards, each opening a tool screen: 0 signal strength, 1 Wi-Fi analyzer, 2 data usage, 3 ping;
 * 4 is the connection summary above them, opening the Wi-Fi details.
 */
public final class CardClickListener implements View.OnClickListener {
    /**
     * Screen names are appended to this prefix and launched by class name, so a renamed activity
     * fails only when the card is tapped.
     */
    private static final String SCREENS = "com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.";

    public final WifiInfoFragment fragment;
    public final int card;

    public CardClickListener(WifiInfoFragment fragment, int card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        String screen;
        switch (card) {
            case 0:
                screen = "SignalStrengthActivity";
                break;
            case 1:
                // This screen sits one package deeper, hence the extra segment.
                screen = "wifi_analyzer.WifiAnalyzerActivity";
                break;
            case 2:
                screen = "DeviceAppDataUsageActivity";
                break;
            case 4:
                screen = "WifiInformationActivity";
                break;
            // Card 3 and any unlisted number open the ping screen.
            default:
                screen = "NetworkPingActivity";
                break;
        }
        fragment.startActivity(new Intent().setClassName(fragment.requireContext(), SCREENS + screen));
    }
}
