/*
 * Binder proxy for the location service, used by MultiTypeDelegate.execute to send its calls.
 */
package location.fused;

import android.os.IBinder;

import proxy.BaseProxy;

public final class FusedLocationServiceProxy extends BaseProxy
{
  public FusedLocationServiceProxy(IBinder binder, String descriptor, int kind)
  {
    super(binder, descriptor, kind);
  }
}
