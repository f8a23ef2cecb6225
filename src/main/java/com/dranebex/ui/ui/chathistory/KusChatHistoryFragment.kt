/*
 * Drives a conversation-history screen: a view binding holds the views, a view model supplies
 * state as LiveData, and the fragment turns that state into list contents, visibility, labels and
 * button states. Observers are registered against viewLifecycleOwner in onViewCreated. User
 * actions such as swipe refresh, retry, scrolling to the end of the list and the create buttons go
 * back to the view model as fetchConversations calls or lead to navigation. On every resume the
 * activity intent's notification extras are passed to viewModel.openChat, and any id it emits
 * through openConversationWithId triggers the navigation.
 */
package com.dranebex.ui.ui.chathistory

import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentChatHistoryBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.bumptech.glide.request.RequestOptions

internal class KusChatHistoryFragment : Fragment() {
    /**
     * The binding is only set between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException from the !! operator.
     */
    private var _binding: KusFragmentChatHistoryBinding? = null
    private val binding
        get() = _binding!!

    private val safeArgs: KusChatHistoryFragmentArgs by navArgs()

    /**
     * The factory runs lazily on first access and calls requireContext, so the view model must
     * first be touched while the fragment is attached.
     */
    private val viewModel: KusChatHistoryViewModel by viewModels {
        KusChatHistoryViewModelFactory(
            KusUiServiceLocator.chatProvider(),
            KusUiServiceLocator.provideConversationRepository(),
            KusUiServiceLocator.provideNetworkLiveData(requireContext())
        )
    }

    /**
     * With both arguments null this opens the destination without an existing conversation;
     * otherwise the id and an optional prefilled message are forwarded as navigation arguments.
     */
    private fun openChat(
        conversationId: String? = null,
        defaultMessage: String? = null
    ) {
        try {
            val action = KusChatHistoryFragmentDirections.actionOpenConversation(
                conversationId = conversationId,
                defaultMessage = defaultMessage,
            )
            // The action's id and argument bundle are passed separately so that navOptions can be
            // added; launchSingleTop reuses the destination if it is already on top instead of
            // stacking a second copy.
            findNavController().navigate(
                action.actionId,
                action.arguments,
                navOptions { launchSingleTop = true }
            )
        } catch (e: Exception) {
            // Navigation failures, for example when the current destination has no such action,
            // are logged here rather than crashing the screen.
            KusLog.kusLogError("Error while navigating to conversation", e, true)
        }
    }

