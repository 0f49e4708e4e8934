package app.scan;

import android.app.Activity;
import android.content.res.Resources;

import app.buffer.ScanBuffer;
import app.core.AppContainer;
import app.wrapper.WifiManagerWrapper;

import permissions.PermissionChecker;

/**
 * The analyzer's callbacks, one per constructor: resources, the permission service of an
 * activity, and (kind 20) the scanner callback that takes new scan results.
 */
public final class ScanCallback {
    /**
     * kind records which constructor ran. Each constructor leaves the fields it does not take
     * null.
     */
    public final int kind;
    public Resources resources;
    public PermissionChecker checker;
    public WifiManagerWrapper wrapper;
    public ScanBuffer buffer;

    public ScanCallback(Resources resources) {
        this.kind = 0;
        this.resources = resources;
    }

    public ScanCallback(Activity activity) {
        this.kind = 1;
        this.checker = new PermissionChecker(activity);
    }

    public ScanCallback(int kind, WifiManagerWrapper wrapper, ScanBuffer buffer) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.buffer = buffer;
    }

    // Buffers the results the WifiManager holds and has the scanner publish them.
    public void onScanResultsUpdated() {
        // Needs wrapper and buffer, which only the third constructor sets. Results are buffered
        // before publishing so listeners see the new scan.
        buffer.add(wrapper.scanResults());
        AppContainer.INSTANCE.scanner.publish();
    }
}
