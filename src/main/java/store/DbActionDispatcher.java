/*
 * Bundles database and cleanup callbacks into one UnaryFunction chosen by a case number, with a
 * target and an argument fixed at construction and the invoke parameter supplying the connection
 * or other input. Most branches insert one entity through a DAO's insert adapter or run a one-row
 * UPDATE on the workspec table; others record a date in preferences, take a pending task off a
 * handler, release a lock, or pass a snapshot on. Any Throwable from a branch is rethrown
 * unchanged, checked or not, so callers see the original exception.
 */
package store;

import check.Checks;

import click.ClickHandler;

import com.google.android.gms.internal.measurement.b2_2;

import dispatch.HandlerDispatcher;

import events.ErrorMessages;
import events.InsetsListener;

import format.AddressFormatter;

import func.UnaryFunction;

import layout.Snapshot;

import model.Dependency;
import model.DependencyDao;
import model.Preference;
import model.PreferenceDao;
import model.SystemIdInfo;
import model.SystemIdInfoDao;
import model.WorkName;
import model.WorkNameDao;
import model.WorkProgress;
import model.WorkProgressDao;
import model.WorkTag;
import model.WorkTagDao;

import prefs.MutablePrefs;
import prefs.PrefKey;

import sql.Connection;
import sql.Statement;

import sqlutil.ChangeCounter;

import sync.Lock;
import sync.Waiter;

import tasks.PendingTask;

import types.UnitValue;

import work.WorkData;
import work.WorkState;

public final class DbActionDispatcher implements UnaryFunction {
    public final Object target;
    /**
     * Selects the branch; any number not listed, such as 11, reaches the WorkTag insert in the
     * default branch.
     */
    public final int caseIndex;
    public final Object argument;

    public DbActionDispatcher(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object connectionRaw) {
        // One try covers every branch so checked exceptions from statement calls can leave invoke
        // without being declared.
        try {
            UnitValue unit = UnitValue.INSTANCE;
            Object argument = this.argument;
            Object target = this.target;
            switch (caseIndex) {
                case 0:
                    MutablePrefs connection = (MutablePrefs) connectionRaw;
                    DailyCapStore store = (DailyCapStore) target;
                    store.getClass();
                    PrefKey lastDateKey = DailyCapStore.LAST_DATE_KEY;
                    String name = (String) argument;
                    connection.set(lastDateKey, name);
                    store.removeDate(connection, name);
                    return null;
                case 1:
                    // The Throwable is ignored; whatever it is, the pending task is removed from
                    // the handler's queue.
                    Throwable throwable = (Throwable) connectionRaw;
                    ((HandlerDispatcher) target).handler.removeCallbacks((PendingTask) argument);
                    return unit;
                case 2:
                    // The click handler runs with null before the snapshot reaches the listener,
                    // so that order is kept on every call.
                    Snapshot snapshot = (Snapshot) connectionRaw;
                    ((ClickHandler) target).handle(null);
                    ((ErrorMessages) (InsetsListener) argument).accept(snapshot);
                    return unit;
                case 3:
                    // The Throwable is ignored and the waiter only null-checked by getClass;
                    // release is called with null whatever the input.
                    Throwable throwable3 = (Throwable) connectionRaw;
                    ((Waiter) argument).getClass();
                    ((Lock) target).release(null);
                    return unit;
                case 4:
                    // Each insert branch first rejects a null connection, then the DAO's insert
                    // adapter writes the argument entity through that connection.
                    Connection dependencyConnection = (Connection) connectionRaw;
                    Checks.checkParameter("_connection", dependencyConnection);
                    ((DependencyDao) target).insertAdapter.insert(dependencyConnection, (Dependency) argument);
                    return unit;
                case 5:
                    Connection preferenceConnection = (Connection) connectionRaw;
                    Checks.checkParameter("_connection", preferenceConnection);
                    ((PreferenceDao) target).insertAdapter.insert(preferenceConnection, (Preference) argument);
                    return unit;
                case 6:
                    Connection connection2 = (Connection) connectionRaw;
                    Checks.checkParameter("_connection", connection2);
                    ((SystemIdInfoDao) target).insertAdapter.insert(connection2, (SystemIdInfo) argument);
                    return unit;
                case 7:
                    Connection connection3 = (Connection) connectionRaw;
                    Checks.checkParameter("_connection", connection3);
                    ((WorkNameDao) target).insertAdapter.insert(connection3, (WorkName) argument);
                    return unit;
                case 8:
                    WorkState workState = (WorkState) target;
                    String str = (String) argument;
                    Connection connection4 = (Connection) connectionRaw;
                    Checks.checkParameter("_connection", connection4);
                    // Binds the state through b2_2.C and the id as text. The change count is read
                    // before close, so it reflects this UPDATE and is 0 when no row has that id.
                    Statement statement = connection4.prepare("UPDATE workspec SET state=? WHERE id=?");
                    int changes;
                    try {
                        statement.bindLong(1, b2_2.C(workState));
                        statement.bindText(2, str);
                        statement.step();
                        changes = ChangeCounter.countChanges(connection4);
                    } finally {
                        statement.close();
                    }
                    return Integer.valueOf(changes);
                case 9:
                    WorkData workData = (WorkData) target;
                    String str2 = (String) argument;
                    Connection connection5 = (Connection) connectionRaw;
                    Checks.checkParameter("_connection", connection5);
                    Statement statement2 = connection5.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        WorkData empty = WorkData.EMPTY;
                        // The output is stored as the bytes AddressFormatter.toBytes returns for
                        // the data.
                        statement2.bindBlob(1, AddressFormatter.toBytes(workData));
                        statement2.bindText(2, str2);
                        statement2.step();
                        // Returning inside try still runs the finally block, so the statement is
                        // closed before the unit value reaches the caller.
                        return unit;
                    } finally {
                        statement2.close();
                    }
                case 10:
                    Connection connection6 = (Connection) connectionRaw;
                    Checks.checkParameter("_connection", connection6);
                    ((WorkProgressDao) target).insertAdapter.insert(connection6, (WorkProgress) argument);
                    return unit;
                default:
                    Connection connection7 = (Connection) connectionRaw;
                    Checks.checkParameter("_connection", connection7);
                    ((WorkTagDao) target).insertAdapter.insert(connection7, (WorkTag) argument);
                    return unit;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so the original throwable is thrown as it is. The
     * RuntimeException return type only lets callers write throw; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
