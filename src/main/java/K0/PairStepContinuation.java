/*
 * Carries the suspended state of WorkSpecDaoImpl.findWorkSpecPair, with two saved values and a
 * stage counter. invokeSuspend saves the resumed result, sets the top bit of labelFlags and
 * re-enters findWorkSpecPair with nulls and this continuation.
 */
package K0;

import L5.ContinuationImpl;

public final class PairStepContinuation extends ContinuationImpl {
    public Object firstValue;
    public final WorkSpecDaoImpl owner;
    public Object result;
    public Object secondValue;
    public int stage;
    public int labelFlags;

    public PairStepContinuation(WorkSpecDaoImpl workSpecDaoImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = workSpecDaoImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return this.owner.findWorkSpecPair(null, null, this);
    }
}
