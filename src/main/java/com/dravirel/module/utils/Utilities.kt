package com.dravirel.module.utils

import androidx.navigation.Navigation
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import timber.log.Timber
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.dialogs.NokProgressDialog
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentActivity
import com.dravirel.module.utils.permission.PermissionHelper
import androidx.core.text.HtmlCompat
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvadex.barista.R
import java.text.DecimalFormat
import java.text.NumberFormat
import preferences.AppPreferences

class Utilities {
    companion object {
        /** The signed-in user's token for the server; null or empty when nobody is signed in. */
        @JvmStatic
        var jwtToken: String? = null

        /** The server the app talks to, set by hand in the settings for a local one. */
        @JvmStatic
        var localUrl: String
            get() = AppPreferences.getString(PreferencesEnums.LOCALURL.key)
            set(value) = AppPreferences.put(PreferencesEnums.LOCALURL.key, value)

        /** The server's root: the local one when the local-URL setting is on, else the build's. */
        @JvmStatic
        val baseUrl: String
            get() = if (AppPreferences.getBoolean(PreferencesEnums.LOCAL.key)) localUrl
            else ServicesModel.instance().appContext.getString(R.string.base_url)

        /** Where the photo asked for by the last getCameraIntent goes. */
        @JvmStatic
        var currentPhotoPath: String? = null

        /** A camera intent that saves its photo to a new file (currentPhotoPath); null without a camera or a file. */
        @JvmStatic
        fun getCameraIntent(activity: Activity?): Intent? {
            if (activity == null) return null
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intent.resolveActivity(activity.packageManager) == null) return null
            val file = try {
                File.createTempFile("photo_", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
            } catch (e: IOException) {
                Timber.e(e)
                return null
            }
            currentPhotoPath = file.absolutePath
            val uri = FileProvider.getUriForFile(activity, activity.getString(R.string.freshchat_file_provider_authority), file)
            return intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }

        /** The longest side, in pixels, of a photo the app uploads. */
        const val maxImageSize = 1024

        /** The maps' zoom: the last one the user left a map at, and the one a map opens with. */
        @JvmStatic
        var zoomLevel = 0f

        const val defaultZoom = 15f

        /** What the screens ask of the device's location updates. */
        @JvmStatic
        val locationRequest: LocationRequest = LocationRequest.create()

        /** The zoom a map shows one marker at. */
        const val singleMarkerZoom = 16f

        /** The address picked in the address book, and one just saved that is still to be picked. */
        @JvmStatic
        var selectedAddress: AddressObject? = null

        @JvmStatic
        var pendingAddress: AddressObject? = null

        /** The address an order is being edited for. */
        @JvmStatic
        var savedAddress: AddressObject? = null

        /** Texts already looked up in the app's language and in the second one; a new language clears them. */
        @JvmStatic
        val languageCache = HashMap<String, String>()

        @JvmStatic
        val secondaryLanguageCache = HashMap<String, String>()

        /** The screen's size, taken by the first activity that starts. */
        @JvmStatic
        var displayMetrics: DisplayMetrics? = null

        @JvmStatic
        var screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

        @JvmStatic
        var screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels

        /** This build's version code, which the server compares with the version it requires. */
        @JvmStatic
        fun getAppVersionCode(): Int = ServicesModel.instance().appContext.let {
            PackageInfoCompat.getLongVersionCode(it.packageManager.getPackageInfo(it.packageName, 0)).toInt()
        }

        /** A marketplace of several stores, as opposed to one store's app. */
        @JvmStatic
        fun isMarketplace(): Boolean = !ServicesModel.instance().singleStore

        /** The text without its accents ("Café" gives "Cafe"), as the local index stores names. */
        @JvmStatic
        fun removeDiacriticalMarks(text: String?): String =
            java.text.Normalizer.normalize(text ?: "", java.text.Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")

        /** Debug logging (Timber, App Center) is on where the device logs the app's tag at debug level. */
        @JvmStatic
        fun isLoggingEnabled(): Boolean = Log.isLoggable("Marketplace", Log.DEBUG)

        /** Tells the user [message], with [description] under it when there is one. */
        @JvmStatic
        @JvmOverloads
        fun showMessage(message: String?, description: String? = null) {
            val text = listOfNotNull(message, description).filter { it.isNotBlank() }.joinToString("\n")
            Toast.makeText(ServicesModel.instance().appContext, text, Toast.LENGTH_LONG).show()
        }

        /** A start with no one at the screen: the splash asks nothing and goes straight on. */
        @JvmStatic
        fun isAutoStart(): Boolean = ServicesModel.instance().appContext.resources.getBoolean(R.bool.autoStart)

        /** Whether the user reads the app in a language other than its default one. */
        @JvmStatic
        fun useAlternateLocale(): Boolean = UserInfo.language.let { it.isNotEmpty() && it != ServicesModel.instance().defaultLocale.language }

        /** Whether a user the server marks unverified is warned before going on. */
        @JvmStatic
        fun isVerificationRequired(): Boolean = ServicesModel.instance().appContext.resources.getBoolean(R.bool.verificationRequired)

        /** Whether the app runs on rooted devices and emulators without a warning. */
        @JvmStatic
        fun isRootAllowed(): Boolean = ServicesModel.instance().appContext.resources.getBoolean(R.bool.allowRootedDevices)

        /** A device with Google Play services, where the Google-based SDKs (Crashlytics, chat) run. */
        @JvmStatic
        fun isSupportedDevice(): Boolean = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(ServicesModel.instance().appContext) == ConnectionResult.SUCCESS

        @JvmStatic
        fun isBlankValue(text: String?): Boolean = text.isNullOrBlank()

        @JvmStatic
        fun isValidToken(token: String?): Boolean = !token.isNullOrBlank()

        /** The activity on screen, for what has no activity of its own to show in. */
        @JvmStatic
        var currentActivity: Activity? = null
            private set

        @JvmStatic
        fun setCurrentActivity(activity: Activity?) {
            currentActivity = activity
        }

        /** Lets go of [activity] when it is destroyed, unless another activity has taken its place. */
        @JvmStatic
        fun releaseResources(activity: Activity) {
            if (currentActivity === activity) currentActivity = null
        }

        /** Signs the user out: forgets the token and the user's values, and starts the app again. */
        @JvmStatic
        fun logout(activity: Activity) {
            jwtToken = null
            UserKeys.values().filter { it != UserKeys.PUSH_TOKEN }.forEach { AppPreferences.put(it.key, null) }
            ServicesModel.instance().run { referralLink = null; referralCode = null }
            Segment.logout(activity)
            activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            activity.finish()
        }

        @JvmStatic
        private var loader: NokProgressDialog? = null

        /** A spinner over the current screen, with the text when one is given, until hideLoader. */
        @JvmStatic
        @JvmOverloads
        fun showLoader(text: String? = null) {
            val activity = currentActivity as? FragmentActivity ?: return
            hideLoader()
            loader = NokProgressDialog(activity).also { dialog ->
                text?.let { dialog.setMessage(it) }
                dialog.show()
            }
        }

        /** Asks for [permissions] through the screen's [helper]; its listener hears the answer under [requestCode]. */
        @JvmStatic
        fun requestPermissions(activity: FragmentActivity, permissions: Array<String>, helper: PermissionHelper, requestCode: Int) =
            helper.launchPermissions(permissions, requestCode)

        @JvmStatic
        fun hideLoader() {
            loader?.dismissSafely()
            loader = null
        }

        /** The error's title and message in a snackbar over the current screen. */
        @JvmStatic
        fun showErrorSnackbar(title: String?, message: String?) {
            val view = currentActivity?.findViewById<android.view.View>(android.R.id.content) ?: return
            Snackbar.make(view, listOfNotNull(title, message).joinToString("\n"), Snackbar.LENGTH_LONG).show()
        }

        @JvmStatic
        fun showToast(message: String?) {
            Toast.makeText(ServicesModel.context, message, Toast.LENGTH_LONG).show()
        }

        /** A dialog with a title and a message over the current screen, closed by OK. */
        @JvmStatic
        fun showAlert(title: String?, message: String?) {
            val activity = currentActivity ?: return
            activity.runOnUiThread {
                AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(R.string.ok, null).show()
            }
        }

        /**
         * The address book's "add your first address" row: opens the new-address screen. The flags
         * and the store are the address picker's options, which the address book leaves unset.
         */
        @JvmStatic
        fun showDialog(activity: Activity, isPickup: Boolean, showCurrent: Boolean, showNew: Boolean, serviceSlug: String?, restart: Boolean) {
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.createDravirelFragment)
        }

        /** Takes the screen's size from the activity, for the views that lay out by it. */
        @JvmStatic
        fun prepareScreen(activity: Activity) {
            val metrics = activity.resources.displayMetrics
            displayMetrics = metrics
            screenWidth = metrics.widthPixels
            screenHeight = metrics.heightPixels
        }

        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val view = activity.currentFocus ?: return
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** Starts the app again from its launcher screen, on a fresh task. */
        @JvmStatic
        fun restartApp(activity: Activity) {
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
        }

        /** A badge's number. */
        @JvmStatic
        fun formatCount(count: Int): String = count.toString()

        @JvmStatic
        fun isValidEmail(email: String?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

        @JvmStatic
        fun isNotNullAndNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()

        @JvmStatic
        fun isEmptyText(text: String?): Boolean = text.isNullOrBlank()

        @JvmStatic
        fun hasText(text: String?): Boolean = !text.isNullOrBlank()

        /** Whether the device has a working connection. */
        @JvmStatic
        fun isNetworkAvailable(): Boolean {
            val manager = ServicesModel.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        /** Whether the device's location (GPS or network) is switched on. */
        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

        /**
         * True when the device's location is on. Otherwise the user is offered the location settings,
         * and onClosed runs once that offer is closed.
         */
        fun ensureLocationEnabled(activity: Activity, onClosed: () -> Unit): Boolean {
            if (isLocationEnabled(activity)) return true
            AlertDialog.Builder(activity).setMessage(R.string.location_is_off)
                .setPositiveButton(R.string.open_settings) { _, _ -> activity.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                .setOnDismissListener { onClosed() }
                .show()
            return false
        }

        /** Whether the location permission was asked for before ([permission] is what the app kept of that ask). */
        fun isPermissionRequestedBefore(permission: String): Boolean = permission.isNotEmpty()

        /** The saved addresses last fetched; home drops them when it shows again, so they are fetched anew. */
        @JvmField
        var cachedAddresses: ArrayList<AddressObject>? = null

        /** Forgets the saved delivery address, so that a later start does not bring it back. */
        @JvmStatic
        fun resetLocationState() {
            AppPreferences.put(PreferencesEnums.CURRENT_ADDRESS.key, null)
        }

        /** "25 Minute": the minutes an order is due in. */
        @JvmStatic
        fun formatEtaMinutes(minutes: Long?): String = "$minutes " + ServicesModel.context.getString(R.string.minute)

        @JvmStatic
        fun isTablet(): Boolean = ServicesModel.context.resources.configuration.smallestScreenWidthDp >= 600

        /** Whether the app talks to the server set by hand in the settings. */
        @JvmStatic
        fun isLocalUrlEnabled(): Boolean = AppPreferences.getBoolean(PreferencesEnums.LOCAL.key)

        fun isLoggedIn(): Boolean = !jwtToken.isNullOrEmpty()

        @JvmStatic
        fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

        /** The app's name as the device shows it; [default] when it has no label. */
        @JvmStatic
        fun getAppDisplayName(default: String, context: Context): String =
            context.applicationInfo.loadLabel(context.packageManager).toString().ifBlank { default }

        /** [number] in its international form ("+971 50 123 4567"); as given when it can't be read. */
        @JvmStatic
        fun formatPhone(phoneUtil: PhoneNumberUtil, number: String?): String = try {
            phoneUtil.format(phoneUtil.parse(number, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            number.orEmpty()
        }

        /** Shows [view]'s text in [style]. */
        @JvmStatic
        fun setTextAppearance(view: TextView, style: Int) = TextViewCompat.setTextAppearance(view, style)

        /** A map pin: a dot of [color] (a colour resource), [size] pixels wide. */
        @JvmStatic
        fun createMarkerBitmap(context: Context?, color: Int, size: Int): Bitmap? {
            if (context == null || size <= 0) return null
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = ContextCompat.getColor(context, color) }
            Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint)
            return bitmap
        }

        /** [drawable] as a bitmap in [color] (a colour resource), [padding] pixels clear around it. */
        @JvmStatic
        fun getBitmapFromDrawable(context: Context?, color: Int, drawable: Int, padding: Int): Bitmap? {
            val image = context?.let { ContextCompat.getDrawable(it, drawable) } ?: return null
            image.setTint(ContextCompat.getColor(context, color))
            val bitmap = Bitmap.createBitmap(image.intrinsicWidth + 2 * padding, image.intrinsicHeight + 2 * padding, Bitmap.Config.ARGB_8888)
            image.setBounds(padding, padding, padding + image.intrinsicWidth, padding + image.intrinsicHeight)
            image.draw(Canvas(bitmap))
            return bitmap
        }

        /** [drawable] in [color] (a colour resource), [size] pixels square. */
        @JvmStatic
        fun getColoredBitmap(context: Context?, color: Int, drawable: Int, size: Int): Bitmap? =
            getBitmapFromDrawable(context, color, drawable, 0)?.let { Bitmap.createScaledBitmap(it, size, size, true) }

        /** The corners of the whole map, drawn around a delivery area whose turfs are cut out of it. */
        @JvmStatic
        fun createOuterBounds(): List<LatLng> =
            listOf(LatLng(85.0, -180.0), LatLng(85.0, 0.0), LatLng(85.0, 180.0), LatLng(-85.0, 180.0), LatLng(-85.0, 0.0), LatLng(-85.0, -180.0))

        @JvmStatic
        fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

        @JvmStatic
        fun hasValue(text: String?): Boolean = !text.isNullOrBlank()

        /**
         * Formats amounts of [currency] in the app's language, with its symbol unless [hideSymbol]
         * (the tenant's own symbol and side for the tenant's currency), and no cents when [hideDecimals].
         */
        @JvmStatic
        @JvmOverloads
        fun getCurrencyFormat(context: Context?, currency: String?, hideDecimals: Boolean? = false, hideSymbol: Boolean = false): NumberFormat {
            val model = ServicesModel.instance()
            val format = NumberFormat.getNumberInstance(model.defaultLocale) as DecimalFormat
            val digits = if (hideDecimals == true) 0 else 2
            format.minimumFractionDigits = digits
            format.maximumFractionDigits = digits
            if (!hideSymbol && !currency.isNullOrEmpty()) {
                val symbol = if (currency == model.tenantCurrency) model.tenantCurrencySymbol ?: currency else currency
                if (model.tenantIsSymbolPrefix) {
                    format.positivePrefix = "$symbol "
                    format.negativePrefix = "-$symbol "
                } else {
                    format.positiveSuffix = " $symbol"
                    format.negativeSuffix = " $symbol"
                }
            }
            return format
        }

        @JvmStatic
        fun formatPrice(context: Context?, value: Double?, currency: String?, hideDecimals: Boolean?): String =
            getCurrencyFormat(context, currency, hideDecimals).format(value ?: 0.0)

        /** The locale the context's resources use. */
        @JvmStatic
        fun getLocale(context: Context?): Locale? = context?.resources?.configuration?.locales?.get(0)

        /** The phone number in its international format, or as it is when it does not parse. */
        @JvmStatic
        fun formatPhoneNumber(util: PhoneNumberUtil, phone: String?): String = try {
            util.format(util.parse(phone, null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            phone.orEmpty()
        }

        @JvmStatic
        fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
