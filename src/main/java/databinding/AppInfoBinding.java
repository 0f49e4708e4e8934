/*
 * Holds the app info screen's views in public fields that stay mutable and start out null. Only
 * kind is set by the constructor, and it cannot change after construction.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the app info screen (layout 2131492911) that WifiBlockerAppInfoActivity uses. */
public final class AppInfoBinding {
    public final int kind;
    public TextView tvSystemOrInstall;
    public TextView tvAppName;
    public ImageView ivBack;
    public FrameLayout flNative;
    public FrameLayout nativeAdContainer;
    public RelativeLayout constraintLayout;
    public TextView tvPkgName;
    public TextView tvVersionCode;
    public TextView tvVersionName;

    public AppInfoBinding(int kind) {
        this.kind = kind;
    }
}
