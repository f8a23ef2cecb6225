/*
 * Hosts the sign-in navigation graph and decides where a launch goes once the user's account is
 * checked. onCreate picks the graph's start screen, sets up branding and integrity checks, and
 * collects authViewModel.state. A credibility result may raise an update dialog; it then reaches
 * initializeThirdPartySdks, which identifies the user to analytics, crash and chat SDKs before
 * navigateAfterCredibility chooses the business flow or MainActivity. Deep links arrive through
 * Branch in onStart and onNewIntent, and processIntentLinks turns them into an email-link sign-in,
 * a FirebaseUI hand-off or a stored DifferedLink. controller and binding are only set in onCreate,
 * so every path that navigates or touches views needs onCreate to have run.
 */
package com.dravirel.module.feature_authentication.presentation.auth_activity

import android.app.Activity
import dagger.hilt.android.AndroidEntryPoint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dravirel.module.MainActivity
import com.dravirel.module.analytics.IAnalytics
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.databinding.ActivityAuthBinding
import com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.presentation.order.details.OrderDetailsViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.PaymentService
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.NotificationTypes
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusEmail
import com.dranebex.core.models.chat.KusPhone
import com.dranebex.ui.Dranebex
import com.dranebex.ui.DranebexOptions
import com.onesignal.OneSignal
import com.ixvadex.barista.R
import com.webengage.sdk.android.WebEngage
import hotchemi.android.rate.AppRate
import io.branch.referral.Branch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import pl.droidsonroids.gif.GifDrawable
import timber.log.Timber
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject
import auth.activity.AuthActivityBase
import auth.activity.AuthEvent
import auth.activity.AuthState
import auth.activity.EmailLinkSignInListener
import auth.activity.NetworkStateObserver
import auth.activity.UiVisibilityListener
import app.dialogs.NokAlertDialog
import helpers.ActivityHelper
import links.DifferedLinkParser
import logging.Logger
import app.network2.NetworkStateLiveData
import app.order.details.OrderDetailsAction
import preferences.AppPreferences
import app.ui.state3.ProgressState

@AndroidEntryPoint
class AuthActivity : AuthActivityBase() {

	/**
	 * Public so other screens can send it events; its state flow drives every branch of the
	 * collector in onCreate.
	 */
	val authViewModel: AuthViewModel by viewModels()
	private val emailViewModel: EmailViewModel by viewModels()
	/**
	 * Used here only to send FreshChatOnboarding actions after Freshchat identifies the user.
	 */
	private val orderDetailsViewModel: OrderDetailsViewModel by viewModels()
	/**
	 * Set in onCreate from the nav_host_fragment container; reading it earlier throws.
	 */
	lateinit var navHostFragment: NavHostFragment
	lateinit var controller: NavController
	/**
	 * Views inflated by DataBindingUtil in onCreate; updateProgressBar and the branding toggles
	 * read it.
	 */
	lateinit var binding: ActivityAuthBinding
	@Inject
	lateinit var doesNetworkHaveInternet: NetworkStateLiveData
	@Inject
	lateinit var logger: Logger
	/**
	 * Taken from the "phone_number_update" launch extra in onCreate; null when the extra is
	 * absent.
	 */
	var phoneNumberUpdate: String? = null

	/**
	 * Receives the result of the FirebaseUI sign-in that processIntentLinks starts for email links
	 * FirebaseUI can handle.
	 */
	private val signInLauncher = registerForActivityResult(
		FirebaseAuthUIActivityResultContract()
	) { res ->
		if (res.resultCode == Activity.RESULT_OK) {
		} else {
			val exception = res.idpResponse?.error
		}
	}

	/**
	 * Params are forwarded when Branch reports no error; otherwise the app reads the link it was
	 * opened with, if any, itself.
	 */
	private val branchInitListener = Branch.BranchReferralInitListener { referringParams, error ->

		if (error == null) {
			// A null params object forwards nothing, even though Branch reported success.
			referringParams?.let { params ->
				EventManager.instance.receiveDifferedLink(params)
			}
		} else if (intent?.data != null) {
			// Only an intent that carries a data URI is worth parsing by hand.
			processIntentLinks()
		}

	}

