/*
 * Parcelable holder for a Status; the location callback stub reads it with CREATOR and passes it
 * to onResult.
 */
package location.fused;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import creators.ParcelCreator;

import parcel.ParcelWriter;

import parcelable.ParcelableBase;

public final class StatusResult extends ParcelableBase
{
  public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(21);
  public final Status status;

  public
  StatusResult(Status status)
  {
    this.status = status;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // The status is written as field 1, between the header that beginHeader opens and endHeader
    // closes.
    int header = ParcelWriter.beginHeader(20293, parcel);
    ParcelWriter.writeParcelable(parcel, 1, this.status, flags);
    ParcelWriter.endHeader(header, parcel);
  }
}
