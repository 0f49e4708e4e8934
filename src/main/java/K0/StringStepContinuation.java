/*
 * Carries the suspended state of WorkSpecDaoImpl.runOnConnection, keeping the block and the work
 * spec id across a suspension. invokeSuspend stores the resumed result, sets the top bit of
 * labelFlags and calls runOnConnection again with null arguments and this continuation.
 */
package K0;

import L5.ContinuationImpl;

import T5.BlockFunction;

public final class StringStepContinuation extends ContinuationImpl {
    public BlockFunction block;
    public WorkSpecDaoImpl cachedDao;
    public ConnectionHandle cachedWorkSpec;
    public final WorkSpecDaoImpl owner;
    public Object result;
    public String workSpecId;
    public int labelFlags;

    public StringStepContinuation(WorkSpecDaoImpl workSpecDaoImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = workSpecDaoImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return this.owner.runOnConnection(null, null, this);
    }
}
