/*
 * Lists three observer operations: none, add and remove.
 */
package app.room.multiinstance;

public enum ObserverOp {
    NO_OP,
    ADD,
    REMOVE;

    ObserverOp() {
    }
}
