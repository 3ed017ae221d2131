/*
 * Property reference built from a receiver and a kind, whose get() reads from the receiver on each
 * call; SearchScreenHandler uses kind 0 to fetch the search field.
 */
package app.keyboard2;

import kotlinx.coroutines.DebugStringsKt;

import app.databinding.SearchViewBinding;

import kotlin.jvm.internal.PropertyReference0Impl;

// Kind 0 reads the binding's search field; any other kind yields the receiver's simple class name.
public final class ViewFieldGetter extends PropertyReference0Impl {
    public final int kind;

    public ViewFieldGetter(Object receiver, int kind) {
        // Owner class, name, JVM signature and flag describe classSimpleName for kind 1 and the
        // binding's search getter for every other kind.
        super(receiver, kind != 1 ? SearchViewBinding.class : DebugStringsKt.class, kind != 1 ? "search" : "classSimpleName", kind != 1 ? "getSearch()Landroid/widget/EditText;" : "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", kind != 1 ? 0 : 1);
        this.kind = kind;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                return ((SearchViewBinding) receiver).search;
            default:
                // Only the simple name, without the package.
                return receiver.getClass().getSimpleName();
        }
    }

}