	/**
	 * Only an explicit true starts the business step; false and null both go straight to
	 * MainActivity. The BusinessCall event leads to BusinessInfoSuccess, which the onCreate
	 * collector turns into a new credibility check.
	 */
	fun navigateAfterCredibility(responseBean: CredibilityResponseBean) {
		if (responseBean.enableBusinessInformation == true) {
			authViewModel.onAuthEvent(
				AuthEvent.BusinessCall(
					UserInfo.uid
				)
			)
		} else {
			goToMainActivity()
		}
	}

	/**
	 * Reads the activity's current intent, so onNewIntent must call setIntent first. The branches
	 * are tried in order: a Firebase email sign-in link with a saved email, a link FirebaseUI can
	 * handle, any other hierarchical URI, and finally push-notification extras.
	 */
	fun processIntentLinks() {
		val emailLink = intent.data
		val auth = FirebaseAuth.getInstance()
		val prefs = ServicesModel.instance().appContext.getSharedPreferences("dravirel_preferences", MODE_PRIVATE)
		// An unset key gives "", which is blank and so rules out the email-link branch.
		val email = prefs.getString(PreferencesEnums.EMAIL_LINK_SIGNUP.key, "") ?: ""

		// Both checks are needed: the credential pairs the saved address with the link, and
		// EmailLinkSignInListener handles the outcome.
		if (auth.isSignInWithEmailLink(emailLink.toString()) && email.isNotBlank()) {
			val credential = EmailAuthProvider.getCredentialWithLink(email, emailLink.toString())
			auth.signInWithCredential(credential)
				.addOnCompleteListener(
					EmailLinkSignInListener(this)
				)
		} else {
			// A null data URI skips both link branches and falls through to the push extras.
			if (emailLink != null && AuthUI.canHandleIntent(intent)) {
				// The incoming link is intended for FirebaseUI
				// Android library. Pass it into FirebaseUI Auth
				// which will process it and complete sign-in flow.
				val signInIntent = AuthUI.getInstance()
					.createSignInIntentBuilder()
					.setEmailLink(emailLink.toString())
					.setAvailableProviders(listOf())
					.build()

				signInLauncher.launch(signInIntent)
				// Returning here skips consumeDifferedLink, so nothing is consumed while
				// FirebaseUI owns the link.
				return
			} else if (emailLink != null && emailLink.isHierarchical && intent.dataString != null) {
				val differedLink = DifferedLinkParser.parse(intent.dataString!!)
				servicesModel.differedLink = differedLink
				val gson = Gson()
				val differedLinkJson = gson.toJson(differedLink)
				// The parsed link is kept both in memory on servicesModel and as Gson JSON under
				// the key "differedLink".
				savePreference("differedLink", differedLinkJson)
			} else {
				// Push payloads carry the kind in "type" and the id in "data". Other types leave
				// servicesModel.differedLink unchanged.
				intent.getStringExtra("type")?.let { notificationType ->
					val orderId = intent.getStringExtra("data")
					// The "data" extra holds the id for both kinds, so a stock notification reuses
					// it as the product id.
					when (notificationType) {
						NotificationTypes.ORDERS.key -> {
							val differedLink = DifferedLink(DifferedLink.DifferedLinkType.ORDER)
							differedLink.id = orderId
							servicesModel.differedLink = differedLink
						}
						NotificationTypes.PRODUCT_IN_STOCK.key -> {
							val differedLink = DifferedLink(DifferedLink.DifferedLinkType.PRODUCT_STOCK)
							differedLink.id = orderId
							servicesModel.differedLink = differedLink
						}
					}
				}
			}
		}
		// Runs after every branch except the FirebaseUI hand-off, whether or not a link was found.
		EventManager.instance.consumeDifferedLink()
	}

