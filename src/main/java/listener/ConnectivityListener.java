package listener;

/** Told by ConnectivityReceiver whether the device has a network after each connectivity change. */
public interface ConnectivityListener {
    void onNetworkConnectionChanged(boolean connected);
}
