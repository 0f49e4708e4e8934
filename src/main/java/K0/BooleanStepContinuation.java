/*
 * Carries the suspended state of WorkSpecDaoImpl.findWorkSpecFlag. Its fields keep values across a
 * suspension. invokeSuspend stores the resumed result, sets the top bit of labelFlags and calls
 * findWorkSpecFlag again with false and this continuation.
 */
package K0;

import L5.ContinuationImpl;

public final class BooleanStepContinuation extends ContinuationImpl {
    public WorkSpecDaoImpl cachedDao;
    public boolean flag;
    public ConnectionHandle cachedWorkSpec;
    public final WorkSpecDaoImpl owner;
    public Object result;
    public int labelFlags;

    public BooleanStepContinuation(WorkSpecDaoImpl workSpecDaoImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = workSpecDaoImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return this.owner.findWorkSpecFlag(false, this);
    }
}
