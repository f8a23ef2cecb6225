/*
 * Shows a web page inside a WebView and connects the page to native features: JavaScript bridges
 * for sharing and PDF downloads, handoff of app-scheme links, location and media permissions
 * limited to the page's own origin, and a file chooser that can also capture a photo or video.
 * Choosing a file takes two steps. onShowFileChooser checks permissions, stores the WebView
 * callback, creates empty temp files for capture and starts a chooser with request code 3.
 * onActivityResult then works out the result URIs, answers the stored callback and clears it.
 * Permission results arrive through onStateChanged and onReset, with code 2 for location and code
 * 3 for media. The loader is hidden once loading is complete and a favicon has arrived, and Back
 * steps through the WebView history before leaving the screen.
 */
package com.dravirel.module.presentation.profile

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation

import app.core.ShareBridge
import app.listeners.PdfDownloadBridge
import app.ui.orders.WebDownloadListener

import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ProfileWebviewActivityBinding
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.utils.App
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

import permissions.PermissionUtils

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ProfileWebViewFragment : HiltProfileWebViewFragment(FragmentTypes.WEB_VIEW) {
    override fun getScreenName(): String {
        return "WebView"
    }

    /**
     * Runs at construction, before any view exists; -1 as an ARGB colour int is 0xFFFFFFFF, opaque
     * white, paired with dark status bar icons.
     */
    init {
        setLightStatusBar(true)
        setStatusBarColor(-1)
    }
    
    @JvmField
	var captureUri: String? = null
    /**
     * The pending WebView callback, non-null only between a chooser opening and its result; every
     * path that answers it sets it back to null so a later result cannot reach an old request.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * "file:" path of the video temp file, set only when a video capture was offered.
     */
    private var videoCaptureUri: String? = null
    /**
     * The picker part of the chooser always asks for images; only the capture intents follow the
     * page's accept types.
     */
    private val acceptedMimeType = "image/*"

    /**
     * Base page address without the jwt query; set in onViewCreated from arguments or saved state,
     * saved again for recreation, and used as the reference origin in the geolocation and
     * permission checks.
     */
    private lateinit var url: String

	/**
	 * Held only while the location permission request (code 2) is in flight, so onStateChanged can
	 * answer the page later.
	 */
	private var geolocationOrigin: String? = null
    private var geolocationCallback: GeolocationPermissions.Callback? = null

    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val imageFile = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
        captureUri = "file:" + imageFile.absolutePath
        return imageFile
    }

    @Throws(IOException::class)
    private fun createVideoFile(): File {
        val timeStamp = SimpleDateFormat("yyyy_mm_ss", Locale.getDefault()).format(Date())
        val imageFileName = "file_" + timeStamp + "_"
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!.absoluteFile
        return File.createTempFile(
            imageFileName, /* prefix */
            ".3gp", /* suffix */
            storageDir /* directory */
        )
    }

    override fun onReset() {
        // Reached from onShowFileChooser when a missing permission should show a rationale; asks
        // again for storage and camera under code 3, whose outcome arrives in onStateChanged.
        Utilities.requestPermissions(
            requireActivity(),
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ), permissionHelper, 3)
    }

    override fun onStateChanged(enable: Boolean, requestCode: Int) {
        // Code 2 answers the held geolocation prompt; code 3 only reports a denial, because the
        // chooser already returned false and the page must open it again.
        when (requestCode) {
            2 -> if (!enable) {
                // The third argument, retain = false, keeps WebView from remembering the answer,
                // so the page is asked again on its next request.
                if (geolocationCallback != null) geolocationCallback!!.invoke(
                    geolocationOrigin,
                    false,
                    false
                )
                Utilities.showToast(getString(R.string.location_permission_is_required))
            } else {
                if (geolocationCallback != null) geolocationCallback!!.invoke(
                    geolocationOrigin,
                    true,
                    false
                )
            }

            3 -> if (!enable) {
                Utilities.showToast(getString(R.string.open_app_setting_for_permission))
            }
        }
    }

    /**
     * Delivers the files picked or captured through the WebView file chooser
     * to the pending file path callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var results: Array<Uri> = arrayOf()
        // A cancelled chooser is answered with null, meaning nothing was chosen, so the page's
        // file input can be used again.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 3) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            return
        }

        // Any other result code, or OK under another request code, falls through and delivers an
        // empty array.
        if (resultCode == Activity.RESULT_OK) {
            if (filePathCallback == null) return

            if (requestCode == 3) {
                // Some camera apps return data carrying the capture action; then the prepared
                // photo path is the result.
                if (data?.action == MediaStore.ACTION_IMAGE_CAPTURE) {
                    results = arrayOf(captureUri!!.toUri())
                } else {
                    // Missing result data is treated as no selection
                    val clipDataUris: ClipData? = try {
                        data!!.clipData
                    } catch (e: Exception) {
                        null
                    }
                    val dataString = data?.dataString
                    // Chooses whichever capture file the camera actually wrote, since
                    // createTempFile leaves both empty. Example: photo and video offered and a
                    // video recorded gives a photo file of 0 bytes and a non-empty video file, so
                    // the video path wins. If neither has content it falls back to captureUri.
                    // This local shadows the field.
                    val captureUri = listOfNotNull(captureUri, videoCaptureUri)
                        .firstOrNull { File(it.toUri().path ?: "").length() > 0 } ?: captureUri
                    // Capture apps writing to EXTRA_OUTPUT usually return no data, so no clip data
                    // and no data string means a capture was used; otherwise clip data takes
                    // precedence over the single data string.
                    if (clipDataUris == null && dataString == null && captureUri != null) {
                        results = arrayOf(captureUri.toUri())
                    } else if (clipDataUris != null) {
                        val numSelectedFiles = clipDataUris.itemCount
                        // One URI per selected item, in clip order.
                        results = Array(numSelectedFiles) { i ->
                            clipDataUris.getItemAt(i).uri
                        }
                    } else {
                        results = arrayOf(dataString!!.toUri())
                    }
                }
            }
        }
        // Final delivery; the array is empty when no branch above filled it.
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }
    
    private lateinit var binding: ProfileWebviewActivityBinding
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.profile_webview_activity, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the base address is saved; the jwt and store parameters are rebuilt from current
        // state when the view is created again.
        outState.putString("url", url)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        val arguments = arguments
        // The argument takes precedence, and saved state is read only when the argument is
        // missing.
        var title = arguments?.getString("url")
        if(arguments == null || title == null){
            title = savedInstanceState?.getString("url")
        }

        // With no address from either source the view stays empty: no settings, clients, back
        // handler or load are set up.
        if (title == null) return
        // The full address appends jwt from UserInfo and, when model.singleStoreService is
        // non-null, store=label and operation=operationUid; e.g. base B becomes
        // B?jwt=T&store=L&operation=O, or B?jwt=T without a store.
        url = title
        // Format the full URL
        val fullUrl = "$url?jwt=${UserInfo.jwtToken}" + (model.singleStoreService?.run {
                    "&store=${label}&operation=${model.operationUid}"
                } ?: "")
        // Configure WebView settings
        binding.webView.settings.run {
            // JavaScript must be on for the bridges below; file, content, DOM storage, database
            // and geolocation access serve the page's own features.
            javaScriptEnabled = true
            allowFileAccessFromFileURLs = true
            allowUniversalAccessFromFileURLs = true
            setJavaScriptCanOpenWindowsAutomatically(true)
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setGeolocationEnabled(true)
            setDatabaseEnabled(true)
            loadWithOverviewMode = true
            pluginState = WebSettings.PluginState.ON
        }

        // Exposed to page scripts as window.AndroidShareHandler, with the hosting activity passed
        // for both arguments.
        binding.webView.addJavascriptInterface(
            ShareBridge(requireActivity(), requireActivity()),
            "AndroidShareHandler"
        )

        val pdfDownloadBridge = PdfDownloadBridge(requireContext())
        // The same bridge instance serves page scripts as window.Android and also backs the
        // download listener, so both download paths share it.
        binding.webView.addJavascriptInterface(pdfDownloadBridge, "Android")
        // Allow downloads via WebView
        binding.webView.setDownloadListener(WebDownloadListener(this, pdfDownloadBridge))
        binding.webView.settings.apply {
            // An https page may not load http subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Add the WebView client for handling URL redirection
        binding.webView.webViewClient = object : WebViewClient() {
            // Here url is the address being navigated to, not the fragment's base address;
            // returning true keeps WebView from loading it.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Cleared first so an intent built for an earlier address cannot be reused.
                ShareIntentHelper.pendingIntent = null
                // Each App whose scheme prefixes the address builds a view intent for that
                // package; if several match, the last one wins.
                App.values().forEach { app ->
                    if (url.startsWith(app.scheme)) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.type = "text/plain"
                        intent.setPackage(app.packageName)
                        intent.data = Uri.parse(url)
                        ShareIntentHelper.pendingIntent = intent
                    }
                }
                return ShareIntentHelper.handle(this@ProfileWebViewFragment) != null
            }
        }
        // Add the WebChrome client for handling platform dialogs
        binding.webView.webChromeClient = object : WebChromeClient() {
            // The loader is hidden only after both flags are true, whichever of the two events
            // comes last.
            var webAppReady = false
            var onReceivedIcon = false

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                // Any earlier held prompt is dropped before this one is checked.
                geolocationOrigin = null
                geolocationCallback = null
                val pageUri = Uri.parse(url)
                val originUri = origin?.let { Uri.parse(it) }
                // Allowed only when scheme, host and port all match the base address; Uri.getPort
                // gives -1 when no port is written, so an origin with ":443" and a base address
                // without it do not match.
                if (originUri == null || pageUri.host == null ||
                    originUri.scheme != pageUri.scheme ||
                    originUri.host != pageUri.host ||
                    originUri.port != pageUri.port
                ) {
                    callback?.invoke(origin, false, false)
                    return
                }
                // From API 23 the runtime permission is asked under code 2 and answered in
                // onStateChanged; earlier levels grant at install time, so the page is allowed at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        geolocationOrigin = origin
                        geolocationCallback = callback
                        permissionHelper.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 2)
                } else {
                    callback?.invoke(origin, true, false)
                }
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                if (request == null) return
                val pageUri = Uri.parse(url)
                val origin = request.origin
                if (origin != null && pageUri.host != null &&
                    origin.scheme == pageUri.scheme &&
                    origin.host == pageUri.host &&
                    origin.port == pageUri.port
                ) {
                    // Same-origin requests get every resource they asked for; no Android runtime
                    // permission is checked here.
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if(newProgress == 100)
                    webAppReady = true
                if(webAppReady && onReceivedIcon)
                    Utilities.hideLoader()
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                super.onReceivedIcon(view, icon)
                onReceivedIcon = true
                if(webAppReady){
                    Utilities.hideLoader()
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                // The chooser opens only when all needed permissions are already granted
                // Callback is invoked in onActivityResult
                if (isPermissionRequestPending()) return false
                // From API 33 READ_MEDIA_IMAGES is used for media access in place of the storage
                // pair.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
                else arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
                // Below API 23 permissions are granted at install, so the check is skipped.
                var allGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                if (!allGranted) {
                    val activity = requireActivity()
                    allGranted = permissions.none { PermissionUtils.isDenied(it, activity) }
                }
                if (!allGranted) {
                    // Request the missing permissions instead of opening the chooser
                    val helper = permissionHelper
                    // Sets the helper's code to 3 so its result goes to the media branch of
                    // onStateChanged.
                    helper.requestCode = 3
                    val granted = ArrayList<Boolean>()
                    val rationale = ArrayList<Boolean>()
                    // Stops at the first missing permission for which no rationale is shown, which
                    // covers both never asked and permanently denied, and asks for the whole set
                    // at once. Example: camera granted and media never asked gives a system
                    // request for both.
                    for (permission in permissions) {
                        val activity = helper.fragment.requireActivity()
                        if (PermissionUtils.isGranted(permission, activity)) {
                            granted.add(true)
                        } else {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                helper.launchPermissions(permissions, 3)
                                return false
                            }
                            rationale.add(true)
                        }
                    }
                    // If every missing permission wants a rationale, onReset asks again through
                    // Utilities; otherwise the granted results are reported under code 3.
                    if (rationale.isNotEmpty()) {
                        helper.permissionListener.onReset()
                    } else if (granted.isNotEmpty()) {
                        helper.permissionListener.onStateChanged(granted.all { it }, 3)
                    }
                    return false
                }

                // All permissions are held from here on; the capture paths are reset so files from
                // an earlier chooser are not picked up in onActivityResult.
                this@ProfileWebViewFragment.filePathCallback = filePathCallback
                captureUri = null
                videoCaptureUri = null

                var takePictureIntent: Intent? = null
                var takeVideoIntent: Intent? = null

                var includeVideo = false
                var includePhoto = false

                /*-- checking the accept parameter to determine which intent(s) to include --*/
                loop@ for (acceptType in fileChooserParams.acceptTypes) {
                    val split = acceptType.split(Regex(", ?+")).toTypedArray()
                    for (type in split) {
                        when (type) {
                            "*/*" -> {
                                includePhoto = true
                                includeVideo = true

                                break@loop
                            }

                            "video/*" -> {
                                includeVideo = true
                            }

                            "image/jpeg", "image/PNG", "image/jpg", "image/*" -> {
                                includePhoto = true
                            }
                        }
                    }
                }

                val accept = fileChooserParams.acceptTypes
                // An empty accept list enables both captures.
                if (accept.isEmpty()) {
                    // no 'accept' parameter was specified, allow both photo and video
                    includePhoto = true
                    includeVideo = true
                }
                if (includePhoto) {
                    takePictureIntent =
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val packageManager = context?.packageManager
                    // A photo intent is built only when some app can handle image capture;
                    // otherwise it stays without an output file.
                    if (packageManager != null && takePictureIntent.resolveActivity(packageManager) != null) {
                        // Create the File where the photo should go
                        var photoFile: File? = null
                        photoFile = try {
                            createImageFile()
                        } catch (ex: IOException) {
                            // Error occurred while creating the File
                            Timber.e(ex)
                            null
                        }

                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            // The camera app receives a FileProvider content URI it can write to,
                            // while captureUri keeps the "file:" form used to read the file back.
                            val imageUri = FileProvider.getUriForFile(requireActivity(),
                                resources.getString(R.string.freshchat_file_provider_authority)
                                ,
                                photoFile)
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                        } else {
                            captureUri = null
                            // Without a file the photo option is removed from the chooser.
                            takePictureIntent = null
                        }
                    }
                }

                if (includeVideo) {
                    takeVideoIntent =
                        Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    val packageManager = context?.packageManager
                    if (packageManager != null && takeVideoIntent.resolveActivity(packageManager) != null) {
                        var videoFile: File? = null
                        videoFile = try {
                            createVideoFile()
                        } catch (ex: IOException) {
							Timber.e(ex)
                            null
                        }

                        // Continue only if the File was successfully created
                        if (videoFile != null) {
                            videoCaptureUri = "file:" + videoFile.absolutePath
                            // With no photo file, the video path also becomes captureUri, which
                            // the image-capture action branch in onActivityResult reads.
                            if (captureUri == null) captureUri = videoCaptureUri
                            val videoUri = FileProvider.getUriForFile(requireContext(),
                                resources.getString(R.string.freshchat_file_provider_authority), videoFile)
                            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
                        } else {
                            captureUri = null
                            // Without a file the video option is removed from the chooser.
                            takeVideoIntent = null
                        }
                    }
                }


                // Create File Chooser Intent
                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                // Picker allows a single openable image; the clip data branch in onActivityResult
                // still handles items from apps that return several.
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                contentSelectionIntent.setType(acceptedMimeType)
                contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                    false)

                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "File chooser")
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                // Capture intents appear beside the picker; options that were removed are left
                // out.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, listOfNotNull(takePictureIntent, takeVideoIntent).toTypedArray())

                // Code 3 matches the branches in onActivityResult and the media permission code.
                startActivityForResult(chooserIntent, 3)
                return true
            }
        }
        // Bound to the view lifecycle, so the handler goes away with the view; Back steps through
        // the page history first and only then leaves the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(binding.webView.canGoBack()){
                    binding.webView.goBack()
                } else {
                    navController.navigateUp()
                }
            }

        })
        // Load the URL into the WebView
        binding.webView.loadUrl(fullUrl)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
