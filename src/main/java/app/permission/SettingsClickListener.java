/*
 * On a click, marks the owner as requested, then asks for the runtime permission on Android 13
 * (API 33) and newer, or runs the owner's callback at once on older versions.
 */
package app.permission;

import android.os.Build;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final MochaSdkQuickLinksCompanion owner;

    public SettingsClickListener(MochaSdkQuickLinksCompanion owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MochaSdkQuickLinksCompanion owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        // Set before either branch so the dialog and result listeners later run the callback.
        owner.requested = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            owner.requestRuntimePermission();
        } else {
            owner.callback().invoke();
        }
    }
}
