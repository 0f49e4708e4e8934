package app.scan;

import java.util.ArrayList;
import java.util.List;

/**
 * The capability words of a scan result, "[WPA2-PSK-CCMP][ESS]" giving WPA2-PSK-CCMP and ESS.
 */
public final class Security {
    public final String capabilities;

    public Security(String capabilities) {
        // A null argument becomes empty, so values() never splits null.
        this.capabilities = capabilities == null ? "" : capabilities;
    }

    public List<String> values() {
        List<String> values = new ArrayList<>();
        // Splitting at each bracket leaves empty pieces, such as the one between "][", and they
        // are dropped.
        for (String part : capabilities.split("[\\[\\]]")) {
            if (!part.isEmpty()) {
                values.add(part);
            }
        }
        return values;
    }
}
