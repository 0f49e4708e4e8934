package app.usage;

import F5.r_2;

import L5.g_2;

import T5.p_2;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.UsageResultCallback;
import com.google.android.gms.internal.play_billing.m0_2;

import java.util.ArrayList;

// Coroutine body that hands an empty list and an empty label to the callback.
public final class RefreshListCoroutine extends g_2 implements p_2 {
   public final UsageResultCallback host;

   /**
    * The 2 passed to super is the arity, matching the two-argument h.
    */
   public RefreshListCoroutine(UsageResultCallback host, J5.d_2 completion) {
      super(2, completion);
      this.host = host;
   }

   @Override
   public final Object h(Object scope, Object completion) {
      // Runs a fresh copy bound to the given continuation.
      RefreshListCoroutine coroutine = (RefreshListCoroutine) k((J5.d_2) completion, scope);
      r_2 unit = r_2.a;
      coroutine.n(unit);
      return unit;
   }

   @Override
   public final J5.d_2 k(J5.d_2 completion, Object value) {
      return new RefreshListCoroutine(host, completion);
   }

   @Override
   public final Object n(Object result) {
      m0_2.q(result);
      // A new list on every run means the callback never shares one between calls.
      ArrayList items = new ArrayList<>();
      host.invoke(items, "");
      return r_2.a;
   }
}
