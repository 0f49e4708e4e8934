/*
 * A single class implements several factory, parser and callback interfaces and chooses its
 * behaviour on each call from the variant given to the constructor. construct returns an empty
 * collection for Gson. parse reads one JSON object into a native build ID, a report file, a
 * rollout assignment or a report thread. create returns executors or session components for a
 * component registry, and onFailure logs a settings fetch error. Each switch sends unlisted
 * variants to its own default branch, so an instance gives its intended result only from the
 * method its variant was chosen for.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import viewcompat.InsetsApplier;
import viewcompat.WindowInsetsState;
import graphics.InsetValues;
import result.ActivityResultData;
import result.ResultCallback;
import deferred.ProviderHandler;
import deferred.ValueProvider;
import factory.InstanceFactory;
import factory.LazyInstance;
import tasks.FailureListener;
import app.components.ComponentHolder;
import executors.UiThreadExecutor;
import reportjson.JsonObjectParser;
import reportjson.ReportElementParser;
import reportjson.ReportJsonReader;

import android.content.Intent;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.play_billing.F0_2;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ScheduledExecutorService;

import report.NativeBuildId;
import report.ReportFile;
import report.ReportThread;
import report.RolloutAssignmentBuilder;
import report.RolloutVariant;

public final class PolymorphicDelegate implements InsetsApplier, ResultCallback, ObjectConstructor, ProviderHandler, InstanceFactory, FailureListener, JsonObjectParser {
    /**
     * The same value drives the switches in construct, parse and create.
     */
    public final int variant;

    public PolymorphicDelegate(int variant) {
        this.variant = variant;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        // Variants 8 to 15 each map to one collection type; for example, 9 yields a TreeMap, which
        // orders keys naturally. Every other value, including the parse and create variants, falls
        // to Gson's LinkedTreeMap.
        switch (this.variant) {
            case 8:
                return new LinkedHashMap();
            case 9:
                return new TreeMap();
            case 10:
                return new ConcurrentHashMap();
            case 11:
                return new ConcurrentSkipListMap();
            case 12:
                return new ArrayList();
            case 13:
                return new LinkedHashSet();
            case 14:
                return new TreeSet();
            case 15:
                return new ArrayDeque();
            default:
                return new LinkedTreeMap(true);
        }
    }

    @Override // reportjson.JsonObjectParser
    public Object parse(JsonReader jsonReader) throws IOException {
        // Each branch consumes exactly one JSON object and skips unknown keys with skipValue, so
        // extra fields do not break parsing. Missing required fields lead to an
        // IllegalStateException that names every absent one, not just the first.
        switch (this.variant) {
            // Variant 26 requires all three string fields, and their order in the JSON does not
            // matter.
            case 26: {
                jsonReader.beginObject();
                String arch = null;
                String libraryName = null;
                String buildId = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "libraryName":
                            libraryName = jsonReader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "arch":
                            arch = jsonReader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "buildId":
                            buildId = jsonReader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                if (arch != null && libraryName != null && buildId != null) {
                    return new NativeBuildId(arch, libraryName, buildId);
                }
                // Each absent field is appended with a leading space; for example, an object with
                // only buildId collects " arch libraryName".
                StringBuilder missing = new StringBuilder();
                if (arch == null) {
                    missing.append(" arch");
                }
                if (libraryName == null) {
                    missing.append(" libraryName");
                }
                if (buildId == null) {
                    missing.append(" buildId");
                }
                throw new IllegalStateException(F0_2.m("Missing required properties:", missing));
            }
            // Variant 27 requires both fields and receives contents as a Base64 string, which is
            // decoded with flag 2, Android's Base64.NO_WRAP, into raw bytes.
            case 27: {
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    // The nested if/continue dispatches on the key in three ways: filename,
                    // contents, or skip.
                    if (!name.equals("filename")) {
                        if (!name.equals("contents")) {
                            jsonReader.skipValue();
                            continue;
                        }
                        // Malformed Base64 makes decode throw IllegalArgumentException, which
                        // leaves parse uncaught.
                        contents = Base64.decode(jsonReader.nextString(), 2);
                        if (contents == null) {
                            throw new NullPointerException("Null contents");
                        }
                        continue;
                    }
                    filename = jsonReader.nextString();
                    if (filename == null) {
                        throw new NullPointerException("Null filename");
                    }
                }
                jsonReader.endObject();
                if (filename != null && contents != null) {
                    return new ReportFile(filename, contents);
                }
                StringBuilder missing = new StringBuilder();
                if (filename == null) {
                    missing.append(" filename");
                }
                if (contents == null) {
                    missing.append(" contents");
                }
                throw new IllegalStateException(F0_2.m("Missing required properties:", missing));
            }
            // Variant 28 collects fields into a RolloutAssignmentBuilder instead of locals, and
            // build() decides how absent outer fields are handled.
            case 28: {
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "parameterKey": {
                            String parameterKey = jsonReader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            builder.parameterKey = parameterKey;
                            break;
                        }
                        case "templateVersion":
                            builder.templateVersion = jsonReader.nextLong();
                            // Bit 1 of setFlags records that templateVersion was present, since a
                            // primitive long has no null to mark absence.
                            builder.setFlags |= 1;
                            break;
                        // The nested rolloutVariant object is parsed inline under the same rule,
                        // so an incomplete one aborts the whole parse even when the outer fields
                        // are complete.
                        case "rolloutVariant": {
                            jsonReader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (jsonReader.hasNext()) {
                                String variantField = jsonReader.nextName();
                                if (!variantField.equals("variantId")) {
                                    if (!variantField.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                        continue;
                                    }
                                    rolloutId = jsonReader.nextString();
                                    if (rolloutId == null) {
                                        throw new NullPointerException("Null rolloutId");
                                    }
                                    continue;
                                }
                                variantId = jsonReader.nextString();
                                if (variantId == null) {
                                    throw new NullPointerException("Null variantId");
                                }
                            }
                            jsonReader.endObject();
                            if (rolloutId != null && variantId != null) {
                                builder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                                break;
                            }
                            StringBuilder missing = new StringBuilder();
                            if (rolloutId == null) {
                                missing.append(" rolloutId");
                            }
                            if (variantId == null) {
                                missing.append(" variantId");
                            }
                            throw new IllegalStateException(F0_2.m("Missing required properties:", missing));
                        }
                        case "parameterValue": {
                            String parameterValue = jsonReader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            builder.parameterValue = parameterValue;
                            break;
                        }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return builder.build();
            }
            // Every variant not listed above, including those meant for construct or create,
            // parses a thread object here.
            default: {
                jsonReader.beginObject();
                // importance defaults to 0, so bit 1 of setFlags is what separates a real
                // importance of 0 from an absent field.
                byte setFlags = 0;
                int importance = 0;
                String threadName = null;
                List frames = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "frames":
                            // Each array element is read by a ReportElementParser built with 1,
                            // and a null result from parseArray is treated as an error.
                            frames = ReportJsonReader.parseArray(jsonReader, new ReportElementParser(1));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        case "name":
                            threadName = jsonReader.nextString();
                            if (threadName == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "importance":
                            importance = jsonReader.nextInt();
                            setFlags |= 1;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Comparing setFlags with 1 works because importance is its only flag. For
                // example, an object with name "main" and an empty frames array but no importance
                // fails, and " importance" is collected as missing.
                if (setFlags == 1 && threadName != null && frames != null) {
                    return new ReportThread(threadName, importance, frames);
                }
                StringBuilder missing = new StringBuilder();
                if (threadName == null) {
                    missing.append(" name");
                }
                // Absent names are checked in a fixed order (name, importance, frames), so the
                // message lists them in that order whatever order the JSON used.
                if ((setFlags & 1) == 0) {
                    missing.append(" importance");
                }
                if (frames == null) {
                    missing.append(" frames");
                }
                throw new IllegalStateException(F0_2.m("Missing required properties:", missing));
            }
        }
    }

    @Override // deferred.ProviderHandler
    public void handle(ValueProvider valueProvider) {
    }

    @Override // tasks.FailureListener
    public void onFailure(Exception exc) {
        // The error is logged under the FirebaseCrashlytics tag with the exception attached and is
        // not rethrown, so the failed task does not stop the caller.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override // factory.InstanceFactory
    public Object create(ComponentHolder componentHolder) {
        // Variants 18 to 20 fetch a value from an ExecutorsRegistrar field and cast it to
        // ScheduledExecutorService. Variant 21 returns the UiThreadExecutor singleton, and variant
        // 23 delegates to FirebaseSessionsRegistrar with the component holder. Variant 22 and any
        // other value reach the default branch, which also passes the holder to
        // FirebaseSessionsRegistrar.
        switch (this.variant) {
            case 18:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 19:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 20:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 21:
                LazyInstance registrarExecutor = ExecutorsRegistrar.a;
                return UiThreadExecutor.INSTANCE;
            case 23:
                return FirebaseSessionsRegistrar.b(componentHolder);
            default:
                return FirebaseSessionsRegistrar.a(componentHolder);
        }
    }
}
