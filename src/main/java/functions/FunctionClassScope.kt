/*
 * Supplies a function class's member functions: one invoke descriptor built from the containing
 * class, with its variant chosen by the class's function kind.
 */
package functions

import descriptors.FunctionDescriptor
import invocation.FunctionInvokeDescriptors
import scopes.FunctionsMemberScope
import storage.StorageManager

/**
 * Member scope of a function class that provides the invoke function matching its kind.
 */
class FunctionClassScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor) : FunctionsMemberScope(storageManager, containingClass) {

    override fun getFunctions(): List<FunctionDescriptor> {
        val containingClass = this.containingClass as FunctionClassDescriptor
        // Only these two kinds get an invoke, and they differ just in the flag passed to create
        // (false versus true); every other kind yields an empty list.
        return when (containingClass.functionKind) {
            FunctionClassKind.FUNCTION -> listOf(FunctionInvokeDescriptors.create(containingClass, false))
            FunctionClassKind.SUSPEND_FUNCTION -> listOf(FunctionInvokeDescriptors.create(containingClass, true))
            else -> emptyList()
        }
    }
}
