/*
 * Binder interface for location results: a flush signal and a status result.
 */
package location.fused;

import android.os.IInterface;

public interface FusedLocationCallback extends IInterface {
  void onFlush();

  void onResult(StatusResult statusResult);
}
