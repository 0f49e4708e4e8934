/*
 * Bundles sixteen small operations behind one BlockFunction; kind picks the operation and the
 * single string value drives it. Kind 0 tests a Locale against a locale tag, and kind 1 tests
 * whether an ItemKey's identifier name contains value. Every other kind treats the argument as an
 * open SQLiteConnection, prepares one statement on the workspec, dependency, workname, worktag,
 * WorkProgress, SystemIdInfo or Preference table, binds value as its only parameter and closes the
 * statement in a finally block. Each case casts the argument unchecked, so a caller passing the
 * wrong type for its kind gets ClassCastException.
 */
package K1;

import F5.Unit;

import T5.BlockFunction;

import U5.Intrinsics;

import V1.ItemKey;

import b6.Strings;

import com.google.android.gms.internal.measurement.b2_2;

import g1.BackoffPolicy;
import g1.Constraints;
import g1.Data;
import g1.OutOfQuotaPolicy;
import g1.State;

import java.util.ArrayList;
import java.util.Locale;

import m4.AddressFormatter;

import o1.WorkSpec;

import N3.SqlUtil;

import O6.DbUtil;

import R0.SQLiteConnection;
import R0.SQLiteStatement;

public final class WorkSpecQuery implements BlockFunction {

    // Selects which of the bundled operations invoke() performs.
    public final int kind;

    /**
     * This is the locale tag for kind 0 and the substring for kind 1. For every SQL kind it is the
     * text bound to parameter 1: a work spec id, a prerequisite id for kind 2 or a preference key
     * for kind 4.
     */
    public final String value;

