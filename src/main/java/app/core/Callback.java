/*
 * Listener told when the consent flow ends, with or without an error.
 */
package app.core;

public interface Callback {
    void onFinished();
}
