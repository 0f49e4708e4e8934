/*
 * Loads metadata on a background thread and builds a service component graph from the stored
 * Android Context. load starts a one-thread executor and hands it, the callback and this object to
 * a DispatchRunnable. createServices needs a non-null context and wires factories in dependency
 * order, each one built from instances created earlier, with several providers wrapped by
 * CachingProvider.
 */
package app.settings;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import app.adapter2.PlatformStorage;
import app.adapter2.SelectorFactory;

import assembly.AssemblyFactory;

import bindings.SignalStrengthExpandBinding;

import caching.CachingProvider;

import callbacks.LoadCallback;

import composite.CompositeFactory;

import contextual.ContextFactory;

import indexed.IndexedFactory;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import loading.MetadataLoader;
import loading.NamedThreadFactory;



import provision.InstanceProvider;

import services.AccountAccessor;
import services.ServiceComponent;

import setup.Preconditions;

import tasks.DispatchRunnable;

import wiring.WiringFactory;

public final class DeviceNetworkSettings implements MetadataLoader {
    public Context context;

    /**
     * The flag argument is not stored; only the context is kept, and createServices later requires
     * it to be non-null.
     */
    public DeviceNetworkSettings(Context context, boolean flag) {
        this.context = context;
    }

    @Override
    public void load(LoadCallback callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // Core size 0 and maximum 1 give at most one worker. With the 15 second keep-alive and the
        // core timeout set below, an idle worker ends instead of lingering.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new DispatchRunnable(this, callback, executor, 9));
        return;
    }

    public ServiceComponent createServices() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        // The component's fields are filled in order and re-read below, so each later factory
        // receives the instance stored earlier.
        ServiceComponent component = new ServiceComponent();
        component.executorProvider = CachingProvider.wrap(AccountAccessor.INSTANCE);
        ContextFactory contextFactory = new ContextFactory(1, context);
        component.contextFactory = contextFactory;
        IndexedFactory firstFactory = new IndexedFactory(contextFactory, 0);
        component.primaryProvider = CachingProvider.wrap(new CompositeFactory(10, contextFactory, firstFactory));
        ContextFactory contextFactory2 = component.contextFactory;
        component.secondaryFactory = new IndexedFactory(contextFactory2, 1);
        InstanceProvider storageProvider = CachingProvider.wrap(new PlatformStorage(23, contextFactory2));
        IndexedFactory secondaryFactory = component.secondaryFactory;
        // This cached provider is shared: it becomes secondaryProvider and fills several slots of
        // the wiring, assembly, binding and preconditions objects below, so all of them see the
        // same instance.
        InstanceProvider storeProvider = CachingProvider.wrap(new CompositeFactory(12, secondaryFactory, storageProvider));
        component.secondaryProvider = storeProvider;
        SelectorFactory selectorFactory = new SelectorFactory(25);
        ContextFactory contextFactory3 = component.contextFactory;
        WiringFactory wiringFactory = new WiringFactory(contextFactory3, storeProvider, selectorFactory, 9);
        InstanceProvider executorProvider = component.executorProvider;
        InstanceProvider primaryProvider = component.primaryProvider;
        AssemblyFactory assemblyFactory = new AssemblyFactory(executorProvider, primaryProvider, wiringFactory, storeProvider, storeProvider);
        SignalStrengthExpandBinding binding = new SignalStrengthExpandBinding(contextFactory3, primaryProvider, storeProvider,
                wiringFactory, executorProvider, storeProvider, storeProvider, 4);
        // Preconditions receives its collaborators by field assignment, so these four assignments
        // must come before it is handed to the root factory.
        Preconditions preconditions = new Preconditions(0);
        preconditions.executor = executorProvider;
        preconditions.store = storeProvider;
        preconditions.factory = wiringFactory;
        preconditions.secondaryStore = storeProvider;
        // The root factory combining assembly, binding and preconditions is exposed as
        // rootProvider, wrapped for caching.
        component.rootProvider = CachingProvider.wrap(new WiringFactory(assemblyFactory, binding, preconditions, 8));
        return component;
    }

    public DeviceNetworkSettings() {}
}
