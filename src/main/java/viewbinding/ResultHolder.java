package viewbinding;

import android.view.View;

/** Views of the Wi-Fi scan page: the root, the ad slot (second) and the offline layout (third). */
public final class ResultHolder {
    public final View root;
    public final View second;
    public final View third;
    public final int kind;

    public ResultHolder(View root, View second, View third, int kind) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
