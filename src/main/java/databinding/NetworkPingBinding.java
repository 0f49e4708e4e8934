/*
 * Inflates the ping screen and caches its host field, control buttons, result texts and ad slot in
 * public fields, so the activity wires each one once. The static inflate is what fills the
 * binding. The fields stay mutable, nothing is checked, and a field whose id is absent from the
 * layout is simply null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

/**
 * Views of the ping screen (layout activity_network_ping), looked up once.
 */
public final class NetworkPingBinding {
    public LinearLayout root;
    public Button backButton;
    public EditText hostInput;
    public Button startButton;
    public Button stopButton;
    public Button restartButton;
    public Button timedButton;
    public Button clearButton;
    public TextView resultLabel;
    public TextView resultText;
    public FrameLayout adContainer;

    public static NetworkPingBinding inflate(LayoutInflater inflater) {
        // There is no parent and no attaching, so the caller must add the returned root itself,
        // and the root's layout_ attributes are not resolved here.
        View view = inflater.inflate(R.layout.activity_network_ping, null, false);
        NetworkPingBinding binding = new NetworkPingBinding();
        // The layout's top element must be a LinearLayout; any other type throws
        // ClassCastException before any field is set.
        binding.root = (LinearLayout) view;
        binding.backButton = view.findViewById(R.id.ping_back);
        binding.hostInput = view.findViewById(R.id.ping_host);
        binding.startButton = view.findViewById(R.id.ping_start);
        binding.stopButton = view.findViewById(R.id.ping_stop);
        binding.restartButton = view.findViewById(R.id.ping_restart);
        binding.timedButton = view.findViewById(R.id.ping_timed);
        binding.clearButton = view.findViewById(R.id.ping_clear);
        // The label and the result body are separate TextViews, so either one can change without
        // touching the other.
        binding.resultLabel = view.findViewById(R.id.ping_result_label);
        binding.resultText = view.findViewById(R.id.ping_result);
        binding.adContainer = view.findViewById(R.id.ping_ad_container);
        return binding;
    }
}
