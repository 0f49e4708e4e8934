/*
 * Reports a billing outcome to the helper's callback: mode 0 calls onFinished and any other mode
 * calls onFailed. The callback is read when run executes, and a null callback means nothing is
 * reported.
 */
package app.tasks;

import app.billing.BillingHelper;

public final class DelayedCallbackRunner
  implements Runnable
{
  public final int mode;
  public final BillingHelper target;
  
  public DelayedCallbackRunner(BillingHelper billingHelper, int paramInt)
  {
    mode = paramInt;
    target = billingHelper;
  }
  
  @Override
  public final void run()
  {
    switch (mode)
    {
    case 0: 
    {
      ResultCallback localResultCallback = (ResultCallback)target.callback;
      if (localResultCallback != null) {
        localResultCallback.onFinished();
      }
      return;
    }
    default: 
    {
      ResultCallback localResultCallback = (ResultCallback)target.callback;
      if (localResultCallback != null) {
        localResultCallback.onFailed();
      }
      return;
    }
    }
  }
}
