/*
 * Builder for a ButtonClickListener message: every setter first calls i(), then casts Y and writes
 * the value through a static helper on ButtonClickListener, so that call order holds for each
 * field.
 */
package data.proto;

public final class MapMessageBuilder extends com.google.protobuf.n_2 {
    public MapMessageBuilder(com.google.protobuf.p_2 defaultInstance) {
        super(defaultInstance);
    }

    public final void setPayload(ButtonClickListener value) {
        i();
        ButtonClickListener.setPayload((ButtonClickListener) Y, value);
    }

    public final void putCounter(String key, long value) {
        // rejects a null key
        key.getClass();
        i();
        // The map is reached through its accessor on each call, after the null key was rejected
        // above.
        ButtonClickListener.getMutableCounters((ButtonClickListener) Y).put(key, value);
    }

    public final void setTimestamp(long value) {
        i();
        ButtonClickListener.setTimestamp((ButtonClickListener) Y, value);
    }

    public final void setDuration(long value) {
        i();
        ButtonClickListener.setDuration((ButtonClickListener) Y, value);
    }

    public final void setLabel(String value) {
        i();
        ButtonClickListener.setLabel((ButtonClickListener) Y, value);
    }
}
