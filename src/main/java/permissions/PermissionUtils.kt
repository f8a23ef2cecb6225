package permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import preferences.AppPreferences

/** Whether the app holds a runtime permission, and how a refusal stands. */
object PermissionUtils {

    @JvmStatic
    fun hasPermission(permission: String, context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, context)

    @JvmStatic
    fun needsPermission(permission: String, context: Context): Boolean = !hasPermission(permission, context)

    @JvmStatic
    fun isGranted(permission: String, context: Context): Boolean = hasPermission(permission, context)

    @JvmStatic
    fun isDenied(permission: String, context: Context): Boolean = !hasPermission(permission, context)

    /**
     * Refused, and the system would no longer ask the user. A permission never asked for has no
     * rationale either, so only one asked for before (PermissionHelper keeps that) counts.
     */
    @JvmStatic
    fun isPermanentlyDenied(permission: String, activity: Activity): Boolean =
        !hasPermission(permission, activity) && AppPreferences.getBoolean("asked_$permission") &&
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
