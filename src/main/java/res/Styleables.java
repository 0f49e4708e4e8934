/*
 * Exposes four of the app's generated styleable attribute arrays under short names; each field
 * refers to the same array that R holds, not a copy.
 */
package res;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

/**
 * The attribute sets of the app's progress views (res/values/attrs.xml).
 */
public final class Styleables {
    public static final int[] attrsCircle = R.styleable.CircleProgressBar;
    public static final int[] attrsProgress = R.styleable.FloatTextProgressBar;
    public static final int[] attrsArrow = R.styleable.ArrowProgressView;
    public static final int[] attrsColors = R.styleable.ProgressColors;
}
