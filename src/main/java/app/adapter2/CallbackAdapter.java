/*
 * Routes many unrelated callbacks through one class: each constructor sets a numeric kind and a
 * target object, and each callback casts target to the type it needs, so calling a method on an
 * instance built around a different target fails with ClassCastException. Where a method handles
 * more than one case, kind picks the branch; some constructors create the target themselves (a
 * concurrent map, a linked set, an atomic flag or an HTTP client with a disk cache). The
 * breadcrumb methods share state through target: registerBreadcrumbHandler stores the handler and
 * onEvent later reads it. The session methods checkAppForeground and checkSession may set a
 * pending flag in shared preferences and call startSession, which clears it.
 */
package app.adapter2;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.components.AppInfoBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackAdapter implements inject.Provider, breadcrumbs.BreadcrumbSource, analytics.AnalyticsEventReceiver, pager.PageChangeListener, tasks.Continuation, tasks.OnSuccessListener, accessibility.ViewCommand, activityresult.ResultCallback, cancellation.CancelListener, insets.ApplyInsetsListener, tasks.OnCompleteListener {
    /**
     * Mutable because registerBreadcrumbHandler replaces it after construction; its runtime type
     * depends on which constructor ran.
     */
    public Object target;
    /**
     * Only onActivityResult and get branch on this value; the other methods rely on target's type
     * alone.
     */
    public final int kind;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds an object with the event name and a nested object holding every bundle entry, e.g.
     * name "buy" with bundle {qty=2} gives {"name":"buy","parameters":{"qty":2}}; a null bundle
     * throws NullPointerException, and JSONObject.put throws JSONException for non-finite doubles.
     */
    public static String eventToJson(String name, Bundle params) throws JSONException {
        JSONObject data = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : params.keySet()) {
            parameters.put(key, params.get(key));
        }
        data.put("name", name);
        data.put("parameters", parameters);
        return data.toString();
    }

    /**
     * The pager callbacks onStateChanged, onItemSelected and onScrolled have empty bodies, so
     * those events end here.
     */
    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onItemSelected(int position) {
    }

    /**
     * Reports the command as not handled (false) when DrawerLayout.m rejects the view or h returns
     * 2 for it; otherwise passes the view to b and returns true.
     */
    @Override
    public boolean perform(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        if ((!DrawerLayout.m(view)) || drawerLayout.h(view) == 2) {
            return false;
        }
        drawerLayout.b(view);
        return true;
    }

    @Override
    public insets.WindowInsetsWrapper onApplyWindowInsets(View view, insets.WindowInsetsWrapper windowInsets) {
        bottomsheet.SheetDialog dialog = (bottomsheet.SheetDialog) target;
        bottomsheet.EdgeToEdgeCallback listener = dialog.edgeToEdgeCallback;
        if (listener != null) {
            // Removing the previous callback first keeps earlier passes, built from stale insets,
            // from piling up in the behavior's list.
            dialog.behavior.Y.remove(listener);
        }
        bottomsheet.EdgeToEdgeCallback callback = new bottomsheet.EdgeToEdgeCallback(dialog.sheet, windowInsets);
        dialog.edgeToEdgeCallback = callback;
        callback.setWindow(dialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = dialog.behavior;
        bottomsheet.EdgeToEdgeCallback currentCallback = dialog.edgeToEdgeCallback;
        ArrayList arrayList = bottomSheetBehavior.Y;
        // Guards against adding the same callback twice if it is already registered.
        if (!arrayList.contains(currentCallback)) {
            arrayList.add(currentCallback);
        }
        return windowInsets;
    }

    @Override
    public void onActivityResult(Object value) {
        // Kind 16 handles permission results; every other kind treats the value as an
        // ActivityResult from the billing proxy activity.
        switch (this.kind) {
            case 16: {
                // Permission request results keyed by permission name
                Map grantMap = (Map) value;
                // Names and grants are read from the same map, so their iteration orders line up,
                // e.g. {CAMERA=true, MIC=false} gives permissions [CAMERA, MIC] and grantResults
                // [0, -1], the Android granted and denied codes.
                String[] permissions = (String[]) grantMap.keySet().toArray(new String[0]);
                ArrayList grants = new ArrayList(grantMap.values());
                int[] grantResults = new int[grants.size()];
                for (int i = 0; i < grants.size(); i++) {
                    // A null Boolean in the map would throw NullPointerException while unboxing.
                    grantResults[i] = ((Boolean) grants.get(i)).booleanValue() ? 0 : -1;
                }
                fragment.FragmentHost host = (fragment.FragmentHost) this.target;
                // Results are matched to requests in FIFO order by taking the oldest queued
                // request; an empty queue gives null and the result is only logged.
                fragment.PendingRequest request = (fragment.PendingRequest) host.launchedFragments.pollFirst();
                if (request == null) {
                    Log.w("FragmentManager", "No permissions were requested for " + this);
                } else {
                    String who = request.who;
                    // The fragment is found by its who id; if it is no longer active the result is
                    // dropped with a warning.
                    fragment.HostedFragment hostedFragment = host.fragmentStore.findActiveFragment(who);
                    if (hostedFragment == null) {
                        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
                    } else {
                        hostedFragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
                    }
                }
                return;
            }
            default: {
                activityresult.ActivityResult activityResult = (activityresult.ActivityResult) value;
                ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
                // Throws NullPointerException here if target is null, before any result handling.
                proxyBillingActivityV2.getClass();
                Intent intent = activityResult.data;
                // No data intent means no extras, so extras may stay null on a successful result.
                Bundle extras = intent == null ? null : intent.getExtras();
                int resultCode = activityResult.resultCode;
                // -1 is Activity.RESULT_OK; any other code forces a non-null bundle and adds the
                // error reason and details before it is sent.
                if (resultCode != -1) {
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    com.google.android.gms.internal.play_billing.t_2.h("ProxyBillingActivityV2", "External offer flow finished with resultCode: " + resultCode);
                    extras.putInt("INTERNAL_LOG_ERROR_REASON", 134);
                    extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: " + resultCode);
                }
                // The code sent to the receiver is field a of what t_2.e returns for the intent,
                // not the activity result code.
                int responseCode = com.google.android.gms.internal.play_billing.t_2.e(intent, "ProxyBillingActivityV2").a;
                ResultReceiver receiver = proxyBillingActivityV2.u0;
                // With no receiver the result is only logged, but the activity still finishes
                // below.
                if (receiver != null) {
                    receiver.send(responseCode, extras);
                } else {
                    com.google.android.gms.internal.play_billing.t_2.h("ProxyBillingActivityV2", "External offer flow result receiver is null");
                }
                if (responseCode != 0) {
                    String message = "External offer flow finished with billing responseCode: " + responseCode;
                    com.google.android.gms.internal.play_billing.t_2.h("ProxyBillingActivityV2", message);
                }
                // Reached on every path of this branch, so the proxy activity always closes after
                // one result.
                proxyBillingActivityV2.finish();
                return;
            }
        }
    }

    @Override
    public void onCancel() {
        ((fragment.FragmentOperation) this.target).cancel();
    }

    @Override
    public void registerBreadcrumbHandler(crashlytics.BreadcrumbHandler handler) {
        this.target = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public Object get() {
        // Kind 3 wraps the instance held by an InstanceFactory; any other kind wraps the value
        // fetched from a CachedProvider, with a new wrapper per call.
        switch (this.kind) {
            case 3: {
                dependencies.AppDependency dependency = (dependencies.AppDependency) ((inject.InstanceFactory) this.target).instance;
                return new services.ProvidedComponent(dependency);
            }
            default: {
                services.ServiceEntry entry = (services.ServiceEntry) ((inject.CachedProvider) this.target).get();
                return new services.ProvidedService(entry);
            }
        }
    }

    @Override
    public void onScrolled(int position, float offset) {
    }

    @Override
    public Object then(tasks.Task task) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((List) this.target);
        return com.google.android.gms.internal.measurement.H1_2.s(arrayList);
    }

    @Override
    public void onComplete(tasks.Task task) {
        coroutines.HttpProtocolParams httpProtocolParams = (coroutines.HttpProtocolParams) this.target;
        Exception exception = task.getException();
        if (exception != null) {
            httpProtocolParams.resumeWith(com.google.android.gms.internal.play_billing.m0_2.e(exception));
        } else if (task.canceled) {
            httpProtocolParams.cancel(null);
        } else {
            httpProtocolParams.resumeWith(task.getResult());
        }
    }

    @Override
    public void onEvent(String name, Bundle query) {
        crashlytics.BreadcrumbHandler handler = (crashlytics.BreadcrumbHandler) this.target;
        if (handler != null) {
            try {
                String json = "$A$:" + eventToJson(name, query);
                crashlytics.CrashlyticsCore core = handler.core;
                core.getClass();
                long elapsed = System.currentTimeMillis() - core.startTime;
                core.workers.common.submit(new crashlytics.BreadcrumbTask(core, elapsed, json, 0));
            } catch (JSONException e) {
                // A serialization failure drops only this event and logs a warning.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Kind 23 gets a ConcurrentHashMap with initial capacity 16, kind 27 a LinkedHashSet that
     * removeListener relies on, and any other kind leaves target null.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                this.target = new ConcurrentHashMap(16);
                return;
            case 27:
                this.target = new LinkedHashSet();
                return;
            default:
                return;
        }
    }

    /**
     * Synchronized on this adapter; removing a listener that is not in the set changes nothing.
     */
    public synchronized void removeListener(http.Route listener) {
        ((LinkedHashSet) this.target).remove(listener);
    }

    /**
     * Holding the controller's monitor makes concurrent uncaught exceptions run one at a time; the
     * work runs on the common worker while this thread blocks in TaskWaiter.await until it ends.
     */
    public void handleUncaughtException(AppInfoBinding appInfoBinding, Thread t, Throwable ex) {
        final crashlytics.CrashlyticsController controller = (crashlytics.CrashlyticsController) this.target;
        synchronized (controller) {
            String strUncaughtThread = "Handling uncaught exception \"" + ex + "\" from thread " + t.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", strUncaughtThread, null);
            }
            android.support.v4.media.session.a_2.i();
            final long jCurrentTimeMillis = System.currentTimeMillis();
            tasks.Task task = controller.workers.common.submitTask(new crashlytics.UncaughtExceptionTask(controller, jCurrentTimeMillis, ex, t, appInfoBinding));
            try {
                crashlytics.TaskWaiter.await(task);
            } catch (TimeoutException e) {
                // Timeouts and other failures are logged and not rethrown, so the caller continues
                // after the wait.
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e2) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2);
            }
        }
    }

    /**
     * Only settings_version 3 gets the ConsentLock transform; any other version logs an error and
     * falls back to ClickHandler for default values, and a missing version makes getInt throw
     * JSONException.
     */
    public settings.Settings parseSettings(JSONObject settingsData) throws JSONException {
        int version = settingsData.getInt("settings_version");
        settings.SettingsJsonTransform transform;
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new ClickHandler(21);
        } else {
            transform = new ConsentLock(21);
        }
        return transform.buildFromJson((ConsentLock) this.target, settingsData);
    }

    /**
     * The empty synchronized block waits until any thread holding the cache's monitor releases it.
     */
    public void lock() {
        // Acquires and releases the cache's monitor
        Object obj = (http.HttpCache) target;
        synchronized (obj) {

        }
    }

    /**
     * Must run on the worker; when the session has timed out it marks a start as pending and
     * starts one now only if the process is in the foreground.
     */
    public void checkAppForeground() {
        final MetadataStore store = (MetadataStore) this.target;
        store.assertOnWorker();
        AppMeasurementService appMeasurementService = (AppMeasurementService) store.service;
        SharedPrefsStore prefs = appMeasurementService.prefs;
        AppMeasurementService.checkInitialized(prefs);
        timing.Clock clock = appMeasurementService.clock;
        clock.getClass();
        boolean timedOut = prefs.isSessionTimedOut(System.currentTimeMillis());
        if (timedOut) {
            SharedPrefsStore currentPrefs = appMeasurementService.prefs;
            AppMeasurementService.checkInitialized(currentPrefs);
            currentPrefs.startPending.set(true);
            // getMyMemoryState fills this info for the current process.
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            // 100 is IMPORTANCE_FOREGROUND; in any other state the pending flag stays set so a
            // later checkSession starts the session.
            if (processInfo.importance != 100) {
                return;
            }
            ServiceLogger logger = appMeasurementService.logger;
            AppMeasurementService.checkLoggerReady(logger);
            logger.debugLog.log("Detected application was in foreground");
            clock.getClass();
            startSession(System.currentTimeMillis());
        }
    }

    /**
     * True only when the logger's tag is loggable at debug level (3).
     */
    public boolean isLoggingEnabled() {
        AppMeasurementService appMeasurementService = (AppMeasurementService) this.target;
        ServiceLogger logger = appMeasurementService.logger;
        AppMeasurementService.checkLoggerReady(logger);
        return Log.isLoggable(logger.getLogTag(), 3);
    }

    /**
     * A timed-out session sets the pending flag and resets the tracker; the timestamp is always
     * stored as the last event time, and a pending flag set here or earlier triggers startSession.
     */
    public void checkSession(long timestamp) {
        final MetadataStore store = (MetadataStore) this.target;
        store.assertOnWorker();
        store.assertInitialized();
        AppMeasurementService appMeasurementService = (AppMeasurementService) store.service;
        SharedPrefsStore prefs = appMeasurementService.prefs;
        AppMeasurementService.checkInitialized(prefs);
        boolean timedOut = prefs.isSessionTimedOut(timestamp);
        SharedPrefsStore currentPrefs = appMeasurementService.prefs;
        if (timedOut) {
            AppMeasurementService.checkInitialized(currentPrefs);
            currentPrefs.startPending.set(true);
            appMeasurementService.getTracker().reset();
        }
        AppMeasurementService.checkInitialized(currentPrefs);
        currentPrefs.lastEventTime.set(timestamp);
        if (currentPrefs.startPending.get()) {
            startSession(timestamp);
        }
    }

    /**
     * Does nothing when the service is disabled, leaving the pending flag as it was; otherwise
     * records the session and logs the start events.
     */
    public void startSession(long timestamp) {
        final MetadataStore store = (MetadataStore) this.target;
        store.assertOnWorker();
        AppMeasurementService appMeasurementService = (AppMeasurementService) store.service;
        if (appMeasurementService.isEnabled()) {
            SharedPrefsStore prefs = appMeasurementService.prefs;
            AppMeasurementService.checkInitialized(prefs);
            prefs.lastEventTime.set(timestamp);
            appMeasurementService.clock.getClass();
            // The elapsed-realtime reading feeds only the debug log line below.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ServiceLogger logger = appMeasurementService.logger;
            AppMeasurementService.checkLoggerReady(logger);
            logger.debugLog.logWithValue("Session started, time", Long.valueOf(elapsedRealtime));
            // The session id is the timestamp in whole seconds, e.g. 12345678 ms gives 12345.
            long sessionId = timestamp / 1000L;
            Long valueOf = Long.valueOf(sessionId);
            ConsentManager consentManager = appMeasurementService.consentManager;
            AppMeasurementService.checkComponentReady(consentManager);
            consentManager.setUserProperty(timestamp, valueOf, "auto", "_sid");
            AppMeasurementService.checkInitialized(prefs);
            prefs.sessionId.set(sessionId);
            // Clearing the flag after storing the new id stops checkSession from starting the
            // session again.
            prefs.startPending.set(false);
            Bundle bundle2 = new Bundle();
            bundle2.putLong("_sid", sessionId);
            AppMeasurementService.checkComponentReady(consentManager);
            consentManager.logEvent(timestamp, bundle2, "auto", "_s");
            String referrer = prefs.referrer.get();
            // The referrer event is logged only when a non-empty referrer is stored.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle3 = new Bundle();
                bundle3.putString("_ffr", referrer);
                AppMeasurementService.checkComponentReady(consentManager);
                consentManager.logEvent(timestamp, bundle3, "auto", "_ssr");
            }
        }
    }

    /**
     * Kind 21; target is the holder's client cast to q_2.
     */
    public CallbackAdapter(services.ClientHolder holder) {
        this.kind = 21;
        com.google.android.gms.internal.play_billing.q_2 client = (com.google.android.gms.internal.play_billing.q_2) holder.client;
        this.target = client;
    }

    /**
     * Kind 2; keeps the application context instead of the service itself.
     */
    public CallbackAdapter(Service service) {
        this.kind = 2;
        com.google.android.gms.common.internal.C_2.h(service);
        Context applicationContext = service.getApplicationContext();
        com.google.android.gms.common.internal.C_2.h(applicationContext);
        this.target = applicationContext;
    }

    public CallbackAdapter(AppMeasurementService appMeasurementService, ServiceRequest request) {
        // Kind 0; target is the measurement service, which isLoggingEnabled reads.
        this.kind = 0;
        this.target = appMeasurementService;
    }

    public CallbackAdapter(MetadataStore store) {
        // Kind 1; a null store throws NullPointerException here instead of on first use.
        this.kind = 1;
        Objects.requireNonNull(store);
        this.target = store;
    }

    public CallbackAdapter(boolean z) {
        // Kind 6; target starts as an AtomicBoolean holding the given value.
        this.kind = 6;
        this.target = new AtomicBoolean(z);
    }

    /**
     * Kind 19; builds an HTTP client whose disk cache lives in a picasso-cache folder under the
     * app cache directory.
     */
    public CallbackAdapter(Context context) {
        this.kind = 19;
        bytes.ByteData defaultData = imageloader.LoaderUtils.DEFAULT_DATA;
        File cacheDir = context.getApplicationContext().getCacheDir();
        File picassoCache = new File(cacheDir, "picasso-cache");
        if (!picassoCache.exists()) {
            picassoCache.mkdirs();
        }
        long maxSize = 5242880;
        try {
            StatFs statFs = new StatFs(picassoCache.getAbsolutePath());
            long blockCount = statFs.getBlockCountLong();
            long blockSize = statFs.getBlockSizeLong();
            // Total volume size in bytes: block count times block size, not free space; a StatFs
            // failure keeps the 5 MiB default.
            maxSize = blockCount * blockSize;
        } catch (IllegalArgumentException ignored) {
        }
        http.ClientBuilder builder = new http.ClientBuilder();
        // The cache gets 2% of the volume, clamped to 5 MiB to 50 MiB, e.g. a 16 GiB volume gives
        // about 343 MB, capped to 52428800, and a 100 MiB volume gives 2097152, raised to 5242880.
        builder.cache = new http.HttpCache(picassoCache, Math.max(Math.min(maxSize / 50, 52428800), 5242880));
        http.HttpClient localCache = new http.HttpClient(builder);
        this.target = localCache;
    }
}