    public WorkSpecQuery(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // T5.BlockFunction
    public final Object invoke(Object obj) {
        Locale storage;
        // Declared once for the whole switch and reused by cases 3, 8 and 9; each of those assigns
        // them on every path before reading them.
        Integer numValueOf;
        Boolean boolValueOf;
        // Shared result for write kinds 5, 7 and 12, which signal completion but not how many rows
        // changed.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Throws on a null Locale before value is parsed.
                Intrinsics.checkNotNullParameter("it", (Locale) obj);
                // Splits the tag on underscores, so "pt_BR" gives the parts "pt" and "BR", and
                // "de" gives the single part "de".
                String[] strArr = (String[]) Strings.split(this.value, new String[]{"_"}).toArray(new String[0]);
                int length = strArr.length;
                // One part yields a language-only locale and two parts a language plus country.
                // Any other count, such as a three-part tag with a script or variant, falls back
                // to LocaleUtils.defaultLocale.
                if (length != 1) {
                    if (length != 2) {
                        // A malformed tag therefore matches any locale that shares the default
                        // locale's language and country, rather than matching nothing.
                        storage = LocaleUtils.defaultLocale;
                    } else {
                        String language = strArr[0];
                        String country = strArr[1];
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue("getDefault(...)", locale);
                        // The country part goes through DbUtil.uppercase with the current default
                        // locale, and the Locale constructor itself normalises the case of
                        // language and country.
                        storage = new Locale(language, DbUtil.uppercase(country, locale));
                    }
                } else {
                    String language2 = strArr[0];
                    storage = new Locale(language2);
                }
                Locale locale2 = (Locale) obj;
                // Only language and country are compared, so scripts and variants are ignored. A
                // Locale en_GB matches "en_GB" but not "en", because its country GB differs from
                // the empty country of a language-only tag.
                return Boolean.valueOf(Intrinsics.areEqual(locale2.getLanguage(), storage.getLanguage()) && Intrinsics.areEqual(locale2.getCountry(), storage.getCountry()));
            case 1:
                ItemKey itemKey = (ItemKey) obj;
                Intrinsics.checkNotNullParameter("wiFiDetail", itemKey);
                // True when value occurs within the identifier's name, as decided by
                // Strings.contains; value is the text searched for, not the text searched.
                return Boolean.valueOf(Strings.contains(itemKey.identifier.name, this.value));
            case 2:
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter("_connection", sQLiteConnection);
                // Collects the ids of every work spec whose dependency row names value as its
                // prerequisite. A prerequisite with no dependents gives an empty list, never null.
                SQLiteStatement sQLiteStatementPrepare = sQLiteConnection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                // The try/finally closes the statement on every exit, including the return inside
                // the try and any exception from binding, stepping or reading; each later SQL case
                // repeats this shape, and parameter index 1 fills its single placeholder.
                try {
                    sQLiteStatementPrepare.bindText(1, this.value);
                    ArrayList arrayList = new ArrayList();
                    // Loops while step reports another row and reads the first column each time.
                    while (sQLiteStatementPrepare.step()) {
                        arrayList.add(sQLiteStatementPrepare.getText(0));
                    }
                    return arrayList;
                } finally {
                    sQLiteStatementPrepare.close();
                }
            case 3:
                SQLiteConnection sQLiteConnection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter("_connection", sQLiteConnection2);
                SQLiteStatement sQLiteStatementPrepare2 = sQLiteConnection2.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                try {
                    sQLiteStatementPrepare2.bindText(1, this.value);
                    // COUNT(*)=0 evaluates to 1 when none of value's prerequisites has a state
                    // other than 2, so a spec with no prerequisites, or with all of them in state
                    // 2, yields true. With prerequisites in states 2 and 1 the count is 1, the
                    // comparison gives 0 and the result is false. If no row is stepped to, the
                    // result is also false.
                    if (sQLiteStatementPrepare2.step() && ((int) sQLiteStatementPrepare2.getLong(0)) != 0) {
                        boolValueOf = true;
                    } else {
                        boolValueOf = false;
                    }
                    return boolValueOf;
                } finally {
                    sQLiteStatementPrepare2.close();
                }
            case 4:
                SQLiteConnection sQLiteConnection3 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter("_connection", sQLiteConnection3);
                SQLiteStatement sQLiteStatementPrepare3 = sQLiteConnection3.prepare("SELECT long_value FROM Preference where `key`=?");
                try {
                    sQLiteStatementPrepare3.bindText(1, this.value);
                    // Returns null both when no Preference row has this key and when its
                    // long_value is NULL, so callers cannot tell the two apart; otherwise the
                    // stored long is boxed.
                    return (!sQLiteStatementPrepare3.step() || sQLiteStatementPrepare3.isNull(0)) ? null : Long.valueOf(sQLiteStatementPrepare3.getLong(0));
                } finally {
                    sQLiteStatementPrepare3.close();
                }
            case 5:
                SQLiteConnection sQLiteConnection4 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter("_connection", sQLiteConnection4);
                SQLiteStatement sQLiteStatementPrepare4 = sQLiteConnection4.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                try {
                    sQLiteStatementPrepare4.bindText(1, this.value);
                    // One step runs the delete for every SystemIdInfo row of this id, and the
                    // result is unit whether zero rows or several were removed.
                    sQLiteStatementPrepare4.step();
                    return unit;
                } finally {
                    sQLiteStatementPrepare4.close();
                }
            case 6:
                SQLiteConnection sQLiteConnection5 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter("_connection", sQLiteConnection5);
                // Returns all names recorded in workname for this id, duplicates kept, in whatever
                // order the database yields them, since there is no ORDER BY.
                SQLiteStatement sQLiteStatementPrepare5 = sQLiteConnection5.prepare("SELECT name FROM workname WHERE work_spec_id=?");
                try {
                    sQLiteStatementPrepare5.bindText(1, this.value);
                    ArrayList arrayList2 = new ArrayList();
                    while (sQLiteStatementPrepare5.step()) {
                        arrayList2.add(sQLiteStatementPrepare5.getText(0));
                    }
                    return arrayList2;
                } finally {
                    sQLiteStatementPrepare5.close();
                }
            case 7:
                SQLiteConnection sQLiteConnection6 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter("_connection", sQLiteConnection6);
                SQLiteStatement sQLiteStatementPrepare6 = sQLiteConnection6.prepare("DELETE from WorkProgress where work_spec_id=?");
                try {
                    sQLiteStatementPrepare6.bindText(1, this.value);
                    // Removes the stored progress rows for this id; like kind 5 it returns unit
                    // and does not report whether anything was deleted.
                    sQLiteStatementPrepare6.step();
                    return unit;
                } finally {
                    sQLiteStatementPrepare6.close();
                }
            case 8:
                SQLiteConnection sQLiteConnection7 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter("_connection", sQLiteConnection7);
                SQLiteStatement sQLiteStatementPrepare7 = sQLiteConnection7.prepare("SELECT * FROM workspec WHERE id=?");
                try {
                    sQLiteStatementPrepare7.bindText(1, this.value);
                    // Each column index is looked up by name before the first step, so the mapping
                    // below does not depend on the column order SELECT * produces.
                    int iColumnIndex = DbUtil.columnIndex(sQLiteStatementPrepare7, "id");
                    int iColumnIndex2 = DbUtil.columnIndex(sQLiteStatementPrepare7, "state");
                    int iColumnIndex3 = DbUtil.columnIndex(sQLiteStatementPrepare7, "worker_class_name");
                    int iColumnIndex4 = DbUtil.columnIndex(sQLiteStatementPrepare7, "input_merger_class_name");
                    int iColumnIndex5 = DbUtil.columnIndex(sQLiteStatementPrepare7, "input");
                    int iColumnIndex6 = DbUtil.columnIndex(sQLiteStatementPrepare7, "output");
                    int iColumnIndex7 = DbUtil.columnIndex(sQLiteStatementPrepare7, "initial_delay");
                    int iColumnIndex8 = DbUtil.columnIndex(sQLiteStatementPrepare7, "interval_duration");
                    int iColumnIndex9 = DbUtil.columnIndex(sQLiteStatementPrepare7, "flex_duration");
                    int iColumnIndex10 = DbUtil.columnIndex(sQLiteStatementPrepare7, "run_attempt_count");
                    int iColumnIndex11 = DbUtil.columnIndex(sQLiteStatementPrepare7, "backoff_policy");
                    int iColumnIndex12 = DbUtil.columnIndex(sQLiteStatementPrepare7, "backoff_delay_duration");
                    int iColumnIndex13 = DbUtil.columnIndex(sQLiteStatementPrepare7, "last_enqueue_time");
                    int iColumnIndex14 = DbUtil.columnIndex(sQLiteStatementPrepare7, "minimum_retention_duration");
                    int iColumnIndex15 = DbUtil.columnIndex(sQLiteStatementPrepare7, "schedule_requested_at");
                    int iColumnIndex16 = DbUtil.columnIndex(sQLiteStatementPrepare7, "run_in_foreground");
                    int iColumnIndex17 = DbUtil.columnIndex(sQLiteStatementPrepare7, "out_of_quota_policy");
                    int iColumnIndex18 = DbUtil.columnIndex(sQLiteStatementPrepare7, "period_count");
                    int iColumnIndex19 = DbUtil.columnIndex(sQLiteStatementPrepare7, "generation");
                    int iColumnIndex20 = DbUtil.columnIndex(sQLiteStatementPrepare7, "next_schedule_time_override");
                    int iColumnIndex21 = DbUtil.columnIndex(sQLiteStatementPrepare7, "next_schedule_time_override_generation");
                    int iColumnIndex22 = DbUtil.columnIndex(sQLiteStatementPrepare7, "stop_reason");
                    int iColumnIndex23 = DbUtil.columnIndex(sQLiteStatementPrepare7, "trace_tag");
                    int iColumnIndex24 = DbUtil.columnIndex(sQLiteStatementPrepare7, "backoff_on_system_interruptions");
                    int iColumnIndex25 = DbUtil.columnIndex(sQLiteStatementPrepare7, "required_network_type");
                    int iColumnIndex26 = DbUtil.columnIndex(sQLiteStatementPrepare7, "required_network_request");
                    int iColumnIndex27 = DbUtil.columnIndex(sQLiteStatementPrepare7, "requires_charging");
                    int iColumnIndex28 = DbUtil.columnIndex(sQLiteStatementPrepare7, "requires_device_idle");
                    int iColumnIndex29 = DbUtil.columnIndex(sQLiteStatementPrepare7, "requires_battery_not_low");
                    int iColumnIndex30 = DbUtil.columnIndex(sQLiteStatementPrepare7, "requires_storage_not_low");
                    int iColumnIndex31 = DbUtil.columnIndex(sQLiteStatementPrepare7, "trigger_content_update_delay");
                    int iColumnIndex32 = DbUtil.columnIndex(sQLiteStatementPrepare7, "trigger_max_content_delay");
                    int iColumnIndex33 = DbUtil.columnIndex(sQLiteStatementPrepare7, "content_uri_triggers");
                    // Stays null when no row has this id; if several rows match, only the first
                    // one stepped to is mapped.
                    WorkSpec workSpec2 = null;
                    if (sQLiteStatementPrepare7.step()) {
                        String id = sQLiteStatementPrepare7.getText(iColumnIndex);
                        State state = b2_2.s((int) sQLiteStatementPrepare7.getLong(iColumnIndex2));
                        String workerClassName = sQLiteStatementPrepare7.getText(iColumnIndex3);
                        String inputMergerClassName = sQLiteStatementPrepare7.getText(iColumnIndex4);
                        byte[] blob = sQLiteStatementPrepare7.getBlob(iColumnIndex5);
                        Data data2 = Data.EMPTY;
                        // The input and output blobs are each turned into Data through
                        // AddressFormatter.fromBytes.
                        Data input = AddressFormatter.fromBytes(blob);
                        Data output = AddressFormatter.fromBytes(sQLiteStatementPrepare7.getBlob(iColumnIndex6));
                        long initialDelay = sQLiteStatementPrepare7.getLong(iColumnIndex7);
                        long intervalDuration = sQLiteStatementPrepare7.getLong(iColumnIndex8);
                        long flexDuration = sQLiteStatementPrepare7.getLong(iColumnIndex9);
                        // Integer columns are read with getLong and narrowed to int, so stored
                        // values outside the int range would wrap.
                        int runAttemptCount = (int) sQLiteStatementPrepare7.getLong(iColumnIndex10);
                        BackoffPolicy backoffPolicy = b2_2.p((int) sQLiteStatementPrepare7.getLong(iColumnIndex11));
                        long backoffDelayDuration = sQLiteStatementPrepare7.getLong(iColumnIndex12);
                        long lastEnqueueTime = sQLiteStatementPrepare7.getLong(iColumnIndex13);
                        long minimumRetentionDuration = sQLiteStatementPrepare7.getLong(iColumnIndex14);
                        long scheduleRequestedAt = sQLiteStatementPrepare7.getLong(iColumnIndex15);
                        // Flag columns hold integers, and any nonzero value reads as true.
                        boolean runInForeground = ((int) sQLiteStatementPrepare7.getLong(iColumnIndex16)) != 0;
                        OutOfQuotaPolicy outOfQuotaPolicy = b2_2.r((int) sQLiteStatementPrepare7.getLong(iColumnIndex17));
                        int periodCount = (int) sQLiteStatementPrepare7.getLong(iColumnIndex18);
                        int generation = (int) sQLiteStatementPrepare7.getLong(iColumnIndex19);
                        long nextScheduleTimeOverride = sQLiteStatementPrepare7.getLong(iColumnIndex20);
                        int nextScheduleTimeOverrideGeneration = (int) sQLiteStatementPrepare7.getLong(iColumnIndex21);
                        int stopReason = (int) sQLiteStatementPrepare7.getLong(iColumnIndex22);
                        // trace_tag is nullable: a NULL stays a null String and getText is not
                        // called on it.
                        String traceTag = sQLiteStatementPrepare7.isNull(iColumnIndex23) ? null : sQLiteStatementPrepare7.getText(iColumnIndex23);
                        // backoff_on_system_interruptions has three states: NULL stays a null
                        // Boolean, 0 becomes false and any other integer becomes true. numValueOf
                        // carries the NULL check into the boolean conversion.
                        if (!sQLiteStatementPrepare7.isNull(iColumnIndex24)) {
                            numValueOf = Integer.valueOf((int) sQLiteStatementPrepare7.getLong(iColumnIndex24));
                        } else {
                            numValueOf = null;
                        }
                        if (numValueOf != null) {
                            boolValueOf = Boolean.valueOf(numValueOf.intValue() != 0);
                        } else {
                            boolValueOf = null;
                        }
                        // Constraints takes the network request blob (index 26) before the network
                        // type (index 25), then the four requirement flags, the two trigger delays
                        // and the content URI trigger blob, so the argument order does not follow
                        // the index numbering.
                        Constraints constraints = new Constraints(b2_2.D(sQLiteStatementPrepare7.getBlob(iColumnIndex26)), b2_2.q((int) sQLiteStatementPrepare7.getLong(iColumnIndex25)), ((int) sQLiteStatementPrepare7.getLong(iColumnIndex27)) != 0, ((int) sQLiteStatementPrepare7.getLong(iColumnIndex28)) != 0, ((int) sQLiteStatementPrepare7.getLong(iColumnIndex29)) != 0, ((int) sQLiteStatementPrepare7.getLong(iColumnIndex30)) != 0, sQLiteStatementPrepare7.getLong(iColumnIndex31), sQLiteStatementPrepare7.getLong(iColumnIndex32), b2_2.a(sQLiteStatementPrepare7.getBlob(iColumnIndex33)));
                        // Assembles the WorkSpec from the decoded values in constructor order,
                        // with the three-state Boolean passed last.
                        workSpec2 = new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, boolValueOf);
                    }
                    return workSpec2;
                } finally {
                    sQLiteStatementPrepare7.close();
                }
            case 9:
                SQLiteConnection sQLiteConnection8 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter("_connection", sQLiteConnection8);
                SQLiteStatement sQLiteStatementPrepare8 = sQLiteConnection8.prepare("SELECT state FROM workspec WHERE id=?");
                try {
                    sQLiteStatementPrepare8.bindText(1, this.value);
                    // Gives null when no row has this id or its state column is NULL; otherwise
                    // the stored integer is passed to b2_2.s.
                    if (sQLiteStatementPrepare8.step()) {
                        if (sQLiteStatementPrepare8.isNull(0)) {
                            numValueOf = null;
                        } else {
                            numValueOf = Integer.valueOf((int) sQLiteStatementPrepare8.getLong(0));
                        }
                        if (numValueOf != null) {
                            return b2_2.s(numValueOf.intValue());
                        }
                    }
                    return null;
                } finally {
                    sQLiteStatementPrepare8.close();
                }
            case 10:
                SQLiteConnection sQLiteConnection9 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter("_connection", sQLiteConnection9);
                // The CASE reads the state from before the update, because SQLite evaluates every
                // SET expression against the original row. A spec in state 1 therefore gets
                // stop_reason 1, any other spec gets -256, and both end in state 5.
                SQLiteStatement sQLiteStatementPrepare9 = sQLiteConnection9.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
                try {
                    sQLiteStatementPrepare9.bindText(1, this.value);
                    sQLiteStatementPrepare9.step();
                    // Returns SqlUtil.changes for this connection, read right after the single
                    // step and before the statement is closed.
                    return Integer.valueOf(SqlUtil.changes(sQLiteConnection9));
                } finally {
                    sQLiteStatementPrepare9.close();
                }
            case 11:
                SQLiteConnection sQLiteConnection10 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter("_connection", sQLiteConnection10);
                // Resets the retry counter to 0 for this id and, like kind 10, returns the
                // SqlUtil.changes count.
                SQLiteStatement sQLiteStatementPrepare10 = sQLiteConnection10.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
                try {
                    sQLiteStatementPrepare10.bindText(1, this.value);
                    sQLiteStatementPrepare10.step();
                    return Integer.valueOf(SqlUtil.changes(sQLiteConnection10));
                } finally {
                    sQLiteStatementPrepare10.close();
                }
            case 12:
                SQLiteConnection sQLiteConnection11 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter("_connection", sQLiteConnection11);
                SQLiteStatement sQLiteStatementPrepare11 = sQLiteConnection11.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
                try {
                    sQLiteStatementPrepare11.bindText(1, this.value);
                    // Unlike kinds 10, 11 and 14, this increment returns unit, so the caller is
                    // not told whether any row matched.
                    sQLiteStatementPrepare11.step();
                    return unit;
                } finally {
                    sQLiteStatementPrepare11.close();
                }
            case 13:
                SQLiteConnection sQLiteConnection12 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter("_connection", sQLiteConnection12);
                // Decodes the output blob of every prerequisite of value through
                // AddressFormatter.fromBytes. A spec with no prerequisites gives an empty list,
                // and with no ORDER BY the order follows the database.
                SQLiteStatement sQLiteStatementPrepare12 = sQLiteConnection12.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");
                try {
                    sQLiteStatementPrepare12.bindText(1, this.value);
                    ArrayList arrayList3 = new ArrayList();
                    while (sQLiteStatementPrepare12.step()) {
                        arrayList3.add(AddressFormatter.fromBytes(sQLiteStatementPrepare12.getBlob(0)));
                    }
                    return arrayList3;
                } finally {
                    sQLiteStatementPrepare12.close();
                }
            case 14:
                SQLiteConnection sQLiteConnection13 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter("_connection", sQLiteConnection13);
                // Adds one to run_attempt_count for this id on each call and returns the
                // SqlUtil.changes count.
                SQLiteStatement sQLiteStatementPrepare13 = sQLiteConnection13.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");
                try {
                    sQLiteStatementPrepare13.bindText(1, this.value);
                    sQLiteStatementPrepare13.step();
                    return Integer.valueOf(SqlUtil.changes(sQLiteConnection13));
                } finally {
                    sQLiteStatementPrepare13.close();
                }
            default:
                SQLiteConnection sQLiteConnection14 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter("_connection", sQLiteConnection14);
                // Reached by kind 15 and any other unlisted value, this branch returns each tag of
                // this id once, because DISTINCT removes the repeats that kind 6's name query
                // keeps.
                SQLiteStatement sQLiteStatementPrepare14 = sQLiteConnection14.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
                try {
                    sQLiteStatementPrepare14.bindText(1, this.value);
                    ArrayList arrayList4 = new ArrayList();
                    while (sQLiteStatementPrepare14.step()) {
                        arrayList4.add(sQLiteStatementPrepare14.getText(0));
                    }
                    return arrayList4;
                } finally {
                    sQLiteStatementPrepare14.close();
                }
        }
    }
}
