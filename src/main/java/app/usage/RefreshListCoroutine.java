package app.usage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.UsageResultCallback;

import java.util.ArrayList;

// Coroutine body that hands an empty list and an empty label to the callback.
public final class RefreshListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UsageResultCallback host;

   /**
    * The 2 passed to super is the arity, matching the two-argument invoke.
    */
   public RefreshListCoroutine(UsageResultCallback host, Continuation completion) {
      super(2, completion);
      this.host = host;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs a fresh copy bound to the given continuation.
      RefreshListCoroutine coroutine = (RefreshListCoroutine) create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RefreshListCoroutine(host, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // A new list on every run means the callback never shares one between calls.
      ArrayList items = new ArrayList<>();
      host.invoke(items, "");
      return Unit.INSTANCE;
   }
}
