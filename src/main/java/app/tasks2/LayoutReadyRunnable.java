/*
 * Bundles many small deferred jobs into one Runnable: the constructor stores an integer kind and
 * an untyped target, and run switches on kind, casting the target to whatever that branch expects.
 * Branches range from showing the soft keyboard, recreating an activity, settling a side sheet and
 * persisting a joined string list, to stepping spring animations for one frame, loading an emoji
 * font and writing a changed key map. Each branch returns after its own work, and the two longer
 * ones live in private helpers. The animation branch keeps itself going by posting a new frame
 * callback while animations remain.
 */
package app.tasks2;

import app.room.multiinstance.StringPreference;

import shared.ExpandClickListener;
import shared.ShareSignalStrengthResultBinding;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.lifecycle.H_2;
import androidx.lifecycle.y_2;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.PurchaseScreenActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.SignalStrengthExpandActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.SplashActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.wifi_analyzer.WifiAnalyzerActivity;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import jobs.Cancellable;

import ref.OwnerRef;

import app.work.InsetsListener;

import store.LanguageLocaleBinding;

import animation.Animation;
import animation.AnimationHandler;
import animation.FrameCallback;
import animation.FrameCallbackListener;
import animation.SpringForce;
import animation.Vector;

import collection.ArrayMapCompat;

import compat.ActivityRecreator;
import compat.RecreateCallbacks;

import runnables.IndexedTask;

import sheet.SettleRunnable;

import drag.DragHelper;

import input.ClearableInput;
import input.DropdownInput;

import app.core.NetworkUtils;

import settings.AppPreferences;

import config.AdConfig;

import ads.BannerAdLoader;

import splash.AdManager;

import app.components.ComponentHolder;
import app.components.HistoryActivityBinding;

import signal.SignalStrengthExpandBinding;

import host.DrawReporter;
import host.PendingRunnableHolder;

import frame.ChoreographerHolder;

import fontload.EmojiFontLoader;
import fontprovider.FontResult;
import font.TypefaceFactory;
import metadata.MetadataParser;
import emoji.EmojiInitCallback;

import keys.KeyMap;
import keys.KeyWriter;

import scheduling.ActionRunnable;
import scheduling.ViewHolder;

import dispatch.Dispatcher;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/** Runnable whose work is selected by {@code kind}. */
public final class LayoutReadyRunnable implements Runnable {
    /**
     * Selects the branch in run; kinds 3, 11, 12 and any value outside 0 to 20 go to the default
     * branch.
     */
    public final int kind;
    /**
     * Cast in run to the type the chosen kind expects; a mismatched object throws
     * ClassCastException only when run executes, not at construction.
     */
    public final Object target;

