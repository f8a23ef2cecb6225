/*
 * Builds the profile screen: it inflates the layout, sets each row's tap to rootViewModel
 * navigation or an external link, and hides rows according to boolean resources and servicesModel
 * fields. onViewCreated sets up the fixed rows and the servicesModel.profileWebviews entries, then
 * calls setupSections and updateUserInfo, and asks Api.getProfile to call updateUserInfo again
 * when it answers. setupSections runs again from onFragmentShown and from PromoAppliedCallback, so
 * it rebuilds the speed dial from scratch each time. Between onStart and onStop the fragment is
 * registered on the default EventBus, so a DisplayUserInfoEvent refreshes the name and contact
 * line.
 */
package com.dravirel.module.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.module.core.adapter.AppViewHolder
import app.module.core.base.activity.BaseActivity
import app.module.core.base.fragment.BaseFragment
import app.module.core.databinding.ProfileFragmentBinding
import app.module.core.sheets.promo.PromoCodeSheet
import app.module.core.ui.ProfileRecentOrderViewHolder
import app.module.core.utils.AppUtils
import app.module.core.utils.UriUtils
import app.module.core.viewmodel.ProfileViewModel
import com.dravirel.module.analytics.Segment
import com.dravirel.module.api.Api
import com.dravirel.module.base.fragment.FragmentTypes
import com.dravirel.module.components.AppRecyclerViewAdapter
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.EventManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.ixvadex.barista.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileFragment : BaseFragment(FragmentTypes.PROFILE, true, 3) {

	companion object {

		const val DEFAULT_INDEX = 0

	}

	/**
	 * Assigned in onCreateView; calling setupSections or updateUserInfo before that throws
	 * UninitializedPropertyAccessException, since a lateinit field must be set before it is read.
	 */
	private lateinit var binding: ProfileFragmentBinding

	/**
	 * PromoAppliedCallback notifies this listener once a promo code is applied; when it is null,
	 * nothing is notified.
	 */
	var promoListener : PromoCodeSheet? = null

    /**
     * Scoped to the host activity, so this ProfileViewModel and its walletBalance are shared with
     * any other fragment of that activity that uses activityViewModels.
     */
    private val vm: ProfileViewModel by activityViewModels()

	/**
	 * Shows recent orders as ProfileRecentOrderViewHolder rows; the items come from the LiveData
	 * passed to the base adapter together with the lifecycle owner.
	 */
	class RecentOrdersAdapter(owner: LifecycleOwner, data: LiveData<List<RecentOrdersDto>>): AppRecyclerViewAdapter<RecentOrdersDto>(owner, data) {
		override fun createItemViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder<RecentOrdersDto> {
			return ProfileRecentOrderViewHolder(parent)
		}

	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// attachToParent is false because the fragment framework adds the returned root to the
		// container itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.profile_fragment, container, false)
		return binding.root
	}

	override fun onFragmentShown() {
        super.onFragmentShown()
		// Runs each time the tab is shown: active orders are refreshed, then the sections are
		// rebuilt so they match the current servicesModel.
		EventManager.getInstance().refreshActiveOrders()
		setupSections()
	}

	override fun onStart() {
		super.onStart()
		// Registration must stay paired with the unregister in onStop, because greenrobot EventBus
		// throws if the same subscriber is registered twice.
		EventBus.getDefault().register(this)
	}

	override fun onStop() {
		super.onStop()
		EventBus.getDefault().unregister(this)
	}

	fun setupSections() {
		// If the flag is on but amountInWallet is null, the wallet row keeps its layout
		// visibility, with no amount set and no click handler.
		if (resources.getBoolean(R.bool.showWalletInProfile)) {
            if (servicesModel.amountInWallet != null) {
                binding.wallet.setOnClickListener {
                    if (AppUtils.isLoggedIn()) {
                        rootViewModel.showFragment(FragmentTypes.WALLET_TRANSACTIONS, null)
					}
				}
				binding.walletAmount.text = AppUtils.formatPrice(context, servicesModel.amountInWallet, servicesModel.tenantCurrency, servicesModel.tenantCurrencyHideDecimals)
                // The first text comes from servicesModel; each later walletBalance value replaces
                // it, and the observer stops with the view lifecycle.
                vm.walletBalance.observe(viewLifecycleOwner, {
                    binding.walletAmount.text = AppUtils.formatPrice(context, it, servicesModel.tenantCurrency, servicesModel.tenantCurrencyHideDecimals)
			})
			}
        } else binding.wallet.visibility = View.GONE

		if (resources.getBoolean(R.bool.showReferFriendInProfile)) {
            binding.referFriend.setOnClickListener { v: View? ->
                if (AppUtils.isLoggedIn()) {
                    rootViewModel.showFragment(FragmentTypes.REFER_FRIEND, null)
                }
            }

		} else {
            binding.referFriend.visibility = View.GONE
        }

		if (resources.getBoolean(R.bool.showPromoCodesInProfile)) {
            binding.promoCodes.setOnClickListener {
                rootViewModel.showFragment(FragmentTypes.PROMO_CODES, PromoCodesFragment.Args(false).toBundle())
            }
		} else {
            binding.promoCodes.visibility = View.GONE
        }


		if (resources.getBoolean(R.bool.showRecentOrdersInProfile)) {
            // The adapter contents and the section's visibility both follow the same recentOrders
            // LiveData.
            binding.recentOrdersList.adapter = RecentOrdersAdapter(this, viewModelRecentOrders().recentOrders)
            binding.recentOrdersList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            val recentOrderLiveData = viewModelRecentOrders().recentOrders
            // The section is visible only for a non-null, non-empty list: a null value gives null
            // == false, which is false, so both an empty list and a list not yet loaded hide it.
            binding.recentOrdersLayout.visibility = if (recentOrderLiveData.value?.isEmpty() == false) View.VISIBLE else View.GONE

            recentOrderLiveData.observe(viewLifecycleOwner) { recentOrderDtoList: List<RecentOrdersDto>? ->
                binding.recentOrdersLayout.visibility = if (recentOrderDtoList?.isEmpty() == false) View.VISIBLE else View.GONE
            }
		} else {
			binding.recentOrdersLayout.visibility = View.GONE
		}

		// Guest users get no speed dial actions and no selection listener.
		if (!isGuestUser()) {
            binding.speedDial.setOnActionSelectedListener(object : SpeedDialView.OnActionSelectedListener {
                override fun onActionSelected(actionItem: SpeedDialActionItem): Boolean {
                    // Any other id is ignored, but the dial still closes and returning true marks
                    // the selection as handled.
                    when (actionItem.id) {
                        R.id.fab_whatsapp -> ContactUsActivity.openWhatsAppPartnersSupport(requireActivity())
                        R.id.fab_support -> AppUtils.openSupportPhoneNumber(context, servicesModel)
                        R.id.fab_feedback -> startActivity(Intent(context, FeedbackActivity::class.java))
                        R.id.fab_chat -> startActivity(Intent(context, ContactUsActivity::class.java))
                    }
                    binding.speedDial.close()
                    return true
                }
            })

            // setupSections runs on every show, so old items are removed first; without
            // clearActionItems each call would add another copy of every action.
            binding.speedDial.close()
            binding.speedDial.clearActionItems()

            // Actions are added in this order: chat when servicesModel.freshChatInitialized,
            // WhatsApp when hasWhatsApp is set, then phone support and feedback in every case.
            if (servicesModel.freshChatInitialized) {
                val chatItem = SpeedDialActionItem.Builder(R.id.fab_chat, R.drawable.chat)
				.setLabel(R.string.chat)
				binding.speedDial.addActionItem(styleSpeedDialItem(chatItem).create())
			}

			if (resources.getBoolean(R.bool.hasWhatsApp)) {
				val waItem = SpeedDialActionItem.Builder(R.id.fab_whatsapp, R.drawable.whatsapp)
					.setLabel(R.string.whatsApp)
				binding.speedDial.addActionItem(styleSpeedDialItem(waItem).create())
			}

			val phoneItem = SpeedDialActionItem.Builder(R.id.fab_support, R.drawable.phone)
				.setLabel(R.string.call_support)
			binding.speedDial.addActionItem(styleSpeedDialItem(phoneItem).create())
			val feedbackItem = SpeedDialActionItem.Builder(R.id.fab_feedback, R.drawable.send_feedback)
				.setLabel(R.string.send_comments)
			binding.speedDial.addActionItem(styleSpeedDialItem(feedbackItem).create())
		}
	}

	fun updateUserInfo() {
		binding.userName.text = UserInfo.name
		// The contact line shows the phone when authProvider equals "phone" ignoring case, so
		// "PHONE" also shows the phone; any other provider shows the email.
		binding.userContact.text = if (UserInfo.authProvider.equals("phone", ignoreCase = true)) UserInfo.phone else UserInfo.email
	}

	/**
	 * Mutates the given builder and returns the same builder so callers can chain create(); it
	 * needs activity() to be non-null, or each !! throws.
	 */
	fun styleSpeedDialItem(item: SpeedDialActionItem.Builder): SpeedDialActionItem.Builder {
        item.setLabelBackgroundColor(ContextCompat.getColor(activity()!!, R.color.black))
        item.setLabelColor(ContextCompat.getColor(activity()!!, R.color.white))
        item.setFabSize(FloatingActionButton.SIZE_NORMAL)
        item.setFabBackgroundColor(ContextCompat.getColor(activity()!!, R.color.secondaryColor))
        item.setFabImageTintColor(ContextCompat.getColor(activity()!!, R.color.white))
		return item
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
        // When webview rows exist, the promoCodes row gets a white background.
        if (!servicesModel.profileWebviews.isNullOrEmpty()) {
            binding.promoCodes.background = context?.getDrawable(R.color.white)
        }

        // Each entry is inserted at index 0, so the rows appear in reverse order: with three
        // entries, idx 2 ends up on top, which is why only the last index gets the rounded-top
        // background.
        servicesModel.profileWebviews?.forEachIndexed { idx, webview ->
            binding.webviewsContainer.visibility = View.VISIBLE
            val webviewItem = View.inflate(context, R.layout.profile_webview_item, null)

            val container: RelativeLayout = webviewItem.findViewById(R.id.container)
            if (idx == servicesModel.profileWebviews?.lastIndex) {
                container.background = context?.getDrawable(R.drawable.rounded_corners_white_10_top)
            }

            val title = webviewItem.findViewById<TextView>(R.id.textView)
            val icon = webviewItem.findViewById<ImageView>(R.id.image)
            title.text = webview.title
            icon.setImageURI(UriUtils.toUri(webview.iconUrl))
            // Inserting at the top instead of appending is what reverses the order; appending
            // would put the rounded-top row at the bottom.
            binding.webviewsContainer.addView(webviewItem, 0)

            webviewItem.setOnClickListener {
                // As with most rows here, a tap from a user who is not logged in does nothing.
                if (AppUtils.isLoggedIn()) {
                    rootViewModel.showFragment(FragmentTypes.WEB_VIEW, WebViewFragment.Args(webview).toBundle())
                }
            }
        }


        binding.myProfile.setOnClickListener {
            rootViewModel.showFragment(FragmentTypes.MY_PROFILE, null)
        }
        binding.businessProfile.setOnClickListener {
            if (AppUtils.isLoggedIn()) {
                rootViewModel.showFragment(FragmentTypes.BUSINESS_PROFILE, null)
            }
        }
        binding.favoritePlaces.setOnClickListener {
            if (AppUtils.isLoggedIn()) {
                rootViewModel.showFragment(FragmentTypes.FAVORITE_PLACES, null)
            }
        }

        val faqUrl = servicesModel.faqUrl
		//show faq only if faqUrl is set and
		//faq not shown in settings
		val showFaq = (!faqUrl.isNullOrBlank() && !resources.getBoolean(R.bool.showFaqInSettings))
		if (showFaq) {
            binding.faq.visibility = View.VISIBLE
            binding.faq.setOnClickListener {
                // The analytics event is sent before the browser intent; faqUrl is non-blank here
                // because this listener is set only when showFaq is true.
                Segment.openPartnersFaq(requireActivity(), faqUrl)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(faqUrl))
                startActivity(intent)
            }
		} else {
            binding.faq.visibility = View.GONE
        }

		// Without a support number the row stays visible but has no click listener.
		if (!servicesModel.supportPhoneNumber.isNullOrBlank()) {
            binding.callSupport.setOnClickListener {
                AppUtils.openSupportPhoneNumber(context, servicesModel)
            }
        }

		// A null or blank privacyUrl falls back to the privacyPolicyUrl string resource; the
		// privacy row is hidden only if that is blank too.
		var privacyPolicy = servicesModel.privacyUrl
		if (privacyPolicy.isNullOrBlank()) {
			// Default
			privacyPolicy = getString(R.string.privacyPolicyUrl)
		}

		if (privacyPolicy.isNotBlank()) {
            binding.privacyPolicy.setOnClickListener {
                // privacyPolicy is a var captured by the lambda, so Kotlin cannot smart-cast it to
                // non-null, hence the !!.
                Segment.openPartnersPrivacy(requireActivity(), privacyPolicy!!)
                AppUtils.openLink(activity, privacyPolicy)
            }

            binding.termsConditions.setOnClickListener {
                Segment.openPartnersTerms(requireActivity(), privacyPolicy!!)
                AppUtils.openLink(activity, privacyPolicy)
            }
		} else {
            binding.privacyPolicy.visibility = View.GONE
        }

	  binding.preferences.setOnClickListener { v: View? ->
			if (AppUtils.isLoggedIn()) {
				rootViewModel.showFragment(FragmentTypes.PREFERENCES, null)
			}
		}

		binding.notifications.setOnClickListener { v: View? ->
			if (AppUtils.isLoggedIn()) {
                rootViewModel.showFragment(FragmentTypes.NOTIFICATIONS, null)
			}
		}

		//cards are hidden when disabled or when showFaqInSettings is set
		if (servicesModel.creditCardsEnabled && !resources.getBoolean(R.bool.showFaqInSettings)) {
            binding.myCards.setOnClickListener {
                rootViewModel.showFragment(FragmentTypes.MY_CARDS, null)
            }
		} else {
            binding.myCards.visibility = View.GONE
        }

        binding.myAddresses.setOnClickListener { rootViewModel.showFragment(FragmentTypes.MY_ADDRESSES, null) }

        binding.help.setOnClickListener {
			ContactUsActivity.openPartnersHelp(activity)
		}

        binding.myOrders.setOnClickListener {

            rootViewModel.showFragment(FragmentTypes.MY_ORDERS, null)

        }
		// Sign out and account deletion both need confirmation: the yes/no popup receives the
		// action object to run.
		binding.signOut.setOnClickListener { v: View? ->
			viewRouter.showYesNoPopup(activity(), R.string.confirm, R.string.signOutConfirmation, SignOutAction(this))
		}
		binding.deleteAccount.setOnClickListener { v: View? ->
			viewRouter.showYesNoPopup(activity(), R.string.confirm, R.string.deleteConfirmation, DeleteAccountAction(this))
		}
		// Cached UserInfo is shown at once, and the getProfile callback redraws it when fresh data
		// arrives.
		setupSections()
		updateUserInfo()
		// The cast requires the host activity to be a BaseActivity; otherwise it throws
		// ClassCastException.
		Api.getInstance().getProfile(requireActivity() as BaseActivity) {
			updateUserInfo()
		}

		EventManager.getInstance().updateNavBar(true)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun displayUserInfo(event: EventManager.DisplayUserInfoEvent) {
		// Events that arrive while the user is signed out are ignored.
		if (AppUtils.isLoggedIn()) {
			updateUserInfo()
		}
	}

	override fun getLabel(): String {
		// A fixed string that does not come from resources, so it is the same in every locale.
		return "Profile"
	}
}
