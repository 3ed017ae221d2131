package errors;

import kotlin.NoWhenBranchMatchedException;

/** A `when` over a closed set of kinds met a value outside it (the kind and a mask are given). */
public final class UnknownTypeException extends NoWhenBranchMatchedException {
    public UnknownTypeException(int kind, int mask) {
        super();
    }
}
