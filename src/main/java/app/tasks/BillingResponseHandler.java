package app.tasks;

import billing.BillingConnection;
import billing.BillingOutcome;
import billing.ProductItem;

import billingparams.ProductQuery;
import billingparams.TimeoutTask;

import billingtasks.QueryTask;

import bindings.ShareSignalStrengthResultBinding;

import builders.ParamsBuilder;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.BaseActivity;
import com.google.android.gms.internal.play_billing.o_2;
import com.google.android.gms.internal.play_billing.q_2;
import com.google.android.gms.internal.play_billing.u_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import settings.AppPreferences;

public final class BillingResponseHandler
{
  public final int mode;
  public final ShareSignalStrengthResultBinding target;
  
  public BillingResponseHandler(ShareSignalStrengthResultBinding paramShareSignalStrengthResultBinding, int paramInt)
  {
    mode = paramInt;
    target = paramShareSignalStrengthResultBinding;
  }
  
  public void onProductDetailsResult(BillingOutcome paramBillingOutcome, List paramList)
  {
    ShareSignalStrengthResultBinding localBinding = target;
    switch (mode)
    {
    case 1: 
      if ((paramBillingOutcome.responseCode == 0) && (!localBinding.isClosed()))
      {
        BillingConnection localConnection = (BillingConnection)localBinding.content;
        BillingResponseHandler localHandler = new BillingResponseHandler(localBinding, 2);
        if (BillingConnection.submitWithTimeout(new QueryTask(localConnection, localHandler, "inapp"), 30000L, new TimeoutTask(localConnection, localHandler, 29, false), localConnection.getTimeoutHandler(), localConnection.getWorkerExecutor()) == null)
        {
          BillingOutcome localOutcome = localConnection.disconnectedResult();
          localConnection.logError(25, 9, localOutcome);
          o_2 localImmutableList = q_2.Y;
          localHandler.onProductDetailsResult(localOutcome, u_2.b0);
        }
      }
      return;
    default: 
      if ((paramBillingOutcome.responseCode != 0) || (!localBinding.handlePurchases(paramList)))
      {
        ((AppPreferences)localBinding.appPreferences).setPaidVersion(false);
        DelayedCallbackRunner localRunner = new DelayedCallbackRunner(localBinding, 1);
        ((BaseActivity)localBinding.activity).runOnUiThread(localRunner);
        if (!localBinding.isClosed())
        {
          ArrayList<ProductItem> localArrayList = new ArrayList<>();
          localArrayList.add(new ProductItem());
          ParamsBuilder localBuilder = new ParamsBuilder(19);
          if (localArrayList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
          }
          HashSet<String> localHashSet = new HashSet<>();
          for (ProductItem localProductItem : localArrayList) {
            localHashSet.add("inapp");
          }
          if (localHashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
          }
          if ((localBuilder.productList = q_2.q(localArrayList)) == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
          }
          ProductQuery localQuery = new ProductQuery(localBuilder);
          ((BillingConnection)localBinding.content).queryProductDetails(localQuery, new BillingResponseHandler(localBinding, 3));
        }
      }
      return;
    }
  }
  
  public void onPurchaseResult(BillingOutcome paramBillingOutcome)
  {
    ShareSignalStrengthResultBinding localShareSignalStrengthResultBinding = target;
    if (paramBillingOutcome.responseCode == 0)
    {
      ((AppPreferences)localShareSignalStrengthResultBinding.appPreferences).setPaidVersion(true);
      DelayedCallbackRunner localRunner = new DelayedCallbackRunner(localShareSignalStrengthResultBinding, 0);
      ((BaseActivity)localShareSignalStrengthResultBinding.activity).runOnUiThread(localRunner);
    }
  }
}
