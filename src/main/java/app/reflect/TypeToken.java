/*
 * Wraps a reflective Type in canonical form, derives its raw class once and caches its hash, so
 * tokens for equal types compare and hash alike and can serve as map keys.
 */
package app.reflect;

import reflection.TypeUtils;

import j$.util.Objects;

import java.lang.reflect.Type;

/**
 * Holds a type in canonical form together with its raw class.
 */
public final class TypeToken {

    public final Type runtimeType;

    public final Class rawType;

    public final int hash;


    public TypeToken(Type type) {
        // A null type throws here; canonicalizing first lets structurally equal types pass
        // typesEqual in equals.
        this.runtimeType = TypeUtils.canonicalize(Objects.requireNonNull(type));
        this.rawType = TypeUtils.getRawType(this.runtimeType);
        this.hash = this.runtimeType.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken
                && TypeUtils.typesEqual(this.runtimeType, ((TypeToken) o).runtimeType);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(this.runtimeType);
    }
}
