/*
 * Binder proxy for the location callback; its constructor only forwards to BaseProxy.
 */
package location.fused;

import android.os.IBinder;

import proxy.BaseProxy;

public final class FusedLocationCallbackProxy extends BaseProxy
{
  public FusedLocationCallbackProxy(IBinder binder, String descriptor, int kind)
  {
    super(binder, descriptor, kind);
  }
}