    public LayoutReadyRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Loads the emoji font for the loader and reports to its init callback: on success onLoaded
     * gets the typeface paired with parsed metadata, on any thrown error onFailed gets the error,
     * and finish is called on both paths.
     */
    private final void loadEmojiFont() {
        EmojiFontLoader loader = (EmojiFontLoader) this.target;

        // Checked under the loader's lock; with no callback there is nobody to notify, so the
        // fetch is skipped and finish is not called either.
        synchronized(loader.lock) {
            if (loader.initCallback == null) {
                return;
            }
        }

        try {
            FontResult res = loader.fetchFonts();
            int resultCode = res.statusCode;
            if (resultCode == 2) {
                synchronized(loader.lock) {
                }
            }
            // Any status other than 0 becomes an exception, which the outer catch turns into an
            // onFailed report.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            } else {
                ShareSignalStrengthResultBinding metadataRepo;
                try {
                    // The two nested trace sections each end in their own finally block, so begin
                    // and end calls stay paired even when typeface creation or parsing throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    Context context = loader.context;
                    FontResult[] fonts = new FontResult[]{res};
                    Trace.beginSection(H1_2.z("TypefaceCompat.createFromFontInfo"));
                    Typeface finalTypeface;
                    try {
                        finalTypeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                    } finally {
                        Trace.endSection();
                    }

                    // Maps the font file at res.path; both the buffer and the typeface must be
                    // non-null before metadata is parsed.
                    MappedByteBuffer buffer = b2_2.y(loader.context, res.path);

                    if (buffer == null || finalTypeface == null) {
                        throw new RuntimeException("Unable to open file.");
                    }

                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        metadataRepo = new ShareSignalStrengthResultBinding(finalTypeface, MetadataParser.parse(buffer));
                    } finally {
                        Trace.endSection();
                    }
                } finally {
                    Trace.endSection();
                }

                // Rereads the callback under the lock after the slow loading work; if it is now
                // null the result is dropped, but finish still runs.
                synchronized(loader.lock) {
                    EmojiInitCallback initCallback = loader.initCallback;
                    if (initCallback != null) {
                        initCallback.onLoaded(metadataRepo);
                    }
                }

                loader.finish();
            }
        } catch (Throwable error) {
            synchronized(loader.lock) {
                EmojiInitCallback initCallback = loader.initCallback;
                if (initCallback != null) {
                    initCallback.onFailed(error);
                }
            }

            loader.finish();
        }
    }

    /**
     * Takes a snapshot of the owner's KeyMap if it is marked as changed, clears the mark, and
     * writes the snapshot through the binding's writer under its key and the preference's scope.
     */
    private final void dispatchResults()
    {
        StringPreference preference = (StringPreference) this.target;
        Map result = null;
        AtomicReference pending = (AtomicReference) preference.slots;
        pending.set((Object)null);
        synchronized(preference) {
            // Reading the mark, copying the map and resetting the mark happen together under the
            // preference's lock; the reference itself is kept and only the mark drops to false.
            if (((AtomicMarkableReference) preference.owner).isMarked()) {
                result = ((KeyMap) ((AtomicMarkableReference) preference.owner).getReference()).toMap();
                AtomicMarkableReference marked = (AtomicMarkableReference) preference.owner;
                marked.set((KeyMap) marked.getReference(), false);
            }
        }

        // The write runs outside the lock; if nothing was marked, result stays null and nothing is
        // written.
        if (result != null) {
            LanguageLocaleBinding binding = (LanguageLocaleBinding) preference.target;
            ((KeyWriter) binding.writer).write((String) binding.key, result, preference.scope);
        }
    }

    @Override
    public final void run() {
        // Every branch returns directly, so no case falls through to the next.
        switch (this.kind) {
            case 0: {
                View view = (View) this.target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
            case 1: {
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 28 the platform recreate is used directly; below that, reflective
                    // fields and methods held by ActivityRecreator decide whether the managed
                    // relaunch path can be tried.
                    if (sdk >= 28) {
                        // Reading the field makes sure the recreator's static setup has run.
                        Class threadClass = ActivityRecreator.activityThreadClass;
                        activity.recreate();
                    } else {
                        Class threadClass = ActivityRecreator.activityThreadClass;
                        // On API 26 and 27 the path needs relaunchMethod; on other older levels it
                        // ends in recreate, but both cases need at least one of the two stop
                        // methods to be present.
                        boolean relaunchNeeded = sdk == 26 || sdk == 27;
                        Method relaunchMethod = ActivityRecreator.relaunchMethod;
                        if ((!relaunchNeeded || relaunchMethod != null)
                                && (ActivityRecreator.performStopMethod != null || ActivityRecreator.performStopLegacyMethod != null)) {
                            try {
                                // Token and main thread are read reflectively from the activity;
                                // if either is null or any reflective call throws, control drops
                                // to the plain recreate below.
                                Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // Registers lifecycle callbacks for this activity and
                                        // queues a task holding them and the token on the main
                                        // handler before relaunching.
                                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = ActivityRecreator.mainHandler;
                                        handler.post(new IndexedTask(7, callbacks, token));
                                        try {
                                            if (relaunchNeeded) {
                                                relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE,
                                                        null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in a finally block, so this task with the
                                            // application and callbacks is queued even when the
                                            // relaunch call throws.
                                            handler.post(new IndexedTask(8, application, callbacks));
                                        }
                                        // Returning here skips the fallback; the plain recreate
                                        // below runs only when a precondition failed or a
                                        // reflective step threw.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // falls back to a plain recreate below
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            case 2: {
                SettleRunnable settle = (SettleRunnable)this.target;
                // Marks this runnable as no longer posted before deciding whether settling
                // continues.
                settle.isPosted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settle.behavior;
                DragHelper dragHelper = behavior.i;
                // While the drag helper still reports motion, settling continues toward the same
                // target state; once it stops, w receives the target state only when h equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settle.continueSettlingToState(settle.targetState);
                } else if (behavior.h == 2) {
                    behavior.w(settle.targetState);
                }
                return;
            }
            case 4: {
                ComponentHolder holder = (ComponentHolder)this.target;
                // Locks on the deque, the same object iterated below, so code synchronizing on it
                // cannot change it mid-join.
                synchronized((ArrayDeque)holder.quaternary) {
                    SharedPreferences.Editor editor = ((SharedPreferences)holder.primary).edit();
                    String put = (String)holder.secondary;
                    StringBuilder result = new StringBuilder();
                    Iterator iterator = ((ArrayDeque)holder.quaternary).iterator();

                    while(iterator.hasNext()) {
                        String next = (String)iterator.next();
                        // Each entry is followed by the tertiary separator, including the last:
                        // entries a and b with separator comma give a,b, with a trailing comma.
                        result.append(next).append((String)holder.tertiary);
                    }

                    // commit writes synchronously on the calling thread; an empty deque stores an
                    // empty string under the secondary key.
                    editor.putString(put, result.toString()).commit();
                    return;
                }
            }
            case 5: {
                ExpandClickListener request = (ExpandClickListener)this.target;
                // Logs a timeout naming the intent's action, then completes the completion with a
                // null result.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.completion.complete((Object)null);
                return;
            }
            case 6: {
                ClearableInput input = (ClearableInput)this.target;
                input.animateIcon(true);
                return;
            }
            case 7: {
                DropdownInput dropdown = (DropdownInput)this.target;
                // The popup state is read once, used to update the icon and then stored in
                // wasPopupShowing for later reads.
                boolean popupShowing = dropdown.autoCompleteView.isPopupShowing();
                dropdown.updateIconState(popupShowing);
                dropdown.wasPopupShowing = popupShowing;
                return;
            }
            case 8: {
                TextInputLayout layout = (TextInputLayout)this.target;
                layout.e0.requestLayout();
                return;
            }
            case 9: {
                H_2 owner = (H_2)this.target;
                // ON_PAUSE goes out and Z is set only when Y is 0; ON_STOP then needs X to be 0
                // and Z true, and Z may have just been set above, so both events can be sent in
                // one call, pause first.
                int resumedCount = owner.Y;
                y_2 registry = owner.c0;
                if (resumedCount == 0) {
                    owner.Z = true;
                    registry.d(androidx.lifecycle.o_2.ON_PAUSE);
                }
                if (owner.X == 0 && owner.Z) {
                    registry.d(androidx.lifecycle.o_2.ON_STOP);
                    owner.a0 = true;
                }
                return;
            }
            case 10: {
                SplashActivity splashActivity = (SplashActivity)this.target;
                boolean adsEnabled = AdManager.enabled;
                AdManager.onSplashReady(splashActivity);
                return;
            }
            case 13: {
                PendingRunnableHolder holder = (PendingRunnableHolder)this.target;
                // The pending runnable is cleared only after it runs; if it throws, it stays in
                // holder.pending.
                Runnable runnable = holder.pending;
                if (runnable != null) {
                    runnable.run();
                    holder.pending = null;
                }
                return;
            }
            case 14:
                DrawReporter.flush((DrawReporter)this.target);
                return;
            case 15: {
                Cancellable job = (Cancellable)this.target;
                // A null target does nothing; otherwise the job is cancelled with a null argument.
                if (job != null) {
                    job.cancel(null);
                }

                return;
            }
            case 16: {
                // Runs one animation frame: each registered spring animation is stepped by the
                // time since its last frame, finished ones are nulled out, the list is compacted,
                // and another frame callback is posted while any remain.
                OwnerRef choreo = ((AnimationHandler)this.target).dispatcher;
                long now = SystemClock.uptimeMillis();
                AnimationHandler manager = (AnimationHandler)choreo.owner;
                long renderTime = SystemClock.uptimeMillis();
                // The size is reread each pass; finished entries are set to null rather than
                // removed, so indices stay stable during the loop.
                for(int i = 0; i < manager.callbacks.size(); ++i) {
                    Animation callback = (Animation)manager.callbacks.get(i);
                    if (callback != null) {
                        ArrayMapCompat startTimes = manager.delayedStartTimes;
                        Long startTime = (Long)startTimes.get(callback);
                        // A delayed animation is skipped until the render time passes its start
                        // time; then its delay entry is removed and it steps normally.
                        if (startTime != null) {
                            if (startTime >= renderTime) {
                                continue;
                            }
                            startTimes.remove(callback);
                        }

                        long lastTime = callback.lastFrameTime;
                        // A zero lastFrameTime marks the first frame: only the time is recorded
                        // and the current value applied, with no spring step.
                        if (lastTime == 0L) {
                            callback.lastFrameTime = now;
                            callback.setPropertyValue(callback.value);
                        } else {
                            callback.lastFrameTime = now;
                            float scale = Animation.getHandler().durationScale;
                            // Elapsed time is divided by the duration scale: 16 ms at scale 0.5
                            // gives 32 ms, and a scale of 0 gives the largest int value in
                            // milliseconds.
                            long timeDiff = scale == 0.0F ? 2147483647L : (long)((float)(now - lastTime) / scale);
                            boolean handled;
                            // An end request snaps to the final position, first applying any
                            // pending position, and marks the animation done with zero velocity.
                            if (callback.endRequested) {
                                float finalPos = callback.pendingPosition;
                                if (finalPos != Float.MAX_VALUE) {
                                    callback.spring.finalPosition = (double)finalPos;
                                    callback.pendingPosition = Float.MAX_VALUE;
                                }

                                callback.value = (float)callback.spring.finalPosition;
                                callback.velocity = 0.0F;
                                callback.endRequested = false;
                                handled = true;
                            } else {
                                // With a pending target the step is split in half: the first half
                                // runs toward the old final position, then the final position
                                // changes and the second half starts from that intermediate state;
                                // a 16 ms step becomes two 8 ms steps, and an odd step loses one
                                // millisecond.
                                if (callback.pendingPosition != Float.MAX_VALUE) {
                                    SpringForce spring = callback.spring;
                                    double naturalPos = callback.value;
                                    float naturalVel = callback.velocity;
                                    long halfTimeDiff = timeDiff / 2L;
                                    Vector naturalState = spring.updateValues(naturalPos, naturalVel, halfTimeDiff);
                                    spring = callback.spring;
                                    spring.finalPosition = (double)callback.pendingPosition;
                                    callback.pendingPosition = Float.MAX_VALUE;
                                    Vector finalState = spring.updateValues(naturalState.position, naturalState.velocity, halfTimeDiff);
                                    callback.value = finalState.position;
                                    callback.velocity = finalState.velocity;
                                } else {
                                    Vector naturalState = callback.spring.updateValues(callback.value, callback.velocity, timeDiff);
                                    callback.value = naturalState.position;
                                    callback.velocity = naturalState.velocity;
                                }

                                // Clamps the value into the finite float range.
                                callback.value = Math.max(callback.value, -3.4028235E38F);
                                callback.value = Math.min(callback.value, Float.MAX_VALUE);
                                SpringForce spring = callback.spring;
                                // Settled only when both speed and distance from the final
                                // position are under the spring's thresholds; then the value snaps
                                // to the final position and velocity is zeroed, otherwise the
                                // animation keeps running.
                                if (!(Math.abs(callback.velocity) < spring.velocityThreshold)
                                        || !(Math.abs(callback.value - (float)spring.finalPosition) < spring.valueThreshold)) {
                                    handled = false;
                                } else {
                                    callback.value = (float)callback.spring.finalPosition;
                                    callback.velocity = 0.0F;
                                    handled = true;
                                }
                            }

                            callback.value = Math.min(callback.value, Float.MAX_VALUE);
                            callback.value = Math.max(callback.value, -3.4028235E38F);
                            callback.setPropertyValue(callback.value);
                            if (handled) {
                                // A finished animation is stopped, its delay entry dropped and its
                                // slot in the handler list set to null with listDirty raised;
                                // lastFrameTime resets to 0 so a restart begins with a fresh first
                                // frame.
                                callback.running = false;
                                AnimationHandler animationHandler = Animation.getHandler();
                                animationHandler.delayedStartTimes.remove(callback);
                                ArrayList handlerCallbacks = animationHandler.callbacks;
                                int indexInList = handlerCallbacks.indexOf(callback);
                                if (indexInList >= 0) {
                                    handlerCallbacks.set(indexInList, (Object)null);
                                    animationHandler.listDirty = true;
                                }

                                callback.lastFrameTime = 0L;

                                int j;
                                for(j = 0; j < callback.endListeners.size(); ++j) {
                                    if (callback.endListeners.get(j) != null) {
                                        // any registered end listener has an unsupported type
                                        throw new ClassCastException();
                                    }
                                }

                                // Drops null end listeners, walking backward so removals do not
                                // shift indices still to be visited.
                                for(j = callback.endListeners.size() - 1; j >= 0; --j) {
                                    if (callback.endListeners.get(j) == null) {
                                        callback.endListeners.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }

                // Compaction waits until after the loop; walking backward removes the null slots
                // without skipping entries.
                if (manager.listDirty) {
                    int i;
                    for(i = manager.callbacks.size() - 1; i >= 0; --i) {
                        if (manager.callbacks.get(i) == null) {
                            manager.callbacks.remove(i);
                        }
                    }

                    // On API 33 and above, an empty list also unregisters the duration-scale
                    // listener and clears its holder.
                    if (manager.callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        InsetsListener scaleHolder = manager.scaleListenerHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((FrameCallbackListener)scaleHolder.listener);
                        scaleHolder.listener = null;
                    }

                    manager.listDirty = false;
                }

                // A new frame callback is posted only while animations remain, so the frame loop
                // stops on its own once all finish.
                if (manager.callbacks.size() > 0) {
                    ChoreographerHolder choreographerHolder = manager.choreographerHolder;
                    FrameCallback frameCallback = new FrameCallback(manager.callbackOwner);
                    ((Choreographer)choreographerHolder.choreographer).postFrameCallback(frameCallback);
                }

                return;
            }
            case 17:
                this.loadEmojiFont();
                return;
            case 18:
                this.dispatchResults();
                return;
            case 19:
                // Kinds 19 and 20 hand the target to a single method: a on the button and m0 on
                // the layout manager.
                MaterialButton.a((MaterialButton)this.target);
                return;
            case 20: {
                CarouselLayoutManager layoutManager = (CarouselLayoutManager)this.target;
                layoutManager.m0();
                return;
            }
            default: {
                // Covers kinds 3, 11, 12 and any value outside 0 to 20: the holder's dispatcher
                // executes a new ActionRunnable built with 0 and the holder.
                ViewHolder defaultScope = (ViewHolder)this.target;
                ActionRunnable action = new ActionRunnable(0, defaultScope);
                ((Dispatcher)defaultScope.dispatcher).execute(action);
                return;
            }
        }
    }
}
