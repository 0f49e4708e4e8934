package task;

import android.os.AsyncTask;

import app.firewall.HostScanFragment;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Background work of the device scan. Mode 0 sweeps the subnet of the given address (params: the
 * address as an int, the prefix length, how many hosts are probed at once) and, when done, adds the
 * hosts that answered to the fragment's hosts on the UI thread; mode 1 reads the external IP.
 */
public final class HostScanTask extends AsyncTask {
    public final HostScanFragment fragment;
    public final int mode;

    public HostScanTask(HostScanFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            if (mode == 1) {
                return fragment.wanInfoHelper.getWanIp(String.class);
            }
            int ip = (Integer) params[0];
            int prefixLength = (Integer) params[1];
            int poolSize = (Integer) params[2];
            // The mask keeps the top prefixLength bits, so 24 gives 0xFFFFFF00. A prefix of 0 is
            // handled apart because Java reduces a shift by 32 to a shift by 0, which would leave
            // the mask at -1.
            int mask = prefixLength == 0 ? 0 : -1 << (32 - prefixLength);
            int network = ip & mask;
            // Leaves out the network and broadcast addresses: a /24 gives 256 - 2 = 254 probes.
            int count = (int) (Math.pow(2.0d, 32.0d - prefixLength) - 2.0d);
            // Uses at least one thread, since newFixedThreadPool rejects a pool size of 0 or less.
            ExecutorService pool = Executors.newFixedThreadPool(Math.max(1, poolSize));
            List<Future> probes = new ArrayList<>();
            // Synchronized because probes on several pool threads add to it at the same time.
            List<String> found = Collections.synchronizedList(new ArrayList<>());
            for (int i = 1; i <= count; i++) {
                final int host = network + i;
                probes.add(pool.submit(() -> {
                    InetAddress address = InetAddress.getByAddress(new byte[]{
                            (byte) (host >>> 24), (byte) (host >>> 16), (byte) (host >>> 8), (byte) host});
                    // Each probe waits up to 1000 ms, so a /24 with N threads takes about 254 / N
                    // seconds at worst.
                    if (address.isReachable(1000)) {
                        found.add(address.getHostAddress());
                    }
                    // One tick per host, reached or not, so the bar ends at count.
                    publishProgress(1);
                    return null;
                }));
            }
            pool.shutdown();
            for (Future probe : probes) {
                // get rethrows a probe's failure wrapped in ExecutionException, which lands in the
                // catch below and fails the whole sweep.
                probe.get();
            }
            pool.awaitTermination(1, TimeUnit.MINUTES);
            return found;
        } catch (Exception e) {
            // A failed external-IP read leaves the IP text as it is; a failed sweep is shown.
            if (mode == 0) {
                fragment.showError(e);
            }
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        if (fragment.progressDialog != null) {
            // Each publishProgress call sends one value, so each tick adds one.
            fragment.progressDialog.incrementProgressBy(values.length);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (mode == 1) {
            if (result != null) {
                fragment.wanIp = (String) result;
                fragment.ipText.setText((String) result);
            }
            return;
        }
        if (result != null) {
            // The list the host list shows changes only here, on the UI thread.
            fragment.hosts.addAll((List) result);
        }
        // Also runs after a failed sweep, when result is null.
        fragment.finishScan();
    }
}