    private fun setupAppBar() = with(binding) {
        // The nullable binding fields used here and below belong to views that only some layout
        // variants contain, and the safe calls skip them when they are absent.
        min?.setOnClickListener {
            requireActivity().finish()
        }

        appbarLayout.background = null

        viewModel.chatSettings.observe(viewLifecycleOwner) { settings ->
            settings.dataOrNull?.let {
                // Avatar and greeting are set only in portrait, while the title is updated in
                // every orientation; settings with no data change nothing.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    motionToolbar?.teamAvatar?.setAvatarView(it.teamName, it.teamIconUrl)
                    motionToolbar?.greeting?.text = it.greeting
                }
                title?.text = it.teamName
            }
        }
    }

    private fun setupRecyclerView(): KusAdapter {
        val listener = object : KusConversationItemViewHolder.ConversationItemListener {
            override fun onClick(conversation: KusUIConversation) {
                openChat(conversationId = conversation.id)
            }
        }
        val adapter = KusAdapter.createInstance(
            binders = arrayOf(KusConversationItemView(listener, viewLifecycleOwner)))

        binding.rvConversation.layoutManager = LinearLayoutManager(context)
        binding.rvConversation.adapter = adapter
        // Infinite scroll: when the list cannot scroll further down and scrolling has stopped, the
        // next load is requested.
        binding.rvConversation.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load more once the list is scrolled to the bottom and has settled
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.fetchConversations(false)
                }
            }
        })

        return adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        _binding = KusFragmentChatHistoryBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding on to a destroyed view hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        hideKeyboard(binding.root)

        //Get push notification id , if any, from activity
        val activity = requireActivity()
        val intent = activity.intent
        val extras = intent.extras

        // Missing extras fall back to -1 and "-1". The intent is not cleared, so each resume hands
        // the same values to the view model again.
        val notificationId = extras?.getInt("pushNotificationId") ?: -1
        val openConversationId = extras?.getString("openConversationWithId") ?: "-1"

        //check if this list is being opened from a notification
        viewModel.openChat(notificationId, openConversationId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.openConversationWithId.observe(viewLifecycleOwner, KusEventObserver {
            KusLog.kusLogDebug("Opening conversation with id $it")
            // The emitted id is combined with the navigation argument's default message, so both
            // travel to the conversation screen together.
            openChat(it, safeArgs.openNewConversationWithDefaultMessage)
        })

        with(binding) {
            setupAppBar()
            val adapter = setupRecyclerView()

            viewModel.conversationList.observe(viewLifecycleOwner) {
                // An empty list only hides the RecyclerView and submits nothing, so the adapter
                // keeps its previous items while hidden.
                if (it.isEmpty()) {
                    remove(rvConversation)
                } else {
                    show(rvConversation)
                    adapter.submitList(it)
                }
            }

            // The first element of the pair decides whether the empty-state view is shown, and the
            // second is the image URL loaded into it.
            viewModel.emptyChatHistory.observe(viewLifecycleOwner) { pair : Pair<Boolean, String?> ->
                val show = pair.first
                val imageUrl = pair.second
                if (show) {
                    val displayMetrics = requireContext().resources.displayMetrics
                    // Converts the screen height from pixels to dp. Example: 1920 px at density
                    // 3.0 is 640 dp, which selects 98 dp, and that becomes 294 px below.
                    val screenHeightInDpi = displayMetrics.heightPixels / displayMetrics.density
                    val emptyViewImageSize = when {
                        screenHeightInDpi >= 700 -> 162F
                        screenHeightInDpi >= 550 -> 98F
                        else -> 50F
                    }

                    val imageSizeInPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        emptyViewImageSize,
                        resources.displayMetrics
                    ).toInt()

                    // The image is downscaled to a square of the computed size; if loading fails,
                    // the bundled empty-history drawable is shown instead.
                    Glide.with(requireContext())
                        .load(imageUrl)
                        .apply(RequestOptions().override(imageSizeInPx, imageSizeInPx))
                        .centerInside()
                        .error(R.drawable.ic_kus_empty_chat_history)
                        .into(emptyChatView.offlineImage)

                    show(emptyChatView.root)
                } else {
                    remove(emptyChatView.root)
                }
            }

            viewModel.hideNewConversationButton.observe(viewLifecycleOwner) {
                if (it) {
                    remove(btnNewConversation)
                } else {
                    show(btnNewConversation)
                }
            }

            viewModel.hideNewConversationButtonInEmptyView.observe(viewLifecycleOwner) {
                if (it) {
                    remove(emptyChatView.btnCreateConversation)
                } else {
                    show(emptyChatView.btnCreateConversation)
                }
            }

            viewModel.networkError.observe(viewLifecycleOwner) {
                if (it) {
                    show(noNetworkView.root)
                } else {
                    remove(noNetworkView.root)
                }
            }

            // While offline, the banner is shown and the new-conversation button is disabled and
            // dimmed to half opacity, so it cannot start a conversation.
            viewModel.networkConnected.observe(viewLifecycleOwner) {
                if (it) {
                    remove(conversationOfflineBanner)
                    btnNewConversation.isEnabled = true
                    btnNewConversation.alpha = 1f
                } else {
                    show(conversationOfflineBanner)
                    btnNewConversation.isEnabled = false
                    btnNewConversation.alpha = 0.5f
                }
            }

            // A true reconnect event triggers the same full reload as retry and swipe refresh.
            viewModel.tryReconnect.observe(viewLifecycleOwner, KusEventObserver {
                if (it) {
                    viewModel.fetchConversations(true)
                }
            })

            emptyChatView.btnCreateConversation.setOnClickListener {
                openChat()
            }

            noNetworkView.retryConversation.setOnClickListener {
                viewModel.fetchConversations(true)
            }

            // The view model owns the spinner state, so the spinner stops only when
            // swipeRefreshValue turns false, not when the gesture ends.
            viewModel.swipeRefreshValue.observe(viewLifecycleOwner) {
                conversationListSwipeRefresh.isRefreshing = it
            }

            conversationListSwipeRefresh.setOnRefreshListener {
                KusLog.kusLogDebug("onRefresh called from KUS Conversation")
                viewModel.fetchConversations(true)
            }

            btnNewConversation.setOnClickListener { openChat() }

            viewModel.chatAvailability.observe(viewLifecycleOwner) {
                // Every availability other than KUS_ONLINE switches both create buttons to the
                // leave-a-message label.
                if (it != KusChatAvailability.KUS_ONLINE) {
                    btnNewConversation.text = getString(R.string.kus_leave_a_message)
                    emptyChatView.btnCreateConversation.text = getString(R.string.kus_leave_a_message)
                } else {
                    btnNewConversation.text = getString(R.string.kus_new_conversation)
                    emptyChatView.btnCreateConversation.text = getString(R.string.kus_new_conversation)
                }
            }

            viewModel.greetingText.observe(viewLifecycleOwner) {
                // Blank or null values are ignored, so the greeting set earlier from chat settings
                // is kept.
                if (!it.isNullOrBlank()) {
                    motionToolbar?.greeting?.text = it
                }
            }

            viewModel.waitingText.observe(viewLifecycleOwner) {
                if (!it.isNullOrBlank()) {
                    motionToolbar?.waiting?.text = it
                }
            }

            // Shows or removes the watermark view according to the branding flag.
            viewModel.dranebexBranding.observe(viewLifecycleOwner) {
                if (it) {
                    show(dranebexWatermark)
                } else {
                    remove(dranebexWatermark)
                }
            }
        }
    }
}
