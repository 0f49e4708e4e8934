package consent;

import com.google.android.gms.ads.MobileAds;

import app.core.Callback;
import settings.AppPreferences;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.AdInitListener;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.BaseActivity;

/**
 * Runs when a screen's consent flow has ended: the ads SDK is started if consent allows ads.
 */
public final class ConsentCallback implements Callback {
  public final int kind;
  public final Object target;

  public ConsentCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onFinished() {
    initializeAdsIfAllowed();
  }

  public void initializeAdsIfAllowed() {
    // target must be a BaseActivity; any other object makes this cast throw ClassCastException
    // before consent is checked.
    BaseActivity activity = (BaseActivity) this.target;
    // Ads start only for the free version and only when consent allows it.
    if (!AppPreferences.isPaidVersion() && activity.consentManager.consentInfo.canRequestAds()) {
      try {
        // An exception from starting the SDK is swallowed below, so it never reaches whoever ended
        // the consent flow.
        MobileAds.initialize(activity, new AdInitListener());
      } catch (Exception e) {
        // ads stay uninitialized when the SDK fails to start
      }
    }
  }
}
