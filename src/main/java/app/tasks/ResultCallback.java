package app.tasks;

import billing.PurchaseResult;

public abstract interface ResultCallback
{
  public abstract void onFailed();
  
  public abstract void onFinished();
  
  public abstract void onResult(PurchaseResult paramPurchaseResult);
}
