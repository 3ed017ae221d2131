package com.qualeren.sdk.internal.repository.search;

import java.util.Set;

/** The words SearchQueryParser extracted from a text: all words, the terms, and whether filter words were dropped. */
public final class ChoiceRepository {
    public final boolean hasCensoredWords;
    public final Set<String> allWords;
    public final Set<String> terms;

    public ChoiceRepository(boolean hasCensoredWords, Set allWords, Set terms) {
        this.hasCensoredWords = hasCensoredWords;
        this.allWords = allWords;
        this.terms = terms;
    }
}