	/**
	 * Called once the credibility check succeeds. A user who must give details first is sent to
	 * phone OTP and nothing else happens; otherwise the user is identified to each enabled SDK and
	 * navigation happens through navigateAfterCredibility. In the Dranebex branch that call waits
	 * for the init callback.
	 */
	fun initializeThirdPartySdks(
		isSignUp: Boolean?,
		responseBean: CredibilityResponseBean
	)
	{
		if (!servicesModel.showUserInfoOnCheckout && !servicesModel.isValidUser()) {
			// Navigation is posted to the UI thread because this method is also reached from
			// dialog click handlers.
			runOnUiThread {
				controller.navigate(R.id.phoneOtpFragment)
			}
			return
		}

		// UserInfo is an object, so every SDK below reads the same shared user fields.
		val userInfo = UserInfo
		Segment.identify(
			this, userInfo.uid, userInfo.name, userInfo.email, userInfo.phone, userInfo.doubleOptIn,
			isSignUp
		)

		// WebEngage is keyed by uid, so repeated logins map to the same profile.
		if (resources.getBoolean(R.bool.enableWebEngage)) {
			val webEngage = WebEngage.get()
			val user = webEngage.user()
			user.login(userInfo.uid)
			user.setEmail(userInfo.email)
			user.setFirstName(userInfo.name)
			user.setPhoneNumber(userInfo.phone)
		}

		// The crash user id and name are attached only when logging is off on a supported device.
		if (!Utilities.isLoggingEnabled() && Utilities.isSupportedDevice()) {
			FirebaseCrashlytics.getInstance().setUserId(userInfo.uid)
			FirebaseCrashlytics.getInstance().setCustomKey("name", userInfo.name)
		}

		Branch.getInstance().setIdentity(UserInfo.uid)
		PaymentService.init(this)
		// The chat SDKs are exclusive: Freshchat is checked first, and Dranebex is used only when
		// Freshchat is disabled.
		if (resources.getBoolean(R.bool.freshChatEnabled)) {
			// Will hold the country calling code as text; it stays "" when the number cannot be
			// parsed.
			var phoneNumber = ""
			if (Utilities.isSupportedDevice()) {
				// Values from the credibility response take priority; the string resources are the
				// fallback when they are null.
				val appId: String = responseBean.freshChatAppId ?: getString(R.string.FRESH_CHAT_APP_ID)
				val appKey: String = responseBean.freshChatKey ?: getString(R.string.FRESH_CHAT_KEY)

				// Once Freshchat has been set up in this process, later calls skip setup and only
				// navigate.
				if (!servicesModel.freshChatInitialized ) {

					if (!Utilities.isBlankValue(appKey) && !Utilities.isBlankValue(appId)) {
						val config = FreshchatConfig(appId, appKey)
						val s = getString(R.string.freshchat_url)
						if (s.isNotBlank()) {
							config.domain = s
						}
						Freshchat.imageLoader?.let { Freshchat.setImageLoader(it) }
						val freshchat = Freshchat.getInstance(applicationContext)
						freshchat.init(config)
						Freshchat.notifyAppLocaleChange(applicationContext)
						servicesModel.freshChatInitialized = true
						val userPhoneNo = userInfo.phone
						val phoneUtil = PhoneNumberUtil.getInstance()
						try {
							// With an empty region the number must be international, so
							// "+447911123456" gives country code 44 and phoneNumber "44", while
							// "07911123456" throws and leaves "".
							phoneNumber = phoneUtil.parse(userPhoneNo, "").countryCode.toString()
						} catch (e: NumberParseException) {
						}
						val freshchatUser =
							Freshchat.getInstance(applicationContext).user

						freshchatUser.setFirstName(userInfo.name)
							.setEmail(userInfo.email)
							.setPhone(phoneNumber, userPhoneNo)

						val map =
							LinkedHashMap<String, String>()
						// Fixed properties that tag every Freshchat user as coming from the
						// Android marketplace app.
						map["device"] = "ANDROID"
						map["channel"] = "MARKETPLACE"
						map["medium"] = "MOBILE APP"
						freshchat.setUserProperties(map)
						freshchat.user = freshchatUser
						// The push token is passed on only when Utilities.isValidToken accepts it.
						if (Utilities.isValidToken(userInfo.pushToken)) {
							freshchat.setPushRegistrationToken(userInfo.pushToken)
						}
						// Navigation is triggered here, before identifyUser. finish() does not
						// halt this call, so the identify and onboarding steps below still run.
						navigateAfterCredibility(responseBean)

						// The restore id is chosen as follows: a non-blank stored id is used as
						// is; a blank stored id falls back to the SDK user's restoreId, or null if
						// that is blank too; a null stored id or null freshChatData passes null.
						freshchat.identifyUser(
							userInfo.uid,
							servicesModel.freshChatData?.restoreId?.let {
								if (it.isBlank()) {
									freshchatUser.restoreId.let { restoreId ->
										restoreId.ifBlank { null }
									}
								} else {
									it
								}
							})

						// With no stored restore id but a non-blank one from the SDK, the
						// onboarding action hands the SDK's id to the order view model.
						if ((servicesModel.freshChatData?.restoreId.isNullOrBlank())) {
							val freshChatUserRestoreId: String =
								Freshchat.getInstance(applicationContext).user.restoreId
							if (freshChatUserRestoreId.isNotBlank()) {
								orderDetailsViewModel.onAction(
									OrderDetailsAction.FreshChatOnboarding(
										FreshchatParam(
											Freshchat.getInstance(
												applicationContext
											).user.restoreId,
											userInfo.uid,
											null
										)
									)

								)
							}
						}

						// The popup flag defaults to false when it was never saved.
						val freshChatPopUp = ServicesModel.instance().appContext
							.getSharedPreferences("dravirel_preferences", MODE_PRIVATE)
							.getBoolean(PreferencesEnums.FRESH_CHAT_POPUP.key, false)
						// A null freshChatData makes the comparison false, so this onboarding
						// action is sent only when the data exists and is flagged uninitialized.
						if (freshChatPopUp &&
							servicesModel.freshChatData?.isInitialized == false
						) {
							orderDetailsViewModel.onAction(
								OrderDetailsAction.FreshChatOnboarding(
									FreshchatParam(
										servicesModel.freshChatData?.restoreId?.let {
											if (it.isBlank()) {
												Freshchat.getInstance(this).user.restoreId.let { restoreId ->
													restoreId.ifBlank { null }
												}
											} else {
												it
											}
										},
										userInfo.uid,
										true
									)
								)

							)
						}
					} else {
						navigateAfterCredibility(responseBean)
					}
				} else {
					navigateAfterCredibility(responseBean)
				}
			}


		} else if (resources.getBoolean(R.bool.isDranebexChatEnabled)) {
			// The language is read from "dravirel_preferences_version", not the
			// "dravirel_preferences" file used elsewhere here. A blank value leaves the builder's
			// locale unset.
			val languageCode = ServicesModel.instance().appContext
				.getSharedPreferences("dravirel_preferences_version", MODE_PRIVATE)
				.getString(PreferencesEnums.SAVED_LANGUAGE.key, "") ?: ""
			// Logging is fixed at INFO; locale and host are added only when configured.
			val builder = DranebexOptions.Builder()
				.setLogLevel(Log.INFO)
			if (languageCode.isNotBlank()) {
				builder.setUserLocale(Locale(languageCode))
			}
			// With the app's local-URL setting on, the chat's server is the local one too.
			if (Utilities.isLocalUrlEnabled()) {
				// The chat host is the local base URL with "dranebex/" appended.
				builder.setHostDomain(Utilities.localUrl + "dranebex/")
			}
			Dranebex.init(application, applicationContext.getString(R.string.DRANEBEX_TOKEN), builder.build()) {
				// A null result counts as not initialized.
				val isInitialized = it.dataOrNull == true
				Timber.i("Dranebex is initialized: $isInitialized")
				servicesModel.isDranebexChatInitialized = isInitialized

				if (isInitialized) {
					// The customer is described with a single phone and a single email taken from
					// UserInfo.
					val phones = listOf(KusPhone(userInfo.phone))
					val emails = listOf(KusEmail(userInfo.email))
					val customAttributes = mapOf(
						"name" to userInfo.name,
						"device" to "ANDROID",
						"channel" to "MARKETPLACE",
						"medium" to "MOBILE APP"
					)
					val updateAttrs = KusCustomerDescribeAttributes(
						emails = emails, phones = phones, customAttributes = customAttributes
					)
					val dranebex = Dranebex.getInstance()
					dranebex.registerDevice()
					dranebex.describeCustomer(updateAttrs) {
						Timber.i("Dranebex is described: ${it.dataOrNull == true}")
					}

				}
				// Navigation happens inside the init callback whether or not Dranebex initialized,
				// so it waits for init to report back.
				navigateAfterCredibility(responseBean)

			}

		} else {
			navigateAfterCredibility(responseBean)
		}
	}

