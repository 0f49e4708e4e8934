/*
 * Runs one of two checks on the work held by a SignalStrengthComponent, chosen by kind, and
 * returns a Boolean. The non-zero kind reads the current state from the DAO by id. Only for
 * ENQUEUED work does it switch the state to RUNNING, run a blocking WorkSpecQuery, record a stop
 * reason and return true. Kind 0 reads the in-memory WorkSpec instead and returns true when the
 * work is not enqueued or is due later than now.
 */
package work;

import java.util.concurrent.Callable;

import dbutil.AddressFormatter;
import workcore.Logger2;
import workcore.WorkState;
import workmodel.WorkSpec;
import workmodel.WorkSpecDao;
import K1.WorkSpecQuery;

public final class WorkCallable implements Callable {
    public final int kind;
    public final SignalStrengthComponent task;

    public WorkCallable(SignalStrengthComponent signalStrengthcomponent, int kind) {
        this.kind = kind;
        this.task = signalStrengthcomponent;
    }

    // kind 0 tells whether the work can be skipped; any other kind marks enqueued work as running
    @Override
    public final Object call() {
        switch(this.kind) {
            default: {
                SignalStrengthComponent workTask;
            boolean anyUpdated = false;
            {
                WorkSpecDao dao;
                workTask = this.task;
                dao = workTask.workSpecDao;
                String id = workTask.workSpecId;
                // Any other state leaves the row untouched and yields false.
                if(dao.getState(id) == WorkState.ENQUEUED) {
                    dao.setState(WorkState.RUNNING, id);
                    // the blocking query's result is not used
                    ((Number) AddressFormatter.performBlocking(
                            dao.database,
                            false, true,
                            new WorkSpecQuery(id, 14))).intValue();
                    long stopReason = -256L;
                    // -256L fits in an int, so the cast stores -256 unchanged.
                    dao.setStopReason((int) stopReason, id);
                    anyUpdated = true;
                } else {
                    anyUpdated = false;
                }
            }
                return anyUpdated;
            }
            case 0: {
                SignalStrengthComponent component;
                WorkSpec workSpec;
                WorkState state;


                long currentTimeMillis;
                component = this.task;
                workSpec = component.workSpec;
                state = workSpec.state;
                String id = workSpec.id;
                if (state != WorkState.ENQUEUED) {
                    Logger2.get().debug(ExpandComponent.TAG,id + " is not in ENQUEUED state. Nothing more to do");
                    return Boolean.TRUE;
                } else {
                    // Only periodic work, or enqueued work that has already been attempted, is
                    // checked against its schedule; first-run one-time work falls through to
                    // false.
                    if (workSpec.isPeriodic() || workSpec.state == WorkState.ENQUEUED && workSpec.runAttemptCount > 0) {
                        // getClass() throws NullPointerException when the clock is null; the time
                        // itself comes from System.currentTimeMillis.
                        component.clock.getClass();
                        currentTimeMillis = System.currentTimeMillis();
                        // Example: with a next run time of 10000 and now at 9000 it returns true;
                        // at 10000 or later it falls through to false.
                        if (currentTimeMillis < workSpec.calculateNextRunTime()) {
                            Logger2.get().debug(ExpandComponent.TAG,"Delaying execution for " + id + " because it is being executed before schedule.");
                            return Boolean.TRUE;
                        }

                    }
                    return Boolean.FALSE;
                }
            }
        }
    }
}
