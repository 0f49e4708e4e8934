/*
 * A single Runnable that performs one of many small unrelated jobs, chosen by the mode given to
 * the constructor. The two constructor objects are cast to whatever types that mode needs, so a
 * mode paired with objects of the wrong types fails with a ClassCastException. Several modes wrap
 * the caller's work in try/finally or try/catch so that a failure does not skip the step that must
 * follow it. Values with no case of their own, such as 0 and 9 to 11, fall through to the default
 * branch.
 */
package app.tasks;

import actions.ActionCallback;

import ads.AdManager;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.StrictMode;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SharedLists;

import base.StringFormatUtil;

import billing.OfferDetails;
import billing.PurchaseResult;

import bindings.ProceedListener;
import bindings.ResultProducer;
import bindings.ShareSignalStrengthResultBinding;

import checks.NullChecks;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.PurchaseScreenActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.ShareSignalStrengthResultActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.Tc;
import com.google.firebase.perf.metrics.AppStartTrace;

import completion.ResultSource;

import data.proto.MapMessageBuilder;
import data.proto.ProcessState;
import data.proto.TraceMetric;

import flags.FlagStore;

import fonts.TypefaceReceiver;

import futures.AbstractTask;

import history.SpeedHistoryRepository;

import hosts.Entry;
import hosts.EntryTask;
import hosts.Host;

import inject.ProviderHandler;
import inject.ValueProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import launchers.ActivityLauncher;

import locale.LanguageLocaleBinding;

import localization.LocaleListener;

import model.WorkKey;

import observers.StateObserver;

import pairs.PairConsumer;
import pairs.ValuePair;

import perf.PerfSettingsStore;

import perftime.ClockMark;

import providers.DeferredProvider;
import providers.ProviderSet;

import reports.ReportSender;

import serial.SerialTaskQueue;

import states.StateHolder;

import threads.SettableTask;
import threads.ThreadSettings;

import transport.SendPriority;

import transportruntime.SendContext;
import transportruntime.SendRuntime;

import views.TripleHolder;

import work.CompletionListener;
import work.JobStarter;
import work.StartToken;
import work.TaskProcessor;

