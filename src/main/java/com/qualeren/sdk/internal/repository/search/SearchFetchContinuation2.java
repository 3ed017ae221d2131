/*
 * Keeps the state a call to SearchCoordinator.searchWithBrands needs in order to be resumed.
 */
package com.qualeren.sdk.internal.repository.search;

import com.qualeren.sdk.Search;

import java.util.List;

public final class SearchFetchContinuation2 extends pj.c_2 {

    public SearchCoordinator owner;

    public Search search;

    public List results;

    public Object resumeValue;

    public int stateFlags;

    public final SearchCoordinator outer;

    public SearchFetchContinuation2(SearchCoordinator owner, nj.d_2 completion) {
        super(completion);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Each resume sets the top bit, 0x80000000, and re-enters searchWithBrands with a null
        // search and this object, from which it can read the stored result and flags.
        this.stateFlags |= 0x80000000;
        return SearchCoordinator.searchWithBrands(outer, null, this);
    }
}
