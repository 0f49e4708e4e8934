/*
 * A single-constant enum whose only value is NONE.
 */
package app.channel;

public enum ChannelMode {
    NONE
}
