/*
 * Receives binder calls for the location callback and routes them by code. Code 1 reads a
 * StatusResult, checks the parcel end and calls onResult; code 2 calls onFlush; any other code
 * returns false as unhandled.
 */
package location.fused;

import android.os.Parcel;

import base.BaseStub;

public abstract class FusedLocationCallbackStub extends BaseStub
  implements FusedLocationCallback
{
  public FusedLocationCallbackStub()
  {
    super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 3);
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data)
  {
    if (code != 1)
    {
      if (code != 2)
      {
        return false;
      }
      onFlush();
      return true;
    }
    StatusResult result = (StatusResult) LocationRequestWriter.readParcelable(data, StatusResult.CREATOR);
    LocationRequestWriter.validateEnd(data);
    onResult(result);
    return true;
  }
}
