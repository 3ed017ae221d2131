/*
 * Wraps a SimpleType delegate as a flexible type that keeps a fixed nullability flag and prints as
 * the delegate followed by " & Any". Changing the attributes or the delegate produces a new
 * wrapper that carries the same flag. Capability checks read through to the delegate's
 * constructor.
 */
package app.types;

import descriptors.ClassDescriptor;
import metadata.Version;
import model.TypeCapabilities;
import runtime.Intrinsics;

public final class ScreenHelper extends FlexibleType implements ChoiceResponse, TypeCapabilities {
    public final SimpleType delegate;
    public final boolean nullable;
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new Version(26, 0);
    }

    public ScreenHelper(SimpleType delegate, boolean nullable) {
        this.delegate = delegate;
        this.nullable = nullable;
    }

    @Override
    public final UnwrappedType replaceWith(KotlinType replacement) {
        Intrinsics.checkParameterNotNull(replacement, "replacement");
        // The replacement is unwrapped and given this wrapper's stored nullability, not its own.
        return Intrinsics.withNullability(replacement.unwrap(), nullable);
    }

    @Override
    public final boolean isDynamic() {
        return false;
    }

    @Override
    public final SimpleType makeNullableAs(boolean newNullability) {
        // Asking for nullable drops the wrapper and returns the delegate made nullable, while
        // asking for non-null returns this wrapper unchanged.
        return newNullability ? delegate.makeNullableAs(newNullability) : this;
    }

    @Override
    public final SimpleType replaceAttributes(ViewsHandler newAttributes) {
        Intrinsics.checkParameterNotNull(newAttributes, "newAttributes");
        return new ScreenHelper(delegate.replaceAttributes(newAttributes), nullable);
    }

    @Override
    public final SimpleType getDelegate() {
        return delegate;
    }

    @Override
    public final FlexibleType replaceDelegate(SimpleType delegate) {
        return new ScreenHelper(delegate, nullable);
    }

    @Override
    public final String toString() {
        return delegate + " & Any";
    }

    @Override
    public final boolean isClassDescriptorBased() {
        KotlinType type = delegate;
        type.getConstructor();
        boolean isClass;
        // True only when the delegate's constructor declares a class; any other descriptor, or a
        // null one, gives false.
        if (type.getConstructor().getDeclarationDescriptor() instanceof ClassDescriptor) {
            isClass = true;
        } else {
            isClass = false;
        }
        return isClass;
    }
}
