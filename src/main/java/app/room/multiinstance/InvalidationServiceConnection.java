/*
 * Service connection whose kind picks the owner and the handling. Kind 0 belongs to a
 * MultiInstanceClient: on connect it turns the binder into an InvalidationService, stores it on
 * the client and registers the client's callback stub to get a client id; on disconnect it clears
 * the service. Kind 1 belongs to a ServiceConnector and posts the connect or disconnect work to
 * that connector's handler. Kind 2 is set by the BillingConnection constructor and stores or
 * clears an override service on that connection, updating its overrideState.
 */
package app.room.multiinstance;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import billing.BillingConnection;
import playcore.BindTask;
import playcore.ServiceConnector;
import playcore.ServiceTask;
import runtime.Intrinsics;

import java.util.Objects;

public final class InvalidationServiceConnection implements ServiceConnection {
    public final int kind;
    public final Object owner;

    public InvalidationServiceConnection(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (kind) {
            case 0: {
                Intrinsics.checkParameter("name", name);
                Intrinsics.checkParameter("service", service);
                int marker = ServiceConstants.MARKER;
                // queryLocalInterface returns the object itself when the service lives in this
                // process; otherwise a proxy is wrapped around the binder so calls go through
                // transactions.
                IInterface queryLocalInterface = service.queryLocalInterface(InvalidationService.DESCRIPTOR);
                InvalidationService asInterface;
                if (queryLocalInterface != null && queryLocalInterface instanceof InvalidationService) {
                    asInterface = (InvalidationService) queryLocalInterface;
                } else {
                    InvalidationServiceProxy proxy = new InvalidationServiceProxy();
                    asInterface = proxy;
                    proxy.remote = service;
                }

                MultiInstanceClient client = (MultiInstanceClient) this.owner;
                // The service is stored before registering, so it stays set even if registration
                // throws.
                client.service = asInterface;

                try {
                    // On RemoteException, clientId keeps its previous value and the failure is
                    // only logged.
                    client.clientId = asInterface.registerCallback(client.stub, client.name);
                } catch (RemoteException e) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                }
                return;
            }
            case 1: {
                ServiceConnector connector = (ServiceConnector) this.owner;
                connector.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", new Object[]{name});
                // Connect handling runs later through the connector's handler, not inline in this
                // callback.
                BindTask task = new BindTask(this, service);
                connector.getHandler().post(task);
                return;
            }
            default: {
                com.google.android.gms.internal.play_billing.t_2.g("BillingClientTesting", "Billing Override Service connected.");
                BillingConnection billingClient = (BillingConnection) this.owner;
                int i = com.google.android.gms.internal.play_billing.f_2.Y;
                com.google.android.gms.internal.play_billing.g_2 overrideService;
                // A null binder leaves the override service null; otherwise the local interface is
                // used when it has the expected type, else a wrapper built from the binder.
                if (service == null) {
                    overrideService = null;
                } else {
                    IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                    if (queryLocalInterface instanceof com.google.android.gms.internal.play_billing.g_2) {
                        overrideService = (com.google.android.gms.internal.play_billing.g_2) queryLocalInterface;
                    } else {
                        overrideService = new com.google.android.gms.internal.play_billing.e_2(service, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService", 4);
                    }
                }
                billingClient.overrideService = overrideService;
                i = 2;
                // The state is 2 after a connect and goes back to 0 on disconnect.
                billingClient.overrideState = i;
                billingClient.logOverrideEvent(26);
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (kind) {
            case 0: {
                Intrinsics.checkParameter("name", name);
                ((MultiInstanceClient) this.owner).service = null;
                return;
            }
            case 1: {
                ServiceConnector connector = (ServiceConnector) this.owner;
                connector.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", new Object[]{name});
                ServiceTask task = new ServiceTask(1, this);
                connector.getHandler().post(task);
                return;
            }
            default: {
                com.google.android.gms.internal.play_billing.t_2.h("BillingClientTesting", "Billing Override Service disconnected.");
                BillingConnection billingClient = (BillingConnection) this.owner;
                billingClient.overrideService = null;
                billingClient.overrideState = 0;
                return;
            }
        }
    }

    /**
     * Builds a kind 2 connection; a null billingClient throws NullPointerException.
     */
    public InvalidationServiceConnection(BillingConnection billingClient) {
        this.kind = 2;
        Objects.requireNonNull(billingClient);
        this.owner = billingClient;
    }
}
