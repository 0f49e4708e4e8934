package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.os.Bundle;

import androidx.core.view.ViewCompat;

import app.dispatch.DispatchAdapter;

import databinding.NetworkPingBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Objects;

/**
 * Pings the host typed in by the user with the system's ping command and shows its output line by
 * line. The ping runs as a child process; its output is read on the worker thread that started it.
 */
public final class NetworkPingActivity extends BaseActivity {

    public static int DEFAULT_FLAGS;
    /** A timed ping ends by itself after this many seconds. */
    public static final int PING_TIME_LIMIT_SECONDS = 10;

    public NetworkPingBinding binding;
    /** The running ping, or null when none runs. */
    public volatile Process pingProcess;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NetworkPingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, new DispatchAdapter(27));
        binding.root.post(new NetworkPingRunnable(this, 2));
        binding.backButton.setOnClickListener(new NetworkPingClickListener(this, 0));
        binding.restartButton.setOnClickListener(new NetworkPingClickListener(this, 1));
        binding.clearButton.setOnClickListener(new NetworkPingClickListener(this, 2));
        binding.stopButton.setOnClickListener(new NetworkPingClickListener(this, 3));
        binding.startButton.setOnClickListener(new NetworkPingClickListener(this, 4));
        binding.timedButton.setOnClickListener(new NetworkPingClickListener(this, 5));
    }

    public final NetworkPingBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    /** Pings until stopped. Does nothing while another ping runs. */
    public final void startPing() throws IOException {
        runPing(new String[] {"ping", getHost()});
    }

    /** Pings for PING_TIME_LIMIT_SECONDS, then ping prints its summary and ends. */
    public final void pingWithTimeout() throws IOException {
        runPing(new String[] {"ping", "-w", String.valueOf(PING_TIME_LIMIT_SECONDS), getHost()});
    }

    /** Ends the running ping, if any, and starts a new one. */
    public final void restartPing() throws IOException, InterruptedException {
        stopPing();
        startPing();
    }

    /** Ends the running ping, if any, and waits until the process has exited. */
    public final void stopPing() throws InterruptedException {
        Process process;
        synchronized (this) {
            process = pingProcess;
            pingProcess = null;
        }
        if (process != null) {
            process.destroy();
            process.waitFor();
        }
    }

    private String getHost() {
        return getBinding().hostInput.getText().toString().trim();
    }

    /**
     * Starts the command and reads its output (errors included) line by line; each line is handed
     * to the UI thread. Returns when the process ends or is stopped.
     */
    private void runPing(String[] command) throws IOException {
        Process process;
        synchronized (this) {
            if (pingProcess != null) {
                return;
            }
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            pingProcess = process;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                runOnUiThread(new PingOutputRunnable(this, line));
            }
        } catch (IOException e) {
            // Stopping the process may close its output under the reader; only other errors count.
            if (pingProcess == process) {
                throw e;
            }
        } finally {
            synchronized (this) {
                if (pingProcess == process) {
                    pingProcess = null;
                }
            }
        }
    }

    @Override
    public final void handleBack() {
        finish();
    }

    @Override
    public final void onDestroy() {
        try {
            stopPing();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        adManager.destroy();
        super.onDestroy();
    }
}
