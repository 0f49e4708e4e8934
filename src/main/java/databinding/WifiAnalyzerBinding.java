package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.tabs.TabLayout;

/** Views of the Wi-Fi analyzer screen (layout 2131492910) that WifiAnalyzerActivity and its setup use. */
public final class WifiAnalyzerBinding {
    public final RelativeLayout root;
    public final RelativeLayout relativeLayout;
    public final FrameLayout adContainer;
    public final RelativeLayout contentLayout;
    public final LinearLayoutCompat linearLayout;
    public final TabLayout tabLayout;

    // The root comes twice, as the root and as the layout the insets pad.
    public WifiAnalyzerBinding(RelativeLayout root, RelativeLayout relativeLayout, FrameLayout adContainer,
            RelativeLayout contentLayout, LinearLayoutCompat linearLayout, TabLayout tabLayout) {
        // root and relativeLayout are both kept; each holds whatever was passed, and nothing here
        // makes them equal.
        this.root = root;
        this.relativeLayout = relativeLayout;
        this.adContainer = adContainer;
        this.contentLayout = contentLayout;
        this.linearLayout = linearLayout;
        this.tabLayout = tabLayout;
    }
}
