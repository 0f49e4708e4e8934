/*
 * Carries the suspended state of WorkSpecDaoImpl.findWorkSpec, including a Mutex field.
 * invokeSuspend records the resumed result, sets the top bit of labelFlags and re-enters
 * findWorkSpec with a null argument and this continuation.
 */
package K0;

import I0.Mutex;

import L5.ContinuationImpl;

public final class DaoStepContinuation extends ContinuationImpl {
    public WorkSpecDaoImpl cachedDao;
    public ConnectionHandle cachedWorkSpec;
    public Mutex mutex;
    public final WorkSpecDaoImpl owner;
    public Object result;
    public int labelFlags;

    public DaoStepContinuation(WorkSpecDaoImpl workSpecDaoImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = workSpecDaoImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return this.owner.findWorkSpec(null, this);
    }
}
