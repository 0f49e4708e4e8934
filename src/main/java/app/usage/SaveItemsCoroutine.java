package app.usage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.UsageResultCallback;

import java.util.ArrayList;

// Coroutine body that hands the items and the label to the callback.
public final class SaveItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UsageResultCallback host;
   public final ArrayList items;
   public final String wifiLabel;

   /**
    * The 2 passed to super is the arity, matching the two-argument invoke.
    */
   public SaveItemsCoroutine(UsageResultCallback host, ArrayList items, String wifiLabel, Continuation completion) {
      super(2, completion);
      this.host = host;
      this.items = items;
      this.wifiLabel = wifiLabel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs a fresh copy bound to the given continuation.
      SaveItemsCoroutine coroutine = (SaveItemsCoroutine) create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SaveItemsCoroutine(host, items, wifiLabel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Runs first, presumably to raise a failure carried in result before the callback is called.
      ResultKt.throwOnFailure(result);
      String label = wifiLabel;
      // Called on the label just before the callback with no use of its result, so it looks like a
      // null check that stops a null label reaching host.
      Intrinsics.checkNotNull(label);
      host.invoke(items, label);
      return Unit.INSTANCE;
   }
}
