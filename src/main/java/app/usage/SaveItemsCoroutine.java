package app.usage;

import F5.r_2;

import L5.g_2;

import T5.p_2;

import U5.h_2;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.UsageResultCallback;
import com.google.android.gms.internal.play_billing.m0_2;

import java.util.ArrayList;

// Coroutine body that hands the items and the label to the callback.
public final class SaveItemsCoroutine extends g_2 implements p_2 {
   public final UsageResultCallback host;
   public final ArrayList items;
   public final String wifiLabel;

   /**
    * The 2 passed to super is the arity, matching the two-argument h.
    */
   public SaveItemsCoroutine(UsageResultCallback host, ArrayList items, String wifiLabel, J5.d_2 completion) {
      super(2, completion);
      this.host = host;
      this.items = items;
      this.wifiLabel = wifiLabel;
   }

   @Override
   public final Object h(Object scope, Object completion) {
      // Runs a fresh copy bound to the given continuation.
      SaveItemsCoroutine coroutine = (SaveItemsCoroutine) k((J5.d_2) completion, scope);
      r_2 unit = r_2.a;
      coroutine.n(unit);
      return unit;
   }

   @Override
   public final J5.d_2 k(J5.d_2 completion, Object value) {
      ArrayList items = this.items;
      return new SaveItemsCoroutine(host, items, wifiLabel, completion);
   }

   @Override
   public final Object n(Object result) {
      // Runs first, presumably to raise a failure carried in result before the callback is called.
      m0_2.q(result);
      String label = wifiLabel;
      // Called on the label just before the callback with no use of its result, so it looks like a
      // null check that stops a null label reaching host.
      h_2.b(label);
      host.invoke(items, label);
      return r_2.a;
   }
}
