/*
 * A single-constant enum whose only value is FOUR.
 */
package app.channel;

public enum ChannelCount {
    FOUR
}
