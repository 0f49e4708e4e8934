/*
 * Fault type for the dispatch package, created with or without a reason.
 */
package app.dispatch;

import errors.BaseFault;

public final class AppFault extends BaseFault {

    public AppFault() {
        super();
    }

    public AppFault(String reason) {
        super(reason);
    }
}
