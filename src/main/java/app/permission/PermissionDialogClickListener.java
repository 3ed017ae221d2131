/*
 * Handles the buttons of a permission dialog for a MochaSdkQuickLinksCompanion. Variant 0 records
 * SETTINGS and opens this app's system details screen, while any other variant records CANCEL and
 * dismisses the dialog. Both paths then run the owner's callback, but only when the owner's
 * requested flag has already been set, as SettingsClickListener does.
 */
package app.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final MochaSdkQuickLinksCompanion owner;

    public PermissionDialogClickListener(MochaSdkQuickLinksCompanion owner, int i) {
        this.which = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        int variant = this.which;
        MochaSdkQuickLinksCompanion owner = this.owner;
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");

                owner.setPermissionState(PermissionState.SETTINGS);
                // Builds a "package:" URI from this app's own package name; the details-settings
                // action reads it to pick which app to show.
                Uri uri = Uri.fromParts("package",
                        owner.requireContext().getPackageName(), null);
                Intrinsics.checkNotNullExpressionValue(uri, "fromParts(...)");

                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(268435456);
                intent.setData(uri);
                owner.startActivity(intent);

                if(owner.requested) {
                    owner.callback().invoke();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.setPermissionState(PermissionState.CANCEL);
                dialog.dismiss();

                if(owner.requested) {
                    owner.callback().invoke();
                }
                return;
            }
        }
    }
}
