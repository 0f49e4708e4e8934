/*
 * A two-argument suspend block that runTransactionImpl launches, holding the client it was made
 * for. create copies the block with a new continuation. invoke casts its first argument to
 * TaskScope and builds a copy bound to the second, then hands EmptyResult.VALUE to m0_2.q.
 * invokeSuspend hands its argument straight to m0_2.q.
 */
package app.measurement;

import com.google.android.gms.internal.play_billing.m0_2;

import coroutinecore.TaskScope;
import coroutines.Resumable;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import runtime.EmptyResult;

public final class MeasurementContinuation
  extends SuspendBlock
  implements TwoArgFunction
{
  public final MeasurementClient measurementClient;
  
  public MeasurementContinuation(MeasurementClient measurementClient, Resumable continuation)
  {
    // Arity 2 matches the two arguments that invoke takes.
    super(2, continuation);
    this.measurementClient = measurementClient;
  }
  
  @Override
  public final Resumable create(Resumable continuation, Object paramObject)
  {
    return new MeasurementContinuation(measurementClient, continuation);
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    TaskScope localTaskScope = (TaskScope)paramObject1;
    create((Resumable)paramObject2, localTaskScope);
    m0_2.q(EmptyResult.VALUE);
    throw null;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    m0_2.q(paramObject);
    throw null;
  }
}
