/*
 * Forwards connection access and statement execution to one of two targets chosen at construction:
 * a WorkSpecDaoImpl when kind is 0, otherwise a DatabaseDelegate. Both methods switch on the same
 * kind, so the target must be of the class that kind selects.
 */
package K0;

import I0.StatementRunner;

import L0.DatabaseDelegate;

import L5.ContinuationImpl;

import R0.SQLiteConnection;

import T5.BlockFunction;

public final class ConnectionDelegate implements ConnectionProvider, StatementRunner {
    // Selects which kind of target this delegate forwards to.
    public final int kind;

    /**
     * Held as Object and cast on every call, so a target that does not match kind throws
     * ClassCastException at its first use, not in the constructor.
     */
    public final Object target;

    public ConnectionDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // K0.ConnectionProvider
    public SQLiteConnection connection() {
        // Any kind other than 0, including negatives, is handled as the DatabaseDelegate case.
        switch (this.kind) {
            case 0:
                return ((WorkSpecDaoImpl) this.target).connection;
            default:
                return ((DatabaseDelegate) this.target).connection;
        }
    }

    @Override // I0.StatementRunner
    public Object runOnConnection(String str, BlockFunction blockFunction, ContinuationImpl continuationImpl) {
        switch (this.kind) {
            case 0:
                return ((WorkSpecDaoImpl) this.target).runOnConnection(str, blockFunction, continuationImpl);
            default:
                return ((DatabaseDelegate) this.target).runOnConnection(str, blockFunction, continuationImpl);
        }
    }
}
