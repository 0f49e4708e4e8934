/*
 * Declares three actions: start, reload and stop.
 */
package app.jalbevik;

public enum ServiceAction {
    start,
    reload,
    stop;

    ServiceAction() {
    }

}
