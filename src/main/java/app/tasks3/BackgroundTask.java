/*
 * Runs one of many small jobs on whatever thread executes it. The final taskId picks the job, and
 * its inputs sit in three untyped slots that each branch casts to the types it expects. The
 * branches cover several kinds of work: replaying an activity lifecycle, posting a callable's
 * result to a handler, routing messaging actions and consent forms, forwarding measurement events
 * and queued upload batches to a ServiceRegistry, fetching an app instance id, finishing a job,
 * pacing crash report sends and handing work to a Coordinator. The typed constructors fix the id
 * and slot layout for their job, while the generic ones leave both to the caller. Several branches
 * block the running thread, on a FutureTask, a monitor or a sleep.
 */
package app.tasks3;

import hosting.ActivityHost;
import hosting.ScanBuffer;

import viewsupport.EventData;
import viewsupport.ViewProperty;

import consent.ConsentAction;
import consent.ConsentActionTask;
import consent.ConsentDialog;
import consent.ConsentFormFactory;
import consent.ConsentFormLoader;
import consent.ConsentHandlers;
import consent.ConsentHost;
import consent.ConsentResult;
import consent.FormResources;

import android.animation.ValueAnimator;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.internal.C_2;
import com.google.android.gms.internal.measurement.D_2;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.P;
import com.google.android.gms.internal.play_billing.F0_2;

import app.adapter2.AppIdFetcher;
import analytics.AppInstanceClient;
import app.adapter2.AppMeasurementHelper;
import analytics.AppMeasurementStore;
import analytics.BackoffState;
import analytics.BatchRecord;
import analytics.BatchStore;
import app.adapter2.CallbackAdapter;
import analytics.ClientInfo;
import app.adapter2.ConsentManager;
import app.adapter2.ConsentType;
import analytics.Event;
import analytics.EventConverter;
import analytics.EventEntry;
import analytics.EventHolder;
import analytics.EventParams;
import app.adapter2.EventUploader;
import analytics.JobCompletionHandler;
import analytics.MeasurementCore;
import app.adapter2.ServiceLogger;
import app.adapter2.ServiceRegistry;
import app.adapter2.SharedPrefsStore;
import app.adapter2.TaskRunnerHelper;
import analytics.UploadRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import billing.AccountAccessorProxy;

import pending.CompletionSource;
import pending.PendingTask;

import results.ResultCallable;
import results.ResultHolder;

import app.measurement2.DispatchTask;

import callbacks.ViewCallback;

import wifi.WifiScanTask;

import app.settings.DeviceNetworkSettings;

import actions.ActionCallback;

import text.StringFormatUtil;

import listeners.ConsentListenerFactory;

import status.ConsentStatusSource;

import app.task.wrapper.SpeedHistoryRepository;

import library.version.MultiTypeDelegate;

import app.components.HistoryActivityBinding;

import dependencies.ConsentDependency;

import clock.WallClock;

import reporting.ReportQueue;

import reports.CrashReport;

import coordination.Coordinator;

import completion.Completion;

import sources.SourceEvent;

// One runnable for many small jobs: taskId picks the job, the three slots hold its arguments.
public final class BackgroundTask implements Runnable {
    /**
     * Fixed at construction and read once per run() to pick the switch branch. Any value without
     * its own case, such as 4, falls to the default branch, which hands work to
     * Coordinator.handleSource.
     */
    public final int taskId;
    /**
     * The slots are public and untyped, and each branch casts them. An object of the wrong type
     * fails with ClassCastException only when run() reaches that cast.
     */
    public Object primary;
    public Object secondary;
    public Object context;

    /**
     * Uses id 2 and leaves every slot null. primary, secondary and context must be assigned
     * through the public fields before run(), which casts them to ResultCallable, ResultHolder and
     * Handler.
     */
    public BackgroundTask() {
        taskId = 2;
    }

    /**
     * The arguments land in primary, secondary and context in the order given, and the caller
     * chooses taskId, so the slot contents must match that id's branch.
     */
    public BackgroundTask(Object first, Object second, Object third, int taskId) {
        this.taskId = taskId;
        this.primary = first;
        this.secondary = second;
        this.context = third;
    }

    /**
     * Works like the four-argument form, except that the context object comes first, followed by
     * primary and secondary.
     */
    public BackgroundTask(Object third, Object first, Object second, int taskId, boolean swapped) {
        this.taskId = taskId;
        primary = first;
        secondary = second;
        context = third;
    }

    /**
     * requireNonNull makes a missing helper fail here, at construction, rather than later on the
     * thread that runs the task. The constructors for ids 8, 9 and 10 follow the same pattern.
     */
    public BackgroundTask(TaskRunnerHelper helper, EventEntry entry, ClientInfo info) {
        taskId = 7;
        this.primary = entry;
        this.secondary = info;
        this.context = Objects.requireNonNull(helper);
    }

