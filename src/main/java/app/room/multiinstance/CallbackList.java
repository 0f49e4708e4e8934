/*
 * Remote callback list that, when the process hosting a registered callback dies, removes the
 * entry keyed by that callback's cookie from the owning service's Y.
 */
package app.room.multiinstance;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;
import runtime.Intrinsics;

public final class CallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public CallbackList(MultiInstanceInvalidationService service) {
        this.service = service;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        Intrinsics.checkParameter("callback", (InvalidationCallback) callback);
        Intrinsics.checkParameter("cookie", cookie);
        // The cookie must be the Integer given at registration, or this cast fails.
        this.service.Y.remove((Integer) cookie);
    }
}
