package main;

import android.view.View;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;

/** A tap on the stars of the rate-us dialog opens the app's store page, as "rate now" does. */
public final class RatingBarListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // A context that wraps the activity fails this check, and the tap then does nothing.
        if (view.getContext() instanceof MainActivity) {
            ((MainActivity) view.getContext()).rateApp();
        }
    }
}
