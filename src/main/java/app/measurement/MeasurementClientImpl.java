/*
 * A concrete client with no behaviour of its own; it just passes the manager on.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementClientImpl
  extends MeasurementClient
{
  public MeasurementClientImpl(MeasurementManager paramMeasurementManager)
  {
    super(paramMeasurementManager);
  }
}