    public BackgroundTask(TaskRunnerHelper helper, Event event, ClientInfo info) {
        taskId = 8;
        this.primary = event;
        this.secondary = info;
        this.context = Objects.requireNonNull(helper);
    }

    public BackgroundTask(TaskRunnerHelper helper, Event event, String origin) {
        taskId = 9;
        this.primary = event;
        this.secondary = origin;
        this.context = Objects.requireNonNull(helper);
    }

    public BackgroundTask(TaskRunnerHelper helper, EventHolder holder, ClientInfo info) {
        taskId = 10;
        this.primary = holder;
        this.secondary = info;
        this.context = Objects.requireNonNull(helper);
    }

    /**
     * Id 12 expects the AtomicReference that fetchAppInstanceId fills and notifies on. The
     * uploader must be non-null.
     */
    public BackgroundTask(EventUploader uploader, AtomicReference reference, ClientInfo info) {
        taskId = 12;
        this.primary = reference;
        this.secondary = info;
        this.context = Objects.requireNonNull(uploader);
    }

    /**
     * Builds the id-3 job: attach the callback to the view, then start the animator.
     */
    public BackgroundTask(View view, ViewProperty property, ViewCallback callback, ValueAnimator animator) {
        taskId = 3;
        primary = view;
        secondary = callback;
        context = animator;
    }