	/**
	 * Only ProgressState.Visible shows the bar; every other state hides it with GONE.
	 */
	fun updateProgressBar(progressBarState: ProgressState) {
		if (progressBarState == ProgressState.Visible) {
			binding.simpleProgressBar.visibility = View.VISIBLE
		} else {
			binding.simpleProgressBar.visibility = View.GONE
		}
	}

	/**
	 * Relaunches with the same intent, so onCreate sees the same extras and start destination
	 * again.
	 */
	fun restartActivity() {
		val intent: Intent = intent
		finish()
		startActivity(intent)
	}

	/**
	 * Forwards results to any SplashFragment inside the nav host. The first fragment in the
	 * manager must be the NavHostFragment; otherwise the cast yields null and nothing is
	 * forwarded. Exceptions are printed and swallowed.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		try {
			val navHostFragment = supportFragmentManager.fragments.firstOrNull() as? NavHostFragment
			if (navHostFragment != null) {
				for (childFrag in navHostFragment.childFragmentManager.fragments) {
					if (childFrag is SplashFragment)
						childFrag.onActivityResult(requestCode, resultCode, data)
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// The immersive flags are applied before super.onCreate, and UiVisibilityListener gets a
		// chance to react when the system shows the bars again.
		if (resources.getBoolean(R.bool.runHideSystemUI)) {
			window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
			window.decorView.setOnSystemUiVisibilityChangeListener(
				UiVisibilityListener(
					this
				)
			)
		}

		super.onCreate(savedInstanceState)

		binding = DataBindingUtil.setContentView(this, R.layout.base_activity)

		ActivityHelper.setUp(this)

		// App Check with Play Integrity and integrity-token preparation run only outside staging
		// on API 26 and up. cloud_project_number must be numeric, or toLong throws.
		if (! servicesModel.isStaging()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				FirebaseApp.initializeApp(this)
				FirebaseAppCheck.getInstance().installAppCheckProviderFactory(
					PlayIntegrityAppCheckProviderFactory.getInstance()
				)

				val integrityManager = IntegrityManagerFactory.createStandard(applicationContext)
				var integrityTokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider? = null

				// Prepares the Play Integrity token provider ahead of token requests
				integrityManager.prepareIntegrityToken(
					StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
						.setCloudProjectNumber(application.resources.getString(R.string.cloud_project_number).toLong())
						.build()
				)
					.addOnSuccessListener { tokenProvider ->
						integrityTokenProvider = tokenProvider
					}.addOnFailureListener { exception ->
						logger.log(exception.toString())
					}

			}
		}

		// The cast throws if the container holds anything other than a NavHostFragment.
		navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
		val inflater = navHostFragment.navController.navInflater
		val graph = inflater.inflate(R.navigation.auth_graph)

		phoneNumberUpdate = intent.extras?.getString("phone_number_update")
		// Coming from the user-info screen starts the graph at phone OTP; any other launch,
		// including one with no extras, starts at the splash.
		if (intent.extras != null && intent.extras!!.getBoolean("isFromUserInfoScreen")) {
			graph.setStartDestination(R.id.phoneOtpFragment)
		} else {
			graph.setStartDestination(R.id.splashFragment)
		}
		controller = navHostFragment.navController
		// The start destination must be set on the graph before setGraph, since later changes to
		// it are not applied.
		controller.setGraph(graph, null)


		// Branding resources decide the overlay and logo visibility; the layout's default is
		// replaced in both cases.
		binding.overlayIv.visibility =
			if (resources.getBoolean(R.bool.showCustomBackground)) {
				View.VISIBLE
			} else {
				View.GONE
			}

		binding.logo.visibility = if(resources.getBoolean(R.bool.showCustomLogo)) View.VISIBLE else View.GONE

		setStatusBarColorRes(R.color.loginStatusBarColor)

		if (resources.getBoolean(R.bool.showGifOnSplash)) {
			if (Utilities.isSupportedDevice()) {
				binding.gifImage.visibility = View.GONE
			} else {

				binding.gifImage.visibility = View.VISIBLE
				setStatusBarColorRes(R.color.gif_background)
				val gifFromResource = GifDrawable(resources, R.drawable.splash_gif)
				gifFromResource.start()
				// The delay equals the GIF's length, so a 3000 ms animation moves to MainActivity
				// after 3 s. The finishing and destroyed checks stop a second launch if the
				// activity has already gone.
				Handler(Looper.getMainLooper()).postDelayed({
					if (!isFinishing && !isDestroyed) {
						goToMainActivity()
					}
				}, gifFromResource.duration.toLong())
			}
		}

		// The observer is tied to this activity's lifecycle, so it stops receiving updates once
		// the activity is destroyed.
		doesNetworkHaveInternet.observe(this, NetworkStateObserver(this))

		// Collects for the life of the activity, mapping each AuthState to a navigation step, a
		// dialog or a progress update. States not listed are ignored.
		lifecycleScope.launch {
			authViewModel.state.collect {
				when (it) {
					is AuthState.BusinessInfoSuccess -> {
						// With the business known, sign-up goes on to the credibility check.
						authViewModel.onAuthEvent(AuthEvent.CheckCredibility(true))
					}

					is AuthState.CredibilitySuccess -> {
						val responseBean = it.responseBean
						val isSignUp = it.isSignUp
						if (responseBean?.forceUpdate == true) {
							// The dialog is built only when forceUpdate is true. When
							// shouldUpdateApp is true, cancel is hidden and the dialog cannot be
							// dismissed, so the store is the only way out; otherwise cancel
							// continues with SDK setup.
							val popDialogFrag = NokAlertDialog(this@AuthActivity, 2)
							popDialogFrag.setTitle(getString(R.string.update_available))
							popDialogFrag.setMessage(responseBean.forceUpdateDesc)
							popDialogFrag.setConfirmText(getString(R.string.update))
							popDialogFrag.setCancelVisible(!responseBean.shouldUpdateApp)
							popDialogFrag.setCancelText(getString(R.string.cancel))
							popDialogFrag.setCancelable2(!responseBean.shouldUpdateApp)
							popDialogFrag.onCancelClick {
								initializeThirdPartySdks(isSignUp, responseBean)
							}
							popDialogFrag.onConfirmClick {
								AppPreferences.put(PreferencesEnums.PLAY_STORE.key, true)
								// If the package lookup fails, the name falls back to "" and the
								// store URL is built with it anyway.
								val packageName: String = try {
									ServicesModel.instance().appContext.packageManager.getPackageInfo(
										ServicesModel.instance().appContext.packageName, 0
									).packageName
								} catch (e: PackageManager.NameNotFoundException) {
									e.printStackTrace()
									""
								}
								// The market: scheme needs a store app; when none can handle it,
								// the web store page is opened instead.
								try {
									startActivity(
										Intent(
											Intent.ACTION_VIEW,
											Uri.parse("market://details?id=$packageName")
										)
									)
								} catch (anfe: ActivityNotFoundException) {
									startActivity(
										Intent(
											Intent.ACTION_VIEW,
											Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
										)
									)
								}
							}
							popDialogFrag.show()
						} else {
							initializeThirdPartySdks(isSignUp, responseBean!!)
						}
					}

					is AuthState.Loading -> {
						updateProgressBar(it.progressBarState)
					}

					is AuthState.Idle -> {
						// Idle opens the business graph as a sign-up.
						controller.navigate(R.id.business_graph, bundleOf("isSignUp" to true))
					}

					is AuthState.Empty -> {
						goToMainActivity()
					}

					is AuthState.AuthError -> {
						// Only an expired session logs the user out; other error types leave the
						// screen as it is.
						if (it.type == ErrorType.SESSION_EXPIRED) {
							Utilities.logout(this@AuthActivity)
						}
					}

					else -> {

					}
				}
			}
		}

		// On devices where isSupportedDevice is false, the analytics unique id becomes the
		// OneSignal external user id, off the main thread. A null id skips the call, and all
		// failures are logged rather than rethrown.
		if (!Utilities.isSupportedDevice()) {
			CoroutineScope(Dispatchers.IO).launch {
				withContext(Dispatchers.IO) {
					Timber.tag("AuthActivity")
					Timber.d("initOneSignalExternalId()")
					try {
						val oneSignalDeviceID = IAnalytics.uniqueId
						if (oneSignalDeviceID != null) {
							OneSignal.setExternalUserId(
								oneSignalDeviceID,
								null,
								object : OneSignal.OSExternalUserIdUpdateCompletionHandler {
									override fun onSuccess(responseJson: JSONObject) {
										Timber.tag("AuthActivity")
										Timber.d("external_user_id : Success")
										try {
											// The push status is read only if the response has a
											// "push" object containing "success"; a malformed
											// value lands in the JSONException log.
											if (responseJson.has("push")) {
												val pushJson = responseJson.getJSONObject("push");
												if (pushJson.has("success")) {
													val isPushSuccess = pushJson.getBoolean("success");
													OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "Set external user id for push status: $isPushSuccess");
												}
											}

										} catch (exception: JSONException) {
											logger.log(exception.stackTraceToString())
										}
									}

									override fun onFailure(error: OneSignal.ExternalIdError) {
										logger.log("Set external user id done with error: ${error}")
									}
								})
						}


					} catch (e: Exception) {
						logger.log("Set external user id done with error: ${e}")
					}
				}
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Clearing the store after super.onDestroy drops all three view models, except on
		// configuration changes.
		if (!isChangingConfigurations) {
			viewModelStore.clear()
		}
		// Released on every destroy, configuration changes included.
		Utilities.releaseResources(this)
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// setIntent makes processIntentLinks, reached through branchInitListener, read the new
		// link rather than the launch one.
		setIntent(intent)
		Branch.sessionBuilder(this)
			.withCallback(branchInitListener)
			.reInit()
	}

	override fun onStart() {
		super.onStart()
		// Registration lasts from onStart to onStop, so credibility events reach checkCredibility
		// only while the activity is started.
		EventBus.getDefault().register(this)
		// Branch gets the launch URI here; its callback forwards the params or falls back to
		// processIntentLinks.
		Branch.sessionBuilder(this)
			.withCallback(branchInitListener)
			.withData(this.intent?.data)
			.init()
	}

	override fun onStop() {
		super.onStop()
		EventBus.getDefault().unregister(this)
	}

	/**
	 * Sets up the rating prompt when enabled, with no install-day or launch-count wait and a 7-day
	 * reminder. A failure there is logged and does not block navigation. The app is then marked
	 * initialized, MainActivity is started and this activity finishes.
	 */
	fun goToMainActivity() {
		try {
			if (resources.getBoolean(R.bool.showAppRating)) {
				AppRate.with(this)
					.setInstallDays(0)
					.setLaunchTimes(0)
					.setRemindInterval(7)
					.setShowLaterButton(true)
					.setDebug(false)
					.monitor()
			}
		} catch (e: Exception) {
			logger.log(e.toString())
		}
		ServicesModel.setInitialized(true)
		startActivity(Intent(context, MainActivity::class.java))
		finish()
	}

	/** The splash asked for the location without choosing a country: go on to the main screen. */
	fun proceedAfterLocationPermission() = goToMainActivity()

	override fun getScreenName(): String {
		return "Base"
	}

	/**
	 * Delivered on the main thread; a null event still starts a check, with isSignUp passed as
	 * null.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun checkCredibility(checkCredibility: EventManager.CheckCredibility?) {
		authViewModel.onAuthEvent(AuthEvent.CheckCredibility(checkCredibility?.isSingUp))
	}

	/**
	 * The argument is a color resource id, resolved with ContextCompat before it is applied.
	 */
	fun setStatusBarColorRes(id: Int) {
		window.statusBarColor = ContextCompat.getColor(this, id)
	}

}