public final class MultiTaskRunnable
  implements Runnable
{
  public final int mode;
  public final Object second;
  /**
   * This holds the constructor's first object and second holds its second; their types depend
   * entirely on the mode.
   */
  public final Object sourceLambdaInstance;
  
  public MultiTaskRunnable(int paramInt, Object paramObject1, Object paramObject2)
  {
    mode = paramInt;
    sourceLambdaInstance = paramObject1;
    second = paramObject2;
  }
  
  /**
   * While the set's values list is null, the provider is only kept in pendingProviders. Once
   * values exists, the provider is resolved at once with get(). Both paths hold the set's lock.
   */
  private final void addProvider()
  {
    ProviderSet localProviderSet = (ProviderSet)sourceLambdaInstance;
    ValueProvider localValueProvider = (ValueProvider)second;
    synchronized (localProviderSet)
    {
      if (localProviderSet.values == null) {
        localProviderSet.pendingProviders.add(localValueProvider);
      } else {
        localProviderSet.values.add(localValueProvider.get());
      }
    }
  }
  
  /**
   * Every listener is told the work key finished, with false as the second argument. The
   * processor's lock is held for the whole loop, so code that takes the same lock cannot change
   * the list meanwhile.
   */
  private final void notifyListeners()
  {
    TaskProcessor localTaskProcessor = (TaskProcessor)sourceLambdaInstance;
    WorkKey localWorkKey = (WorkKey)second;
    synchronized (localTaskProcessor.lock)
    {
      for (CompletionListener localListener : (ArrayList<CompletionListener>)localTaskProcessor.listeners) {
        localListener.onExecuted(localWorkKey, false);
      }
    }
  }
  
  @Override
  public final void run()
  {
    switch (mode)
    {
    // scheduleNext is in finally so the queue still advances when the task throws; the exception
    // itself still propagates.
    case 1: 
    {
      Runnable localRunnable = (Runnable)sourceLambdaInstance;
      SerialTaskQueue localQueue = (SerialTaskQueue)second;
      try
      {
        localRunnable.run();
      }
      finally
      {
        localQueue.scheduleNext();
      }
      return;
    }
    case 2: 
      ((ProceedListener)sourceLambdaInstance).proceed((Intent)second);
      return;
    case 3: 
    {
      ResultSource localResultSource = (ResultSource)second;
      ResultProducer localProducer = (ResultProducer)sourceLambdaInstance;
      // The producer's value completes the source; an Exception from produce() fails the source's
      // task instead, so the waiter gets an outcome either way.
      try
      {
        localResultSource.setResult(localProducer.produce());
      }
      catch (Exception localException)
      {
        localResultSource.task.fail(localException);
      }
      return;
    }
    case 4: 
      ((TypefaceReceiver)sourceLambdaInstance).onFontLoaded((Typeface)second);
      return;
    case 5: 
    {
      PerfSettingsStore localStore = (PerfSettingsStore)sourceLambdaInstance;
      Context localContext = (Context)second;
      // The preferences are opened in private mode (0) only once, and only when a context is
      // given; later runs see prefs already set and do nothing.
      if ((localStore.prefs == null) && (localContext != null)) {
        localStore.prefs = localContext.getSharedPreferences("FirebasePerfSharedPrefs", 0);
      }
      return;
    }
    case 6: 
    {
      ClockMark localStartMark = AppStartTrace.t0;
      AppStartTrace localAppStartTrace = (AppStartTrace)sourceLambdaInstance;
      // The builder is built into a TraceMetric and logged through the trace's Y field with the
      // FOREGROUND_BACKGROUND state.
      TraceMetric localTraceMetric = (TraceMetric)((MapMessageBuilder)second).build();
      ProcessState localProcessState = ProcessState.FOREGROUND_BACKGROUND;
      localAppStartTrace.Y.log(localTraceMetric, localProcessState);
      return;
    }
    case 7: 
    {
      PairConsumer localConsumer = (PairConsumer)sourceLambdaInstance;
      ValuePair localPair = (ValuePair)second;
      // The pair is unpacked so the consumer receives its two halves as separate arguments.
      localConsumer.accept(localPair.first, localPair.second);
      return;
    }
    case 8: 
    {
      SpeedHistoryRepository localRepository = (SpeedHistoryRepository)sourceLambdaInstance;
      Activity localActivity = (Activity)second;
      try
      {
        // A failed refresh is only printed, so onActivityReady still runs for the same activity.
        localRepository.refresh(localActivity);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      boolean bool = AdManager.initialized;
      AdManager.onActivityReady(localActivity);
      return;
    }
    case 12: 
    {
      Host localHost = (Host)sourceLambdaInstance;
      Entry localEntry = (Entry)second;
      // The entry is paired with its host before being registered in that host's registry.
      EntryTask localEntryTask = new EntryTask(localEntry, localHost);
      localHost.registry.register(localEntryTask);
      return;
    }
    case 13: 
    {
      DeferredProvider localProvider = (DeferredProvider)sourceLambdaInstance;
      ValueProvider localValueProvider = (ValueProvider)second;
      // The provider is one-shot: a first call finds EMPTY and goes ahead, and a second call finds
      // the delegate already set and throws.
      if (localProvider.delegate != DeferredProvider.EMPTY) {
        throw new IllegalStateException("provide() can be called only once.");
      }
      ProviderHandler localHandler;
      // The handler is taken and cleared and the delegate is set together under the lock. The
      // handler is then called outside the lock.
      synchronized (localProvider)
      {
        localHandler = localProvider.handler;
        localProvider.handler = null;
        localProvider.delegate = localValueProvider;
      }
      localHandler.onAvailable(localValueProvider);
      return;
    }
    case 14: 
      addProvider();
      return;
    case 15: 
    {
      ThreadSettings localSettings = (ThreadSettings)sourceLambdaInstance;
      // The priority and the optional StrictMode policy are applied to the current thread before
      // the wrapped Runnable runs, so it runs under them; a null policy leaves the thread's policy
      // unchanged.
      android.os.Process.setThreadPriority(localSettings.priority);
      StrictMode.ThreadPolicy localPolicy = localSettings.threadPolicy;
      if (localPolicy != null) {
        StrictMode.setThreadPolicy(localPolicy);
      }
      ((Runnable)second).run();
      return;
    }
    case 16: 
    {
      Callable localCallable = (Callable)sourceLambdaInstance;
      // The callable's result, or the Exception it throws, completes the SettableTask held as the
      // ActionCallback's future.
      AbstractTask localTask = (SettableTask)((ActionCallback)second).future;
      try
      {
        localTask.set(localCallable.call());
      }
      catch (Exception localException)
      {
        localTask.setException(localException);
      }
      return;
    }
    case 17: 
      notifyListeners();
      return;
    // Same as mode 1, but with the objects reversed: the queue comes first and the Runnable
    // second.
    case 18: 
    {
      Runnable localRunnable = (Runnable)second;
      SerialTaskQueue localQueue = (SerialTaskQueue)sourceLambdaInstance;
      try
      {
        localRunnable.run();
      }
      finally
      {
        localQueue.scheduleNext();
      }
      return;
    }
    case 19: 
      ((JobStarter)((Tc)sourceLambdaInstance).c).stopWork((StartToken)second, 3);
      return;
    case 20: 
      ((FlagStore)sourceLambdaInstance).put((String)second, Boolean.FALSE);
      return;
    case 21: 
    {
      LanguageLocaleBinding localBinding = (LanguageLocaleBinding)sourceLambdaInstance;
      ((LocaleListener)localBinding.listener).onLocalesChanged((String)localBinding.languageCode, (List)second);
      return;
    }
    case 22: 
    {
      Iterator localIterator = ((List)sourceLambdaInstance).iterator();
      // Every observer in the list receives the holder's state, read afresh for each one.
      while (localIterator.hasNext()) {
        ((StateObserver)localIterator.next()).onChanged(((StateHolder)second).state);
      }
      return;
    }
    case 23: 
    {
      ReportSender localSender = (ReportSender)sourceLambdaInstance;
      try
      {
        TripleHolder localHolder = localSender.transport;
        SendPriority localPriority = SendPriority.HIGHEST;
        // The send context is copied with HIGHEST priority before the upload.
        SendContext localContext = ((SendContext)localHolder.first).withPriority(localPriority);
        SendRuntime.getInstance().uploader.upload(localContext, 1);
      }
      catch (Exception localException) {}
      ((CountDownLatch)second).countDown();
      return;
    }
    default: 
    {
      int i = JobInfoSchedulerService.X;
      ((JobInfoSchedulerService)sourceLambdaInstance).jobFinished((JobParameters)second, false);
      return;
    }
    }
  }
}
