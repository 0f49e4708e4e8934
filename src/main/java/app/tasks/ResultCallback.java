/*
 * Receives billing outcomes: a failure, a completion, or the loaded product details.
 */
package app.tasks;

import com.android.billingclient.api.ProductDetails;

public abstract interface ResultCallback
{
  public abstract void onFailed();
  
  public abstract void onFinished();
  
  public abstract void onResult(ProductDetails paramPurchaseResult);
}
