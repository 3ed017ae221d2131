/*
 * Keeps the state for resuming outer.a: each resume stores the result, sets the top bit of
 * stateFlags and calls outer.a again with null and this object.
 */
package com.qualeren.sdk.internal.repository.search;

public final class SourceFetchContinuation extends pj.c_2 {

    public final ob.a0_2 outer;

    public PendingSearch pendingSearch;

    public om.h_2 state;

    public Object resumeValue;

    public int stateFlags;

    public SourceFetchContinuation(ob.a0_2 source, nj.d_2 completion) {
        super(completion);
        this.outer = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.stateFlags |= 0x80000000;
        return outer.a(null, this);
    }
}
