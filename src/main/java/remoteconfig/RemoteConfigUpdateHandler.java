/*
 * Task callbacks that act on one RemoteConfig. handleActivation receives a finished fetch-response
 * task. On success it resets the fetched-config cache, hands the result's ABT experiments to
 * abTesting, publishes a RolloutsState to each rollouts listener and returns true; a failed task
 * returns false and changes nothing. combineTasks gets both cached config tasks, joins them with
 * H1_2.B and continues the joined task on the config's executor with an ActivateContinuation.
 */
package remoteconfig;

import common.ActivateContinuation;
import common.ShareSignalStrengthResultBinding;

import shared.AdConfig;

import app.core.NetworkUtils;
import app.core.SharedLists;

import android.util.Log;

import com.google.android.gms.internal.measurement.H1_2;

import tasks.Task;

import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

public final class RemoteConfigUpdateHandler implements tasks.TaskContinuation, tasks.TaskCompleteListener, tasks.TaskSuccessContinuation {
    public final int mode;
    public final RemoteConfig config;

    public RemoteConfigUpdateHandler(RemoteConfig config, int mode) {
        this.mode = mode;
        this.config = config;
    }

    @Override // tasks.TaskContinuation
    public Object handleActivation(Task fetchResponseTask) {
        RemoteConfig config = this.config;
        boolean activated = false;
        if (fetchResponseTask.isSuccessful()) {
            configstore.ConfigCache prefs = config.fetchedConfigs;
            // cachedTask is replaced while the cache's monitor is held, but storage.clear() below
            // runs after the lock is released.
            synchronized (prefs) {
                prefs.cachedTask = H1_2.s(null);
            }
            prefs.storage.clear();
            configstore.ConfigContainer configs = (configstore.ConfigContainer) fetchResponseTask.getResult();
            // A null result is only logged; activated is still set to true because the task itself
            // succeeded.
            if (configs == null) {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            } else {
                JSONArray experiments = configs.abtExperiments;
                abtesting.AbTesting experimentManager = config.abTesting;
                // With no AbTesting instance the experiments are skipped, and publishing still
                // goes ahead.
                if (experimentManager != null) {
                    try {
                        experimentManager.updateExperiments(RemoteConfig.parseExperiments(experiments));
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (abtesting.AbTestingException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
                ShareSignalStrengthResultBinding subscriptions = config.rolloutsSubscriptions;
                try {
                    // scanCallback and listeners are held untyped and cast here; a
                    // RemoteConfigException from the conversion or dispatch is logged, and the
                    // method still returns true.
                    rollouts.RolloutsState rolloutState = ((scanning.ScanCallback) subscriptions.scanCallback).toRolloutsState(configs);
                    // Each listener gets its own PublishTask carrying the same rolloutState,
                    // handed to the subscriptions' executor.
                    for (subscription.RolloutsSubscriber listener : (Set<subscription.RolloutsSubscriber>) subscriptions.listeners) {
                        ((Executor) subscriptions.executor).execute(new publisher.PublishTask(listener, rolloutState, 0));
                    }
                } catch (RemoteConfigException e) {
                    Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e);
                }
            }
            activated = true;
        }
        return activated;
    }

    @Override // tasks.TaskSuccessContinuation
    public Task combineTasks(Object result) {
        // The previous step's result carries no data and is ignored.
        Void unused = (Void) result;
        RemoteConfig config = this.config;
        Task fetched = config.fetchedConfigs.get();
        Task activated = config.activatedConfigs.get();
        Task combined = H1_2.B(fetched, activated);
        // The continuation receives the same two tasks that were passed to H1_2.B, plus the int 1.
        return combined.continueWithTask(config.executor, new ActivateContinuation(config, fetched, activated, 1));
    }
}
