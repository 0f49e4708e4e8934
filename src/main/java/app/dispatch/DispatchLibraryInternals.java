/*
 * One object stands in for several callback interfaces, and the kind fixed at construction picks
 * which branch each method runs. run forwards a session to one of five CallbackTarget methods.
 * apply turns an Event or a DataMessage into bytes. create builds a component or an EntryPublisher
 * over the one lazily made EntryRegistry. map and onResult return fixed values. Apart from the
 * static EntryRegistry.instance that create fills, no state is shared between calls, and no call
 * order is required.
 */
package app.dispatch;

import android.view.View;

import callbacks.CallbackAction;
import callbacks.CallbackTarget;
import callbacks.Session;

import common.Handler;

import compat.ProceedListener;
import compat.WindowInsetsState;

import com.google.android.gms.internal.measurement.H1_2;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.protobuf.p_2;

import components.DependencyContainer;

import data.proto.DataMessage;

import encoders.DataEncoder;

import encoding.EventEncoding;

import events.Event;

import factories.InstanceFactory;

import functions.Transform;

import graphics.InsetValues;

import registry.Entry;
import registry.EntryPublisher;
import registry.EntryRegistry;

import tasks.AsyncResult;
import tasks.ResultMapper;
import tasks.ScanListener;

import transport.Serializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;

/**
 * Library internals (Firebase, Room, gRPC-style lambdas) that R8 had merged into DispatchAdapter; the
 * served libraries hold the real ones and no app job reaches these. Kept out of the build.
 * Shared implementation of several callback interfaces; {@link #kind} selects
 * which behaviour each call runs.
 */
public final class DispatchLibraryInternals implements
        InstanceFactory,
        ProceedListener,
        ResultMapper,
        Transform,
        Serializer,
        Handler,
        CallbackAction,
        ScanListener {

    /**
     * The same value is read by every override, so one kind can drive several methods. For
     * example, kind 5 picks the Event branch of apply, but in run it falls through to cb.reset().
     */
    public final int kind;

    public DispatchLibraryInternals(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 17 to 20 map to deliver, update, attach and clear. Every other kind, 21 included, ends
     * in reset, so an unexpected kind never returns without calling cb.
     */
    @Override
    public void run(CallbackTarget cb, Session session) {
        switch (kind) {
            case 17:
                cb.deliver(session);
                return;
            case 18:
                cb.update(session);
                return;
            case 19:
                cb.attach(session);
                return;
            case 20:
                cb.clear();
                return;
            default:
                cb.reset();
                return;
        }
    }

    @Override
    public Object apply(Object t) {
        switch (kind) {
            case 5:
                {
                    Event event = (Event) t;
                    DataEncoder encoder = EventEncoding.encoder;
                    // The encoder writes into a fresh in-memory stream on each call, so no bytes
                    // carry over between events.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    try {
                        encoder.encode(event, stream);
                    } catch (IOException e) {
                        // writing to an in-memory stream; whatever was written is returned
                    }
                    return stream.toByteArray();
                }
            default:
                {
                    // A t that is not a DataMessage raises ClassCastException here, before any
                    // bytes are allocated.
                    p_2 message = (DataMessage) t;
                    try {
                        int size = message.h(null);
                        byte[] bytes = new byte[size];
                        com.google.protobuf.f_2 output = new com.google.protobuf.f_2(size, bytes);
                        message.i(output);
                        // When size minus output.f is not zero, the method throws instead of
                        // returning the array. An IOException is wrapped as a RuntimeException, so
                        // callers get either the full array or an exception.
                        if (size - output.f != 0) {
                            throw new IllegalStateException("Did not write as much data as expected.");
                        }
                        return bytes;
                    } catch (IOException e) {
                        throw new RuntimeException("Serializing " + DataMessage.class.getName()
                                + " to a byte array threw an IOException (should never happen).", e);
                    }
                }
        }
    }

    @Override
    public Object create(DependencyContainer dynamicComponentRegistrar) {
        switch (kind) {
            case 0:
                return FirebaseInstallationsRegistrar.a(dynamicComponentRegistrar);
            case 7:
                return FirebasePerfRegistrar.a(dynamicComponentRegistrar);
            case 15:
                return AbtRegistrar.a(dynamicComponentRegistrar);
            default:
                {
                    // Every registered Entry is collected into the set passed to the publisher.
                    Set set = dynamicComponentRegistrar.getAll(Entry.class);
                    // lazily created shared registry (double-checked locking)
                    EntryRegistry healthMetricsPublisher = EntryRegistry.instance;
                    if (healthMetricsPublisher == null) {
                        synchronized (EntryRegistry.class) {
                            // The field is read again under the class lock so that a second thread
                            // that waited here reuses the registry the first thread stored instead
                            // of making another.
                            healthMetricsPublisher = EntryRegistry.instance;
                            if (healthMetricsPublisher == null) {
                                healthMetricsPublisher = new EntryRegistry(0);
                                EntryRegistry.instance = healthMetricsPublisher;
                            }
                        }
                    }
                    // Each call builds a new publisher, but all of them share the single registry
                    // held in EntryRegistry.instance.
                    return new EntryPublisher(set, healthMetricsPublisher);
                }
        }
    }

    /**
     * The pipeline is ignored: kind 2 yields 403 and every other kind yields -1.
     */
    @Override
    public Object map(AsyncResult pipeline) {
        switch (kind) {
            case 2:
                return 403;
            default:
                return -1;
        }
    }

    /**
     * Both branches make the same call, so the result depends on neither kind nor t.
     */
    @Override
    public AsyncResult onResult(Object t) {
        switch (kind) {
            case 22:
                return H1_2.s(null);
            default:
                return H1_2.s(null);
        }
    }
}
