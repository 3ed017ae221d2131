/*
 * Receives a runtime permission outcome as a Boolean, records ALLOW when it is true or NOT_ALLOW
 * when false on the owner, and runs the owner's callback when the requested flag is set.
 */
package app.permission;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultListener implements ActivityResultCallback {
    public final MochaSdkQuickLinksCompanion owner;

    public PermissionResultListener(MochaSdkQuickLinksCompanion owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object value) {
        Boolean result = (Boolean) value;
        MochaSdkQuickLinksCompanion owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null result throws here instead of being read as a refusal.
        Intrinsics.checkNotNull(result);
        owner.setPermissionState(result.booleanValue() ? PermissionState.ALLOW : PermissionState.NOT_ALLOW);

        if (owner.requested) {
            owner.callback().invoke();
        }
    }
}
