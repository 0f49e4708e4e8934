/*
 * Adapts the platform MeasurementManager to suspend-style calls that take a Resumable and return
 * either the suspension marker or a value. Each public method only forwards to a static Impl
 * helper, passing the client as the first argument. getStatus, registerSource and registerTrigger
 * create a SuspendedCall around the caller's continuation and call prepare(). They then hand the
 * manager an ExecutorSwitch(0) and a ContinuationReceiver wrapping that call, and return
 * getResult(). The only state is the manager fixed at construction. runTransaction instead
 * launches a MeasurementContinuation inside a ScopedTask built from the caller's continuation and
 * its context.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import checks.NullChecks;
import coroutinecore.SuspendedCall;
import coroutines.Resumable;
import receivers.ContinuationReceiver;
import runners.PingRunner;
import runtime.EmptyResult;
import scopes.ScopedTask;
import suspension.SuspendMarker;

public abstract class MeasurementClient
{
  /**
   * Set once in the constructor; every helper reads it from the client passed in, so subclasses
   * share one manager per instance.
   */
  public final MeasurementManager measurementManager;
  
  public MeasurementClient(MeasurementManager paramMeasurementManager)
  {
    // The manager is checked under the name "mMeasurementManager" before it is stored, since every
    // call later dereferences it.
    NullChecks.checkParameter("mMeasurementManager", paramMeasurementManager);
    measurementManager = paramMeasurementManager;
  }
  
  public static Object deleteRegistrationsImpl(MeasurementClient measurementClient, DeletionRequest paramDeletionRequest, Resumable continuation)
  {
    new SuspendedCall(1, android.support.v4.media.session.a_2.f(continuation)).prepare();
    MeasurementManager localMeasurementManager = measurementClient.measurementManager;
    throw null;
  }
  
  public static Object getStatusImpl(MeasurementClient measurementClient, Resumable continuation)
  {
    SuspendedCall localSuspendedCall = new SuspendedCall(1, android.support.v4.media.session.a_2.f(continuation));
    // prepare() runs before the manager gets the receiver, so the call is ready before any answer
    // can arrive.
    localSuspendedCall.prepare();
    // ExecutorSwitch(0) runs the receiver directly on the thread that delivers the answer, with no
    // hop to the disk executor.
    measurementClient.measurementManager.getMeasurementApiStatus(new ExecutorSwitch(0), new ContinuationReceiver(localSuspendedCall));
    // The result goes back unchanged, whether it is the suspension marker or the status value
    // itself.
    return localSuspendedCall.getResult();
  }
  
  public static Object registerSourceImpl(MeasurementClient measurementClient, Uri paramUri, InputEvent paramInputEvent, Resumable continuation)
  {
    SuspendedCall localSuspendedCall = new SuspendedCall(1, android.support.v4.media.session.a_2.f(continuation));
    localSuspendedCall.prepare();
    // Same executor and receiver pattern as getStatusImpl, with the source URI and input event
    // passed through as given.
    measurementClient.measurementManager.registerSource(paramUri, paramInputEvent, new ExecutorSwitch(0), new ContinuationReceiver(localSuspendedCall));
    Object localObject = localSuspendedCall.getResult();
    // The suspension marker must reach the caller unchanged so it waits for the receiver to resume
    // it; any other result is dropped and replaced by EmptyResult.VALUE, since registration has no
    // value to return.
    if (localObject == SuspendMarker.COROUTINE_SUSPENDED) {
      return localObject;
    }
    return EmptyResult.VALUE;
  }
  
  public static Object registerTriggerImpl(MeasurementClient measurementClient, Uri paramUri, Resumable continuation)
  {
    SuspendedCall localSuspendedCall = new SuspendedCall(1, android.support.v4.media.session.a_2.f(continuation));
    localSuspendedCall.prepare();
    measurementClient.measurementManager.registerTrigger(paramUri, new ExecutorSwitch(0), new ContinuationReceiver(localSuspendedCall));
    Object localObject = localSuspendedCall.getResult();
    // Same rule as registerSourceImpl: the marker is passed through, and anything else becomes
    // EmptyResult.VALUE.
    if (localObject == SuspendMarker.COROUTINE_SUSPENDED) {
      return localObject;
    }
    return EmptyResult.VALUE;
  }
  
  public static Object registerWebSourceImpl(MeasurementClient measurementClient, WebSourceRequest paramWebSourceRequest, Resumable continuation)
  {
    new SuspendedCall(1, android.support.v4.media.session.a_2.f(continuation)).prepare();
    MeasurementManager localMeasurementManager = measurementClient.measurementManager;
    throw null;
  }
  
  public static Object registerWebTriggerImpl(MeasurementClient measurementClient, WebTriggerRequest paramWebTriggerRequest, Resumable continuation)
  {
    new SuspendedCall(1, android.support.v4.media.session.a_2.f(continuation)).prepare();
    MeasurementManager localMeasurementManager = measurementClient.measurementManager;
    throw null;
  }
  
  public static Object runTransactionImpl(MeasurementClient measurementClient, TransactionRequest paramTransactionRequest, Resumable continuation)
  {
    // The block is created with no continuation; its create method makes a copy bound to whatever
    // continuation it is given.
    MeasurementContinuation localMeasurementContinuation = new MeasurementContinuation(measurementClient, null);
    // The scope is tied to the caller's continuation and uses that continuation's context.
    ScopedTask localScopedTask = new ScopedTask(continuation, continuation.getContext());
    // The scoped task is passed as both of the first two arguments, and a marker result means the
    // transaction is still running.
    Object localObject = PingRunner.launch(localScopedTask, localScopedTask, localMeasurementContinuation);
    if (localObject == SuspendMarker.COROUTINE_SUSPENDED) {
      return localObject;
    }
    return EmptyResult.VALUE;
  }
  
  /**
   * The instance methods add nothing beyond passing this, so behaviour lives only in the static
   * helpers.
   */
  public Object deleteRegistrations(DeletionRequest paramDeletionRequest, Resumable continuation)
  {
    return deleteRegistrationsImpl(this, paramDeletionRequest, continuation);
  }
  
  public Object getStatus(Resumable continuation)
  {
    return getStatusImpl(this, continuation);
  }
  
  public Object registerSource(Uri paramUri, InputEvent paramInputEvent, Resumable continuation)
  {
    return registerSourceImpl(this, paramUri, paramInputEvent, continuation);
  }
  
  public Object registerTrigger(Uri paramUri, Resumable continuation)
  {
    return registerTriggerImpl(this, paramUri, continuation);
  }
  
  public Object registerWebSource(WebSourceRequest paramWebSourceRequest, Resumable continuation)
  {
    return registerWebSourceImpl(this, paramWebSourceRequest, continuation);
  }
  
  public Object registerWebTrigger(WebTriggerRequest paramWebTriggerRequest, Resumable continuation)
  {
    return registerWebTriggerImpl(this, paramWebTriggerRequest, continuation);
  }
  
  public Object runTransaction(TransactionRequest paramTransactionRequest, Resumable continuation)
  {
    return runTransactionImpl(this, paramTransactionRequest, continuation);
  }
}
