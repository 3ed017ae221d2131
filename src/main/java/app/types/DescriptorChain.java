/*
 * Represents one link in a chain of declaration descriptors: each link holds its parent link, a
 * descriptor, a list and a map. Membership checks walk from a link toward the root.
 */
package app.types;

import java.util.List;
import java.util.Map;

import declarations.DeclarationDescriptor;
import runtime.Intrinsics;

public final class DescriptorChain {
    public final DescriptorChain parent;
    public final DeclarationDescriptor descriptor;
    public final List children;
    public final Map table;

    public DescriptorChain(DescriptorChain parent, DeclarationDescriptor descriptor, List children, Map table) {
        this.parent = parent;
        this.descriptor = descriptor;
        this.children = children;
        this.table = table;
    }

    // Looks for the descriptor in this link first, then up the parent chain.
    public final boolean containsDescriptor(DeclarationDescriptor descriptor) {
        Intrinsics.checkParameterNotNull(descriptor, "descriptor");
        if (Intrinsics.areEqual(this.descriptor, descriptor)) {
            return true;
        }
        DescriptorChain parent = this.parent;
        // A null parent marks the root, so the search returns false there instead of recursing
        // further.
        return parent != null ? parent.containsDescriptor(descriptor) : false;
    }
}
