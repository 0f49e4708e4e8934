package app.tasks;

import app.billing.ShareSignalStrengthResultBinding;

public final class DelayedCallbackRunner
  implements Runnable
{
  public final int mode;
  public final ShareSignalStrengthResultBinding target;
  
  public DelayedCallbackRunner(ShareSignalStrengthResultBinding paramShareSignalStrengthResultBinding, int paramInt)
  {
    mode = paramInt;
    target = paramShareSignalStrengthResultBinding;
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
