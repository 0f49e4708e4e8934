/*
 * Producer whose result depends on kind: kinds 0 and 1 only dereference owner, so a null owner
 * throws, and return Unit; any other kind reports whether the tracker's database is closed or in a
 * transaction.
 */
package app.room.multiinstance;

import functions.Producer;
import lang.UnitResult;

public final class InvalidationAction implements Producer {
    public final int kind;
    public final InvalidationTracker owner;

    public InvalidationAction(InvalidationTracker owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object produce() {
        switch (kind) {
            case 0: {
                owner.getClass();
                return UnitResult.VALUE;
            }
            case 1: {
                owner.getClass();
                return UnitResult.VALUE;
            }
            default: {
                InvalidationTracker tracker = owner;
                // E.g. an open database with no transaction gives false; a closed one gives true.
                return !(tracker.database.isOpen() && !tracker.database.inTransaction());
            }
        }
    }
}
