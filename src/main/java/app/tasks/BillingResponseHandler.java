/*
 * A single listener class serves three billing client callbacks, and the mode given at
 * construction picks the next step in a chain. A mode 1 purchases answer starts a new INAPP
 * purchases query with a mode 2 handler. In any other mode, a failing purchases answer clears the
 * paid flag and reports failure on the UI thread, then queries product details with a mode 3
 * handler. Results reach the UI only through the helper's activity and callback, and each
 * follow-up query is skipped once the helper reports it is released.
 */
package app.tasks;

import app.billing.BillingHelper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import settings.AppPreferences;

/**
 * The billing helper's store answers, by mode: 1 the owned purchases after setup (asks again for mode
 * 2), 2 the owned purchases that decide the paid state, 3 the product details with the price; in any
 * mode an acknowledged purchase makes the app paid.
 */
public final class BillingResponseHandler
  implements PurchasesResponseListener, ProductDetailsResponseListener, AcknowledgePurchaseResponseListener
{
  public final int mode;
  public final BillingHelper target;
  
  public BillingResponseHandler(BillingHelper billingHelper, int paramInt)
  {
    mode = paramInt;
    target = billingHelper;
  }
  
  @Override
  public void onQueryPurchasesResponse(BillingResult paramBillingOutcome, List<Purchase> paramList)
  {
    BillingHelper localBinding = target;
    switch (mode)
    {
    case 1: 
      // A non-zero response code or a released helper ends the chain here without telling the
      // callback anything.
      if ((paramBillingOutcome.getResponseCode() == 0) && (!localBinding.isReleased()))
      {
        BillingResponseHandler localHandler = new BillingResponseHandler(localBinding, 2);
        localBinding.client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), localHandler);
      }
      return;
    default: 
      // Because of short-circuiting, handlePurchases is not called when the code is non-zero.
      // Either an error code or a false result from handlePurchases counts as not paid.
      if ((paramBillingOutcome.getResponseCode() != 0) || (!localBinding.handlePurchases(paramList)))
      {
        AppPreferences.setPaidVersion(false);
        // Mode 1 of the runner calls onFailed on the UI thread.
        DelayedCallbackRunner localRunner = new DelayedCallbackRunner(localBinding, 1);
        ((BaseActivity)localBinding.activity).runOnUiThread(localRunner);
        // The price is still fetched after the failure report, so the callback can receive product
        // details after onFailed.
        if (!localBinding.isReleased())
        {
          ArrayList<QueryProductDetailsParams.Product> localArrayList = new ArrayList<>();
          // The query asks for exactly one product: the helper's PRODUCT_ID as an INAPP item.
          localArrayList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(BillingHelper.PRODUCT_ID).setProductType(BillingClient.ProductType.INAPP).build());
          QueryProductDetailsParams localQuery = QueryProductDetailsParams.newBuilder().setProductList(localArrayList).build();
          localBinding.client.queryProductDetailsAsync(localQuery, new BillingResponseHandler(localBinding, 3));
        }
      }
      return;
    }
  }

  /** The product is handed to the callback on the UI thread; an empty answer leaves it without one. */
  @Override
  public void onProductDetailsResponse(BillingResult paramBillingOutcome, List<ProductDetails> paramList)
  {
    BillingHelper localBinding = target;
    if ((paramBillingOutcome.getResponseCode() == 0) && (paramList != null) && (!paramList.isEmpty()))
    {
      // Only the first entry is delivered, and a non-zero code or a null list delivers nothing.
      ProductDetails second = paramList.get(0);
      ((BaseActivity)localBinding.activity).runOnUiThread(() -> {
      // The callback is read when the lambda runs on the UI thread, not when the answer arrives,
      // so a callback cleared in between is skipped.
      ResultCallback localResultCallback = (ResultCallback)localBinding.callback;
      if (localResultCallback != null) {
        localResultCallback.onResult(second);
      }
      });
    }
  }
  
  @Override
  public void onAcknowledgePurchaseResponse(BillingResult paramBillingOutcome)
  {
    BillingHelper localShareSignalStrengthResultBinding = target;
    // A non-zero code leaves the paid flag as it was and reports nothing.
    if (paramBillingOutcome.getResponseCode() == 0)
    {
      AppPreferences.setPaidVersion(true);
      // Mode 0 of the runner calls onFinished on the UI thread.
      DelayedCallbackRunner localRunner = new DelayedCallbackRunner(localShareSignalStrengthResultBinding, 0);
      ((BaseActivity)localShareSignalStrengthResultBinding.activity).runOnUiThread(localRunner);
    }
  }
}
