package app.permission

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * A screen that asks for the notification permission (API 33+) before it goes on: the user's
 * request starts it (SettingsClickListener), and callback() runs when it has ended.
 */
abstract class MochaSdkQuickLinksCompanion : Fragment() {
    /** Set when the user asked; only then does the end of the prompt run the callback. */
    @JvmField
    var requested = false

    var permissionState: PermissionState? = null

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        @Suppress("UNCHECKED_CAST") (PermissionResultListener(this) as ActivityResultCallback<Boolean>),
    )

    abstract fun callback(): () -> Unit

    /** Asks the system; after a refusal, a dialog offers the app's settings instead. */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestRuntimePermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.mocha_activation_permission_title)
                .setMessage(R.string.mocha_activation_permission_message)
                .setPositiveButton(R.string.mocha_activation_permission_settings, PermissionDialogClickListener(this, 0))
                .setNegativeButton(R.string.mocha_activation_permission_cancel, PermissionDialogClickListener(this, 1))
                .show()
        } else {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