    /**
     * Dispatches on taskId with switch arrows, so one branch runs and nothing falls through.
     * Exceptions not caught inside a branch propagate to whoever called run().
     */
    @Override
    public final void run() {

        switch (taskId) {
            case 0 -> {
                // Both branches read the same wrapped intent; the latch is taken from context and
                // the Context from primary.
                IntentEnvelope envelope = (IntentEnvelope) secondary;
                Intent intent = envelope.intent;

                String messageId = intent.getStringExtra("google.message_id");
                // The google.message_id extra is preferred and message_id is the fallback. With
                // neither, or only an empty one, no request is sent; the latch in context is still
                // handed to a CountDownCallback on the task from H1_2.s(null), as in the other
                // branch.
                if (TextUtils.isEmpty(messageId != null ? messageId : intent.getStringExtra("message_id"))) {
                    PendingTask emptyTask = H1_2.s(null);
                    CallerThreadExecutor executor = CallerThreadExecutor.INSTANCE;
                    CountDownLatch countDownLatch = (CountDownLatch) context;
                    emptyTask.addListener(executor, new CountDownCallback(countDownLatch));
                } else {
                    Bundle bundle = new Bundle();
                    String messageId1 = envelope.intent.getStringExtra("google.message_id");
                    // Repeats the same fallback so the bundle carries whichever id passed the
                    // emptiness check above.
                    bundle.putString("google.message_id", messageId1 == null ? envelope.intent.getStringExtra("message_id") : messageId1);
                    Intent intent1 = envelope.intent;
                    Object productId = null;
                    // The product id is boxed only when the extra exists. A missing extra is left
                    // out of the bundle instead of sending getIntExtra's default of 0.
                    if (intent1.hasExtra("google.product_id")) {
                        productId = intent1.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", (Integer) productId);
                    }
                    bundle.putBoolean("supports_message_handled", true);
                    PingTarget pingTarget = PingTarget.getInstance((Context) primary);
                    int requestId;
                    // Reserves a request id under the target's monitor so concurrent sends never
                    // share one. With nextRequestId at 5, this request uses 5 and the next caller
                    // gets 6.
                    synchronized (pingTarget) {
                        requestId = pingTarget.nextRequestId;
                        pingTarget.nextRequestId = requestId + 1;
                    }
                    MessengerRequest messengerRequest = new MessengerRequest(requestId, 2, bundle, 0);
                    // The latch listener is attached to the pending result of the send and runs on
                    // CallerThreadExecutor.
                    pingTarget.send(messengerRequest).addListener(CallerThreadExecutor.INSTANCE,
                            new CountDownCallback((CountDownLatch) context));
                }
            }
            case 1 -> {
                // Replays the recorded lifecycle state onto the host in ascending order. State 3
                // calls create, start and resume but not complete; state 0 or below calls nothing.
                ScanBuffer lifecycle = (ScanBuffer) context;
                int state = lifecycle.state;
                ActivityHost host = (ActivityHost) primary;
                if (state > 0) {
                    Bundle saved = (Bundle) lifecycle.savedState;
                    // The saved bundle is keyed by the string in secondary. With no saved state,
                    // or no entry under that key, create receives null.
                    Bundle val = saved != null ? saved.getBundle((String) secondary) : null;
                    host.create(val);
                }
                if (lifecycle.state >= 2) {
                    host.start();
                }
                if (lifecycle.state >= 3) {
                    host.resume();
                }
                if (lifecycle.state >= 4) {
                    host.complete();
                }
            }

            case 2 -> {
                Object result = null;
                // Any exception from the callable is swallowed and becomes a null result, so the
                // holder is still posted to the handler, just carrying null.
                try {
                    result = ((ResultCallable) primary).call();
                } catch (Exception e) {
                    result = null;
                }
                // DispatchTask id 16 carries the holder and the result onto the handler's thread.
                DispatchTask task = new DispatchTask(16, (ResultHolder) secondary, result);
                Handler handler = (Handler) context;
                handler.post(task);
            }
            case 3 -> {
                // The listener is attached before the animator starts, so it is already registered
                // when the animation begins.
                EventData.attachListener((View) primary,
                        (ViewCallback) secondary);
                ((ValueAnimator) context).start();
            }
            case 5 -> {
                // Routes a named action with JSON arguments to the handlers in context. An empty
                // or null name logs an error and runs no handler.
                String action = (String) primary;
                if (!TextUtils.isEmpty(action)) {
                    // Lower-cased with the default locale before logging and dispatch, so handlers
                    // only ever see the lowercase form.
                    action = action.toLowerCase();
                    String actionParameters = (String) secondary;
                    String str2;
                    JSONObject args;
                    // Missing parameters become an empty JSON object. Malformed JSON logs and
                    // returns at once, before any handler is tried.
                    if (TextUtils.isEmpty(actionParameters)) {
                        args = new JSONObject();
                    } else {
                        try {
                            args = new JSONObject(actionParameters);
                        } catch (JSONException e) {
                            str2 = "Action[";
                            str2 = str2 + action + "]" + ": failed to parse args: " + actionParameters;
                            Log.d("UserMessagingPlatform", str2);
                            return;
                        }
                    }

                    str2 = "Action[";
                    str2 = str2 + action + "]" + ": " + args.toString();
                    Log.d("UserMessagingPlatform", str2);
                    int i = 0;

                    // Offer the action to each handler until one reports it handled.
                    while (true) {
                        // An empty handler array returns immediately. Reaching the end without any
                        // handler returning true also ends silently.
                        ConsentAction[] verificationActions = (ConsentAction[]) context;
                        if (i >= verificationActions.length) {
                            return;
                        }

                        ConsentAction verificationAction = verificationActions[i];
                        // Each attempt runs on the handler's own executor while this thread blocks
                        // in get() until it finishes. A false result, a thrown exception or an
                        // interrupt all move on to the next handler.
                        ConsentActionTask actionTask = new ConsentActionTask(verificationAction, action, args, 0);
                        FutureTask<Boolean> futureTask = new FutureTask(actionTask);
                        verificationAction.getExecutor().execute(futureTask);

                        try {
                            if (futureTask.get()) {
                                return;
                            }
                        } catch (ExecutionException exception) {
                            Log.d("UserMessagingPlatform", StringFormatUtil.concat("Failed to run Action[", action, "]: "), exception.getCause());
                        } catch (InterruptedException interruptedException) {
                            Log.d("UserMessagingPlatform", "Thread interrupted for " + "Action[" + action + "]: ", interruptedException);
                        }

                        ++i;
                    }
                } else {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                }
            }
            case 6 -> {
                // The listener task is posted to the host's handler first, on every run of this
                // branch, before deciding whether to load a form.
                ListenerTask listenerTask = new ListenerTask(12, (ConsentListenerFactory) secondary);
                ConsentHost host = (ConsentHost) primary;
                ((Handler) host.target).post(listenerTask);
                ConsentStatusSource statusSource = (ConsentStatusSource) context;
                // A form is loaded and cached only when the status is anything other than 2.
                if (statusSource.status != 2) {
                    ConsentFormLoader loader = (ConsentFormLoader) host.formLoader;
                    FormResources resources = (FormResources) loader.formReference.get();
                    // Missing resources log an error and skip the form; the listener post above
                    // has already happened by then.
                    if (resources == null) {
                        Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                    } else {
                        ConsentFormFactory formFactory = (ConsentFormFactory) loader.factoryProvider.get();
                        ConsentHost factoryHost = formFactory.host;
                        SpeedHistoryRepository repository = (SpeedHistoryRepository) factoryHost.target;
                        ConsentResult repositoryProvider = ConsentResult.of(new ActionCallback(20, repository));
                        SpeedHistoryRepository resourcesRepository = new SpeedHistoryRepository(20, resources);
                        // The delegate is given to the first binding before its target is set. The
                        // check below throws IllegalStateException if the target is already
                        // non-null, so it is set once, to the provider wrapping the second
                        // binding.
                        Object delegateObject = new MultiTypeDelegate(21, false);
                        SpeedHistoryRepository hostRepository = (SpeedHistoryRepository) factoryHost.target;
                        ConsentResult thirdProvider = (ConsentResult) factoryHost.thirdProvider;
                        ConsentDependency dependency = (ConsentDependency) factoryHost.dependency;
                        ConsentResult firstProvider = (ConsentResult) factoryHost.firstProvider;
                        HistoryActivityBinding historyActivityBinding = new HistoryActivityBinding(hostRepository, repositoryProvider, thirdProvider, dependency, (MultiTypeDelegate) delegateObject, firstProvider, 6);
                        ViewCallback callback = new ViewCallback(21, repositoryProvider, historyActivityBinding);
                        ConsentResult secondProvider = (ConsentResult) factoryHost.secondProvider;
                        HistoryActivityBinding historyActivityBinding2 = new HistoryActivityBinding(hostRepository, secondProvider, repositoryProvider, firstProvider, resourcesRepository, callback, 5);
                        ConsentResult dialogProvider = ConsentResult.of(historyActivityBinding2);
                        MultiTypeDelegate factory = (MultiTypeDelegate) delegateObject;
                        if (factory.target != null) {
                            throw new IllegalStateException();
                        }

                        factory.target = dialogProvider;
                        // The dialog obtained through the delegate is marked shown before
                        // DispatchTask id 18 posts it, with the loader, to ConsentHandlers.main.
                        ConsentDialog dialog = (ConsentDialog) factory.get();
                        dialog.shown = true;
                        ConsentHandlers.main.post(new DispatchTask(18, loader, dialog));
                    }
                }
            }
            case 7 -> {
                // Initializes the registry first. An entry whose secondary value is null is
                // queued; otherwise it is handled at once with the client info.
                TaskRunnerHelper reference = (TaskRunnerHelper) context;
                reference.taskId.ensureInitialized();
                EventEntry entry = (EventEntry) primary;
                if (entry.secondary.getValue() == null) {
                    reference.taskId.queueEvent(entry, (ClientInfo) secondary);
                } else {
                    reference.taskId.handleEvent(entry, (ClientInfo) secondary);
                }
            }
            case 8 -> {
                TaskRunnerHelper helper = (TaskRunnerHelper) context;
                Event event = (Event) primary;
                ServiceRegistry registry = helper.taskId;
                // Consent events from a referrer are renamed before logging.
                if ("_cmp".equals(event.name)) {
                    EventParams params = event.params;
                    if (params != null) {
                        BaseBundle eventParams = params.bundle;
                        // Only a non-empty parameter bundle whose _cis value is one of the two
                        // referrer strings triggers the rename to _cmpx. The params, origin and
                        // timestamp are kept unchanged.
                        if (eventParams.size() != 0) {
                            String source = eventParams.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                ServiceLogger logger = registry.getLogger();
                                String description = event.toString();
                                logger.info.log("Event has been filtered ", description);
                                event = new Event("_cmpx", params, event.origin, event.timestamp);
                            }
                        }
                    }
                }

                String eventName = event.name;
                AppMeasurementStore store = registry.configStore;
                EventConverter converter = registry.converter;
                ServiceRegistry.requireReady(store);
                ClientInfo entry = (ClientInfo) secondary;
                String packageName = entry.packageName;
                D_2 handler;
                // An empty package name skips the cache lookup, so such events always take the
                // plain dispatch path at the end.
                if (TextUtils.isEmpty(packageName)) {
                    handler = null;
                } else {
                    handler = (D_2) store.handlerCache.get(packageName);
                }

                // With a handler, the event is converted to a parameter map and given a name from
                // the AppIdFetcher tables, or its own name when the lookup returns null. It is
                // then offered to handler.a.
                if (handler != null) {
                    ConsentDependency result = handler.c;
                    boolean applied = false;
                    try {
                        ServiceRegistry.requireReady(converter);
                        HashMap params = EventConverter.toMap(event.params.asBundle(), true);
                        String mappedName = AppIdFetcher.lookup(eventName, AppIdFetcher.sourceNames, AppIdFetcher.targetNames);
                        String name = mappedName == null ? eventName : mappedName;
                        com.google.android.gms.internal.measurement.b_2 eesEvent = new com.google.android.gms.internal.measurement.b_2(name, event.timestamp, params);
                        applied = handler.a(eesEvent);
                    } catch (P exception) {
                        ServiceLogger logger = registry.getLogger();
                        String appId = entry.appId;
                        logger.error.log(appId, eventName, "EES error. appId, eventName");
                    }

                    // When not applied, the original event is dispatched and the branch returns,
                    // so any created events in the result are not logged.
                    if (!applied) {
                        registry.getLogger().verbose.log("EES was not applied to event", eventName);
                        registry.ensureInitialized();
                        registry.dispatch(event, entry);
                        return;
                    }

                    // Compares the handler's result.secondary with result.target. When they
                    // differ, the converted edited event is dispatched in place of the original;
                    // otherwise the original goes out, so one version is dispatched either way.
                    if (!((com.google.android.gms.internal.measurement.b_2) result.secondary)
                            .equals((com.google.android.gms.internal.measurement.b_2) result.target)) {
                        registry.getLogger().verbose.log("EES edited event", eventName);
                        ServiceRegistry.requireReady(converter);
                        Event editedEvent = EventConverter.toEvent(
                                (com.google.android.gms.internal.measurement.b_2) result.secondary);
                        registry.ensureInitialized();
                        registry.dispatch(editedEvent, entry);
                    } else {
                        registry.ensureInitialized();
                        registry.dispatch(event, entry);
                    }

                    // Extra events created by the handler are each converted and dispatched after
                    // the main event, in list order, with the same client info.
                    if (!((ArrayList) result.createdEvents).isEmpty()) {
                        ArrayList<com.google.android.gms.internal.measurement.b_2> list =
                                (ArrayList<com.google.android.gms.internal.measurement.b_2>) result.createdEvents;

                        for (com.google.android.gms.internal.measurement.b_2 createdEvent : list) {
                            ServiceLogger logger = registry.getLogger();
                            String createdName = createdEvent.a;
                            logger.verbose.log("EES logging created event", createdName);
                            ServiceRegistry.requireReady(converter);
                            Event converted = EventConverter.toEvent(createdEvent);
                            registry.ensureInitialized();
                            registry.dispatch(converted, entry);
                        }
                    }
                } else {
                    ServiceLogger logger = registry.getLogger();
                    String notLoadedFor = entry.packageName;
                    // Without a cached handler for the package, the event is dispatched unchanged
                    // after a verbose log.
                    logger.verbose.log("EES not loaded for", notLoadedFor);
                    registry.ensureInitialized();
                    registry.dispatch(event, entry);
                }

            }
            case 9 -> {
                TaskRunnerHelper reference = (TaskRunnerHelper) context;
                reference.taskId.ensureInitialized();
                // Initializes the registry, then stores the event together with the origin string
                // from secondary.
                reference.taskId.storeEvent((Event) primary, (String) secondary);
            }
            case 10 -> {
                TaskRunnerHelper reference = (TaskRunnerHelper) context;
                reference.taskId.ensureInitialized();
                EventHolder holder = (EventHolder) primary;
                // A holder with a null value goes to queueNullEvent with its target. Otherwise the
                // whole holder is processed as a batch with the client info.
                Object value = holder.getValue();
                if (value == null) {
                    reference.taskId.queueNullEvent(holder.target, (ClientInfo) secondary);
                } else {
                    reference.taskId.processBatch(holder, (ClientInfo) secondary);
                }
            }
            case 11 -> {
                TaskRunnerHelper reference = (TaskRunnerHelper) primary;
                // Applies a client's report on one queued upload batch. C_2.h runs on the package
                // name, and the scheduler's thread check and ensureStarted run before any batch
                // store access.
                ServiceRegistry service = reference.taskId;
                service.ensureInitialized();
                final ClientInfo info = (ClientInfo) secondary;
                final String appId = info.packageName;
                C_2.h(appId);
                service.getScheduler().checkThread();
                service.ensureStarted();
                BatchStore store = service.batchStore;
                ServiceRegistry.requireReady(store);
                final UploadRecord uploadRecord = (UploadRecord) context;
                long rowId = uploadRecord.taskId;
                store.checkThread();
                store.checkReady();
                BatchRecord batch = null;
                Cursor cursor = null;

                // Read the queued batch for this row id.
                try {
                    SQLiteDatabase db = store.getDatabase();
                    String[] one = new String[]{"rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type",
                            "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"};
                    String[] two = new String[]{String.valueOf(rowId)};
                    // Looks up at most one row, the limit being the string "1". The columns are
                    // then read by index in the order of the array above.
                    cursor = db.query("upload_queue", one, "rowId=?", two, null, null, null, "1");
                    // No matching row leaves batch null.
                    if (cursor.moveToFirst()) {
                        String batchAppId = cursor.getString(1);
                        C_2.h(batchAppId);
                        byte[] data = cursor.getBlob(2);
                        String uploadUri = cursor.getString(3);
                        String headers = cursor.getString(4);
                        int uploadType = cursor.getInt(5);
                        int retryCount = cursor.getInt(6);
                        long creationTime = cursor.getLong(7);
                        long associatedRowId = cursor.getLong(8);
                        long lastUploadTime = cursor.getLong(9);
                        batch = store.createBatchRecord(batchAppId, rowId, data, uploadUri,
                                headers, uploadType, retryCount, creationTime, associatedRowId, lastUploadTime);
                    }
                } catch (SQLiteException e) {
                    // A query failure is logged and also leaves batch null. The finally block
                    // closes the cursor on every path.
                    ServiceLogger logger = ((MeasurementCore) store.service).logger;
                    MeasurementCore.verifyLogger(logger);
                    logger.error.log(rowId, e,
                            "Error to querying MeasurementBatch from upload_queue. rowId");
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // Without a batch, only a warning is logged; neither the backoff map nor the retry
                // count changes.
                if (batch == null) {
                    ServiceLogger logger = service.getLogger();
                    Long boxedRowId = rowId;
                    logger.warning.log(appId, boxedRowId,
                            "[sgtm] Queued batch doesn't exist. appId, rowId");
                } else {
                    HashMap backoff = service.batchBackoff;
                    String destination = batch.destination;
                    int status = uploadRecord.target;
                    // Status 1 is the success path. The destination leaves backoff and the batch
                    // row is deleted; with a positive signal row id, that row is also updated and
                    // an upload is scheduled.
                    if (status == 1) {
                        if (backoff.containsKey(destination)) {
                            backoff.remove(destination);
                        }

                        BatchStore store1 = service.batchStore;
                        ServiceRegistry.requireReady(store1);
                        Long boxedRowId = rowId;
                        store1.deleteBatch(boxedRowId);
                        service.getLogger().verbose.log(appId, boxedRowId,
                                "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                        long signalRowId = uploadRecord.signalRowId;
                        // A signal row id of 0 or less means there is no linked row to promote.
                        if (signalRowId > 0L) {
                            BatchStore store3 = service.batchStore;
                            ServiceRegistry.requireReady(store3);
                            store3.checkThread();
                            store3.checkReady();
                            Long boxedSignalRowId = signalRowId;
                            ContentValues values = new ContentValues();
                            values.put("upload_type", 1);
                            MeasurementCore core = (MeasurementCore) store3.service;
                            WallClock clock = core.clock;
                            ServiceLogger logger = core.logger;
                            clock.getClass();
                            values.put("creation_timestamp", System.currentTimeMillis());

                            try {
                                SQLiteDatabase database = store3.getDatabase();
                                String table = "upload_queue";
                                // The update touches the row only when it belongs to this app and
                                // still has upload_type 4; it sets upload_type to 1 and refreshes
                                // creation_timestamp. A count other than 1, including 0 when
                                // nothing matched, logs a warning but carries on.
                                String whereClause = "rowid=? AND app_id=? AND upload_type=?";
                                String[] whereArgs = new String[]{String.valueOf(signalRowId), appId, String.valueOf(4)};
                                long rows = database.update(table, values, whereClause, whereArgs);
                                if (rows != 1L) {
                                    MeasurementCore.verifyLogger(logger);
                                    logger.warning.log(appId, boxedSignalRowId,
                                            "Google Signal pending batch not updated. appId, rowId");
                                }
                            } catch (SQLiteException e) {
                                MeasurementCore.verifyLogger(logger);
                                Long failedRowId = signalRowId;
                                logger.error.log(
                                        "Failed to update google Signal pending batch. appid, rowId", appId, failedRowId, e);
                                // Update failures are logged and rethrown, so scheduleUpload below
                                // is skipped and the exception leaves run(). By then the batch row
                                // has already been deleted.
                                throw e;
                            }

                            logger = service.getLogger();
                            Long updatedRowId = signalRowId;
                            logger.verbose.log(appId, updatedRowId, "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                            service.scheduleUpload(appId);
                        }
                    } else {
                        // Status 3 puts the destination into backoff. A first failure creates its
                        // state, and a repeat bumps attempts and recomputes nextRetryAt.
                        if (status == 3) {
                            BackoffState backoffState = (BackoffState) backoff.get(destination);
                            if (backoffState == null) {
                                backoffState = new BackoffState(service);
                                backoff.put(destination, backoffState);
                            } else {
                                ++backoffState.attempts;
                                backoffState.nextRetryAt = backoffState.computeNextRetry();
                            }

                            WallClock clock = (WallClock) service.getClock();
                            clock.getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            long waitMillis = backoffState.nextRetryAt - currentTimeMillis;
                            ServiceLogger logger = service.getLogger();
                            // Integer division truncates the wait: 7,500 ms remaining logs as 7
                            // seconds, and a retry time already past gives a negative number.
                            Long nextRetryInSeconds = waitMillis / 1000L;
                            logger.verbose.log(
                                    "[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId,
                                    destination, nextRetryInSeconds);
                        }

                        // Every status other than 1, status 3 included, raises the batch's retry
                        // count. uploadRecord.taskId here is the same row id queried above.
                        BatchStore store1 = service.batchStore;
                        ServiceRegistry.requireReady(store1);
                        Long boxedRowId = uploadRecord.taskId;
                        store1.incrementRetryCount(boxedRowId);
                        service.getLogger().verbose.log(appId, boxedRowId,
                                "[sgtm] increased batch retry count after failed client upload. appId, rowId");
                    }
                }
            }
            case 12 -> fetchAppInstanceId();
            case 13 -> {
                L_2 listener = (L_2) secondary;
                EventUploader uploader = (EventUploader) context;
                String appInstanceId = null;
                try {
                    // Makes the same consent and client checks as fetchAppInstanceId, but the
                    // answer goes to the listener in secondary instead of an AtomicReference.
                    MeasurementCore core = (MeasurementCore) uploader.taskId;
                    SharedPrefsStore prefs = core.prefs;
                    MeasurementCore.verifyComponent(prefs);
                    boolean granted = prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE);
                    MeasurementCore currentCore = (MeasurementCore) uploader.taskId;
                    ServiceLogger logger = core.logger;
                    // Denied storage consent clears the id in both the manager and prefs, and the
                    // listener receives null.
                    if (!granted) {
                        MeasurementCore.verifyLogger(logger);
                        logger.debug.log("Analytics storage consent denied; will not get app instance id");
                        ConsentManager manager = currentCore.manager;
                        MeasurementCore.verifyManager(manager);
                        manager.appInstanceId.set(null);
                        MeasurementCore.verifyComponent(prefs);
                        prefs.appInstanceIdStore.put(null);
                    } else {
                        AppInstanceClient client = uploader.context;
                        if (client != null) {
                            appInstanceId = client.getAppInstanceId((ClientInfo) primary);
                            // A null id from the client is not stored, yet reset() still runs.
                            if (appInstanceId != null) {
                                ConsentManager manager = currentCore.manager;
                                MeasurementCore.verifyManager(manager);
                                manager.appInstanceId.set(appInstanceId);
                                MeasurementCore.verifyComponent(prefs);
                                prefs.appInstanceIdStore.put(appInstanceId);
                            }
                            uploader.reset();
                        } else {
                            MeasurementCore.verifyLogger(logger);
                            logger.error.log("Failed to get app instance id");
                        }
                    }
                } catch (RemoteException e) {
                    // A remote failure is logged, and the listener then receives whatever
                    // appInstanceId holds: null when the client call threw.
                    ServiceLogger logger = ((MeasurementCore) uploader.taskId).logger;
                    MeasurementCore.verifyLogger(logger);
                    logger.error.log("Failed to get app instance id", e);
                } finally {
                    // The listener always gets an answer, null when the id could not be read.
                    AppMeasurementHelper helper = ((MeasurementCore) uploader.taskId).helper;
                    MeasurementCore.verifyComponent(helper);
                    helper.sendResult(appInstanceId, listener);
                }
            }
            case 14 -> {
                ClientInfo info2 = (ClientInfo) secondary;
                UploadRecord uploadRecord = (UploadRecord) context;
                // Forwards the batch's upload status to the client. With no client, the update is
                // dropped with an error log, and reset() runs only after a successful call.
                EventUploader uploader = (EventUploader) primary;
                AppInstanceClient client = uploader.context;
                MeasurementCore core = (MeasurementCore) uploader.taskId;
                if (client == null) {
                    ServiceLogger logger = core.logger;
                    MeasurementCore.verifyLogger(logger);
                    logger.error.log(
                            "[sgtm] Discarding data. Failed to update batch upload status.");
                } else {
                    try {
                        client.updateBatchUploadStatus(info2, uploadRecord);
                        uploader.reset();
                    } catch (RemoteException e) {
                        ServiceLogger logger = core.logger;
                        MeasurementCore.verifyLogger(logger);
                        // The row id in the log is uploadRecord.taskId, the same value case 11
                        // reads as the queue row id.
                        Long rowId = uploadRecord.taskId;
                        logger.error.log(rowId, e,
                                "[sgtm] Failed to update batch upload status, rowId, exception");
                    }
                }
            }
            case 15 -> {
                // Logs and then tells the service behind the callback to finish the job described
                // by the JobParameters in context.
                ActionCallback callback = (ActionCallback) primary;
                ServiceLogger logger = (ServiceLogger) secondary;
                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCompletionHandler) (Service) callback.target).finishJob(
                        (JobParameters) context);
            }
            case 16 -> {
                // Calls F0_2.a on the owner's handle and payload only when the list still holds
                // the proxy, removing it first. A proxy already removed by an earlier run is
                // skipped.
                ArrayList list = (ArrayList) primary;
                AccountAccessorProxy proxy = (AccountAccessorProxy) secondary;
                if (list.contains(proxy)) {
                    list.remove(proxy);
                    F0_2.a(proxy.owner.handle, proxy.payload);
                }
            }
            case 17 -> {
                // Sends the report, resets the queue's counter to 0, then sleeps so that reports
                // are spaced out.
                ReportQueue queue = (ReportQueue) context;
                CrashReport report = (CrashReport) primary;
                queue.send(report, (CompletionSource) secondary);
                ((AtomicInteger) queue.state.counter).set(0);
                // The delay is 60,000 / ratePerMinute ms, times backoffBase raised to the retry
                // count, capped at 3,600,000 ms. With 10 per minute, base 2 and 3 retries, that is
                // 6,000 × 8 = 48,000 ms, logged as 48.00 s; a rate of 0 gives an infinite double,
                // so the cap applies.
                double perReportMs = 6.0E4 / (double) queue.ratePerMinute;
                double retries = (double) queue.retryCount();
                double delayMs = Math.min(3600000.0, perReportMs * Math.pow(queue.backoffBase, retries));
                String message = "Delay for: "
                        + String.format(Locale.US, "%.2f", delayMs / 1000.0)
                        + " s for report: "
                        + report.identifier;
                // Level 3 is Log.DEBUG, so the message is written only when that tag allows debug
                // output.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, (Throwable) null);
                }

                try {
                    // The cast drops fractional milliseconds, and the sleep holds this thread. An
                    // interrupt ends it early and is swallowed, leaving the thread's interrupt
                    // flag cleared.
                    Thread.sleep((long) delayMs);
                } catch (InterruptedException interruptedException) {
                }
            }
            case 18 -> {
                // Passes the coordinator from primary, the adapter and the completion to
                // Coordinator.handleCallback.
                CallbackAdapter adapter = (CallbackAdapter) secondary;
                Completion completion = (Completion) context;
                Coordinator.handleCallback((Coordinator) primary, adapter, completion);
            }
            default -> {
                // Reached by taskId 4 and by any id with no case above; it passes the source event
                // and completion to Coordinator.handleSource.
                SourceEvent sourceEvent = (SourceEvent) secondary;
                Completion completion = (Completion) context;
                Coordinator.handleSource((Coordinator) primary, sourceEvent, completion);
            }
        }
    }

    // Stores the app instance id in the reference and wakes the thread waiting on it.
    private void fetchAppInstanceId() {
        // Everything runs while holding the reference's monitor, which reference.notify() in
        // finally requires. A thread waiting on the same reference is woken on every path,
        // including the early returns and a RemoteException.
        AtomicReference reference = (AtomicReference) primary;
        synchronized (reference) {
            try {
                EventUploader uploader = (EventUploader) context;
                MeasurementCore core = (MeasurementCore) uploader.taskId;
                SharedPrefsStore prefs = core.prefs;
                MeasurementCore.verifyComponent(prefs);
                if (prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    AppInstanceClient client = uploader.context;
                    // With consent but no client, the error is logged and the method returns
                    // without touching the reference, so the waiter reads whatever value it held
                    // before.
                    if (client == null) {
                        ServiceLogger logger = core.logger;
                        MeasurementCore.verifyLogger(logger);
                        logger.error.log("Failed to get app instance id");
                        return;
                    }
                    // The id goes into the reference before it is persisted. A null id stays in
                    // the reference but is not written to the manager or prefs, and reset() runs
                    // either way.
                    reference.set(client.getAppInstanceId((ClientInfo) secondary));
                    String appInstanceId = (String) reference.get();
                    if (appInstanceId != null) {
                        ConsentManager manager = ((MeasurementCore) uploader.taskId).manager;
                        MeasurementCore.verifyManager(manager);
                        manager.appInstanceId.set(appInstanceId);
                        SharedPrefsStore currentPrefs = core.prefs;
                        MeasurementCore.verifyComponent(currentPrefs);
                        currentPrefs.appInstanceIdStore.put(appInstanceId);
                    }
                    uploader.reset();
                    return;
                }
                // Denied consent clears the id from the manager, prefs and the reference alike.
                ServiceLogger logger = core.logger;
                MeasurementCore.verifyLogger(logger);
                logger.debug.log("Analytics storage consent denied; will not get app instance id");
                ConsentManager manager = ((MeasurementCore) uploader.taskId).manager;
                MeasurementCore.verifyManager(manager);
                manager.appInstanceId.set(null);
                SharedPrefsStore currentPrefs = core.prefs;
                MeasurementCore.verifyComponent(currentPrefs);
                currentPrefs.appInstanceIdStore.put(null);
                reference.set(null);
            } catch (RemoteException e) {
                // A remote failure is logged and the reference keeps its earlier value, because
                // set() was never reached.
                ServiceLogger logger = ((MeasurementCore) ((EventUploader) context).taskId).logger;
                MeasurementCore.verifyLogger(logger);
                logger.error.log("Failed to get app instance id", e);
            } finally {
                // notify() wakes only one waiting thread, and it must stay inside the synchronized
                // block or it throws IllegalMonitorStateException.
                reference.notify();
            }
        }
    }
}
