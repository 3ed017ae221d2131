/*
 * Delivers finished SearchResults for a PendingSearch. create makes a fresh instance holding the
 * input, and invoke runs it at once and returns a unit value. invokeSuspend unpacks the pending
 * search and the results from that input. Only one target receives them: the listener if it is
 * still reachable, otherwise the pending search's live data.
 */
package com.qualeren.sdk.internal.repository.search;

import com.qualeren.sdk.SearchResults;

public final class SearchResultsDelivery extends pj.h_2 implements vj.c_2 {

    public Object input;

    public SearchResultsDelivery(nj.d_2 completion) {
        super(2, completion);
    }

    @Override
    public final nj.d_2 create(Object input, nj.d_2 completion) {
        SearchResultsDelivery delivery = new SearchResultsDelivery(completion);
        delivery.input = input;
        return delivery;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        SearchResultsDelivery delivery = (SearchResultsDelivery) create((jj.j_2) o, (nj.d_2) o1);
        jj.q_2 unit = jj.q_2.a;
        delivery.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        oj.a_2 suspended = oj.a_2.COROUTINE_SUSPENDED;
        g7.h0_2.n2(result);
        jj.j_2 pair = (jj.j_2) this.input;
        PendingSearch pending = (PendingSearch) pair.b;
        SearchResults results = (SearchResults) pair.c;
        vj.b_2 callback = (vj.b_2) pending.callback.get();
        jj.q_2 unit = jj.q_2.a;
        jj.q_2 delivered;
        if (callback != null) {
            callback.invoke(results);
            delivered = unit;
        } else {
            delivered = null;
        }
        // delivered is null only when the weak reference had been cleared, so live data is written
        // only when no listener ran.
        if (delivered == null) {
            pending.liveData.h(results);
        }
        return unit;
    }
}
