/*
 * Requests runtime permissions for a fragment through the Activity Result API and reports every
 * answer to permissionListener as a granted flag plus the caller's requestCode. Both launchers are
 * registered as the helper is constructed. requestPermission picks one of three paths: report a
 * permanent denial at once, show a rationale dialog first, or launch the system prompt directly.
 * launchPermission and launchPermissions store the request code and set pending; each launcher's
 * callback clears pending. When several permissions are asked for, any denial that can no longer
 * be prompted leads to a dialog offering the app's settings screen.
 */
package com.dravirel.module.utils.permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.ui.callback.ViewStateListener
import com.ixvadex.barista.R
import app.dialogs.NokAlertDialog
import androidx.core.app.ActivityCompat
import permissions.PermissionUtils
import preferences.AppPreferences

class PermissionHelper(
    private val context: Fragment,
    val permissionListener: ViewStateListener
) {


    /**
     * Non-null while the settings dialog from the multi-permission callback is showing. This keeps
     * it to one dialog and tells the callback that the dialog's buttons will report the outcome.
     */
    private var rationaleDialog: NokAlertDialog? = null
    /**
     * Both launchers share this one code, so each launch overwrites it, and a result reports the
     * code of the latest launch.
     */
    var requestCode: Int = 0

    /** Set while permissions asked for have not been answered. */
    var pending = false
        private set

    /** The screen asking, for a screen that asks for several permissions itself. */
    val fragment: Fragment get() = context

    /**
     * Permissions not listed fall back to the generic permission string. READ_MEDIA_IMAGES and
     * WRITE_EXTERNAL_STORAGE share one message.
     */
    private fun getRationaleMessage(permission: String): String {
        return when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> context.getString(R.string.location_permission_is_required)
            Manifest.permission.CALL_PHONE -> context.getString(R.string.phone_permission_is_required)
            Manifest.permission.POST_NOTIFICATIONS -> context.getString(R.string.notification_permission_is_required)
            Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.WRITE_EXTERNAL_STORAGE  -> context.getString(R.string.read_write_permission_is_required)
            Manifest.permission.READ_EXTERNAL_STORAGE -> context.getString(R.string.open_app_setting_for_permission)

            else -> context.getString(R.string.permission)
        }
    }

    private fun getRationaleTitle(permission: String): String {
        return when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> context.getString(R.string.location_permission_is_required_title)
            Manifest.permission.READ_EXTERNAL_STORAGE -> context.getString(R.string.storage_permission_is_required_title)
            Manifest.permission.CALL_PHONE -> context.getString(R.string.phone_permission_is_required_title)
            Manifest.permission.POST_NOTIFICATIONS -> context.getString(R.string.notification_permission_is_required_title)
            else -> context.getString(R.string.permission)
        }
    }

    /**
     * Registration happens in a property initializer, so the helper must be constructed before the
     * fragment is created; registering later makes AndroidX throw IllegalStateException.
     */
    private val singlePermissionLauncher = context.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        pending = false
        permissionListener.onStateChanged(isGranted, requestCode)
    }

    private val multiplePermissionsLauncher = context.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        pending = false
        // Collects the permissions answered false. For example, {CAMERA=true,
        // READ_EXTERNAL_STORAGE=false} gives [READ_EXTERNAL_STORAGE].
        val deniedList = ArrayList(permissions.filterValues { !it }.keys)
        if (deniedList.isNotEmpty()) {
            // offers the app settings for every denied permission that can no longer be requested
            deniedList.groupBy { permission ->
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        context.requireActivity(),
                        permission
                    )
                ) {
                    val activity = context.requireActivity()
                    // Only the first such permission builds the dialog. Its title and message are
                    // the storage texts, whichever permission was denied.
                    if (rationaleDialog == null) {
                        rationaleDialog = NokAlertDialog(activity).apply {
                            setTitle(activity.getString(R.string.storage_permission_is_required_title))
                            setMessage(getRationaleMessage(Manifest.permission.READ_EXTERNAL_STORAGE))
                            setCancelText(activity.getString(R.string.cancel))
                            setConfirmText(activity.getString(R.string.proceed_permission))
                            onCancelClick {
                                it.dismissSafely()
                                permissionListener.onStateChanged(
                                    false,
                                    requestCode
                                )
                                // Clearing the field lets a later result open a new dialog.
                                rationaleDialog = null
                            }
                            onConfirmClick {
                                it.dismissSafely()
                                // Open app settings for manual permission
                                val intent =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                        data = Uri.fromParts("package", activity.packageName,
                                            null)
                                    }
                                activity.startActivity(intent)
                                rationaleDialog = null
                            }
                            show()
                        }
                    }
                }
            }

            // No dialog means every denied permission can still be asked for, so the denial is
            // reported here. Otherwise the dialog's cancel button reports it.
            if (rationaleDialog == null) {
                permissionListener.onStateChanged(false, requestCode)
            }
        } else {
            // This branch is also reached when the result map is empty, which reports true.
            permissionListener.onStateChanged(true,
                requestCode)
        }
    }

    /**
     * Requests the permission, showing a rationale dialog first when one is needed
     * @param manifestPermission
     */
    fun requestPermission(manifestPermission: String, requestCode: Int) {
        // On API 32 and below this returns without requesting or calling the listener.
        if (manifestPermission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }

        // Any exception is printed and swallowed, and the listener is not called.
        try {
            // If the fragment is not attached, the request is dropped without telling the
            // listener.
            if(context.isAdded){
                val isPermanentlyDenied =
                    PermissionUtils.isPermanentlyDenied(manifestPermission, context.requireActivity())
                // A permanent denial is reported as false without showing any prompt.
                if (isPermanentlyDenied) {
                    permissionListener.onStateChanged(false,requestCode)
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(context.requireActivity(), manifestPermission)) {

                    // In the rationale dialog, cancel reports false, and confirm goes on to the
                    // system prompt under the same request code.
                    NokAlertDialog(context.requireActivity()).apply {
                        setTitle(getRationaleTitle(manifestPermission))
                        setMessage(getRationaleMessage(manifestPermission))
                        setCancelText(this@PermissionHelper.context.getString(R.string.cancel))
                        setConfirmText(this@PermissionHelper.context.getString(R.string.label_ok))

                        onCancelClick {
                            permissionListener.onStateChanged(false, requestCode)
                        }
                        onConfirmClick {
                            launchPermission(manifestPermission, requestCode)
                        }


                        show()
                    }
                } else {
                    launchPermission(manifestPermission, requestCode)
                    println("Final Else....")
                }
            }

        }catch (e:Exception){e.printStackTrace()}

    }

    /**
     * Launch the Manifest permission
     *
     * @param manifestPermission Sync Manifest.permissions.xxx call
     */
    fun launchPermission(manifestPermission: String, requestCode: Int) {
        // The code is stored before launching so that the callback reports it.
        this.requestCode = requestCode
        pending = true
        // Writes a preference keyed "asked_" plus the permission name, for example
        // "asked_android.permission.CAMERA".
        AppPreferences.put("asked_$manifestPermission", true)
        singlePermissionLauncher.launch(manifestPermission)
    }

    /** Asks for [permissions] together; the listener hears the answer under [requestCode]. */
    fun launchPermissions(permissions: Array<String>, requestCode: Int) {
        // Unlike launchPermission, this path writes no "asked_" preference.
        this.requestCode = requestCode
        pending = true
        multiplePermissionsLauncher.launch(permissions)
    }
}
