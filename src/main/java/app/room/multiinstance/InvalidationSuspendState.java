/*
 * Continuation state for SuspendHelper.execute: each resumption stores the value in result, sets
 * the sign bit of label and calls execute again with this object.
 */
package app.room.multiinstance;

import app.coroutines.context.Resumable;

import continuations.SuspendStep;

public final class InvalidationSuspendState extends SuspendStep {
    public Object result;
    public int label;
    public final SuspendHelper outer;

    public InvalidationSuspendState(SuspendHelper outer, Resumable completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeStep(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(null, this);
    }
}
