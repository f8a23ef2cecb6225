/*
 * Shows one chat conversation and turns the view model's LiveData into screen state. onCreateView
 * builds a KusChatViewModel from the navigation arguments and repositories from
 * KusUiServiceLocator, then inflates the binding. onViewCreated wires the app bar, input view,
 * recycler view and observers in that order. Each chatUiData emission is flattened into one list
 * of mixed items for the KusAdapter, while one-shot events trigger navigation, permission
 * requests, toasts and snackbars. The listener fields take item clicks back to the view model or
 * to navigation, and choices made on the MLL bottom sheet come back through the chat back-stack
 * entry's savedStateHandle.
 */
package com.dranebex.ui.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusMllSelection
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.Dranebex
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.model.ChatMessageItemListener
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.KusUIChatEndedEvent
import com.dranebex.ui.model.KusUIChatMergedEvent
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatMessageError
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.QuickReplyClickListener
import com.dranebex.ui.model.SatisfactionRatingItemListener
import com.dranebex.ui.databinding.KusFragmentChatBinding
import com.dranebex.ui.ui.chat.itemview.KbDeflectClickListener
import com.dranebex.ui.ui.chat.itemview.KusChatEndedItemView
import com.dranebex.ui.ui.chat.itemview.KusChatMergedItemView
import com.dranebex.ui.ui.chat.itemview.KusChatSatisfactionItemView
import com.dranebex.ui.ui.chat.itemview.KusKbDeflectItemView
import com.dranebex.ui.ui.chat.itemview.KusOpenMergedConversationClickListener
import com.dranebex.ui.ui.chat.itemview.KusOtherChatMessageItemView
import com.dranebex.ui.ui.chat.itemview.KusQuickReplyItemView
import com.dranebex.ui.ui.chat.itemview.KusSelfChatMessageItemView
import com.dranebex.ui.ui.chat.itemview.KusTypingIndicatorItemView
import com.dranebex.ui.ui.customviews.KusBlankItem
import com.dranebex.ui.ui.customviews.KusBlankItemView
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.utils.extensions.showRetrySnackBar
import com.dranebex.ui.utils.extensions.showSnackbar
import com.dranebex.ui.utils.extensions.showToast

/**
 * Holds the view model from onCreateView until destruction; the binding is valid only between
 * onCreateView and onDestroyView.
 */
internal class KusChatFragment : Fragment() {
    private val safeArgs: KusChatFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; onDestroy checks isInitialized because the view may never have
     * been created, but the other callbacks assume it is set.
     */
    private lateinit var viewModel: KusChatViewModel

    /**
     * One instance is shared by the self and other message item views built in setupRecyclerView.
     */
    private val chatMessageItemClickListener = object : ChatMessageItemListener {
        override fun onImageClicked(messageUrl: String?) {
            // The image viewer opens only when the conversation has loaded data; otherwise the
            // click does nothing.
            viewModel.conversation.value?.dataOrNull?.let { kusConversation ->
                try {
                    // A null message URL is passed to the viewer as an empty string.
                    val action = KusChatFragmentDirections.actionShowLargeImageviewer(kusConversation.id, messageUrl.orEmpty())
                    findNavController().navigate(action)
                } catch (e: Exception) {
                    KusLog.kusLogError("Error while navigating to large image viewer", e, true)
                }
            }
        }

        override fun onRetryClicked(tempChatMessage: KusUIChatMessage.SelfChatMessage) {
            viewModel.retryMessage(tempChatMessage)
        }

        override fun onAttachmentClicked(chatMessage: KusUIChatMessage) {
            // Let the user pick an app to open the attachment with
            if (chatMessage.attachment != null && chatMessage.attachment?.link != null) {
                val chooseIntent =
                    Intent(Intent.ACTION_VIEW)
                chooseIntent.setDataAndType(
                    Uri.parse(chatMessage.attachment?.link),
                    chatMessage.attachment?.contentType
                )
                // Lets the receiving app read the attachment URI.
                chooseIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                var intent = Intent.createChooser(
                    chooseIntent, getString(R.string.kus_open_with)
                )
                // Assigning flags replaces any flags the chooser intent already had rather than
                // adding to them.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                val pm = requireContext().packageManager
                // The query uses the bare view intent, not the chooser, so it counts the apps that
                // handle this URI and MIME type; MATCH_DEFAULT_ONLY limits it to activities in
                // CATEGORY_DEFAULT.
                val activities = pm.queryIntentActivities(chooseIntent, PackageManager.MATCH_DEFAULT_ONLY)

                // The browser fallback is used only when no app matches the view intent
                // and the link is https. Otherwise the chooser is started even with no matches.
                if (activities.isEmpty() && chatMessage.attachment?.link?.startsWith("https") == true) {
                    // Open file in browser if no app to handle chooseIntent
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(chatMessage.attachment?.link))
                    // The fallback intent has no MIME type, so it resolves by the https scheme
                    // alone.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(intent)
            }
        }

        // Copies the long-pressed text, using the same string as both the clip label and its
        // content.
        override fun onTextLongClicked(textCopied: String?) {
            val clipboard =
                ContextCompat.getSystemService(
                    binding.root.context,
                    ClipboardManager::class.java
                ) as ClipboardManager

            val clip = ClipData.newPlainText(textCopied, textCopied)
            clipboard.setPrimaryClip(clip)
            // Confirms the copy to the user, since the clipboard change itself is not visible.
            binding.root.showSnackbar(getString(R.string.kus_text_copied))
        }
    }

    /**
     * A changed feedback opens the bottom sheet through openSatisfactionFeedback, so it only
     * appears when there is a follow-up question.
     */
    private val satisfactionRatingItemListener = object : SatisfactionRatingItemListener {
        override fun changeFeedbackClicked(satisfaction: KusUIChatSatisfaction) {
            openSatisfactionFeedback(satisfaction)
        }

        override fun onRatingClicked(rating: Int, satisfaction: KusUIChatSatisfaction) {
            viewModel.submitSatisfactionRating(rating, satisfaction)
        }
    }

    /**
     * Chip clicks are sent to the view model, apart from MLL options that still have children.
     */
    private val quickReplyClickListener = object : QuickReplyClickListener {
        override fun chipSelected(action: KusMessageAction) {
            viewModel.sendQuickReply(action)
        }

        override fun kbChipSelected(action: KusMessageAction, data: KusQuickReply) {
            // The articles come from the quick reply item that the chip belongs to.
            viewModel.kbDeflectFollowupClicked(action, data.articles)
        }

        override fun kObjectActionSelected(action: KusKObjectAction) {
            viewModel.kObjectSelected(action)
        }

        override fun mllChipSelected(action: KusMLLChild, data: KusQuickReply) {
            // A leaf option is sent at once as an id and display name pair; an option with
            // children opens the bottom sheet, and its choice comes back through setupMllObserver.
            if (action.children.isNullOrEmpty()) {
                viewModel.mllOptionSelected(
                    KusMllSelection(
                        action.id,
                        action.displayName
                    )
                )
            } else {
                findNavController().navigate(
                    KusChatFragmentDirections.showMLLBottomSheet(action)
                )
            }
        }
    }

    private val kbDeflectClickListener = object : KbDeflectClickListener {
        override fun kbDeflectArticleClicked(data: KusKbArticle) {
            // The visit is recorded even when there is no articleId and therefore no navigation.
            viewModel.visitKbArticle(data)
            data.articleId?.let { articleId ->
                findNavController().navigate(
                    KusChatFragmentDirections.showKbDeflectArticle(
                        articleId,
                        data.knowledgeBaseId
                    )
                )
            }
        }
    }

    /**
     * Opening a merged conversation goes through the Dranebex singleton; only the error result is
     * handled, by logging.
     */
    private val openMergedConversationClickListener = object : KusOpenMergedConversationClickListener {
        override fun openMergedConversation(conversationId: String) {
            Dranebex.getInstance().openConversationWithId(conversationId) { result ->
                if (result is KusResult.Error) {
                    KusLog.kusLogError("Could not open merged conversation", result.exception)
                }
            }
        }
    }

    /**
     * Called with null by the new conversation button; navigation failures are logged and
     * swallowed.
     */
    private fun openConversation(issueId: String?) {
        try {
            val action = KusChatFragmentDirections.actionOpenNewConversation(issueId, null)
            findNavController().navigate(action)
        } catch (e: Exception) {
            KusLog.kusLogError("Error while navigating to new conversation", e, true)
        }
    }

    private var _binding: KusFragmentChatBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var viewModelFactory: KusChatViewModelFactory? = null

    /**
     * Set by setupRecyclerView, which must run before any chatUiData emission reaches submitList.
     */
    private lateinit var adapter: KusAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val issueId = safeArgs.conversationId
        val defaultMessage = safeArgs.defaultMessage

        val serviceProvider = KusUiServiceLocator.chatProvider()
        val chatMessageRepository = KusUiServiceLocator.provideChatMessageRepository()
        val kbRepository = KusUiServiceLocator.provideKbRepository()
        viewModelFactory = KusChatViewModelFactory(
            issueId,
            defaultMessage,
            serviceProvider,
            chatMessageRepository,
            kbRepository,
            KusUiServiceLocator.provideNetworkLiveData(requireContext())
        )
        // Scoping to the fragment keeps the view model across view recreation, and the factory is
        // used only when no instance exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory!!)
            .get(KusChatViewModel::class.java)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = KusFragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // onCreateView may not have run, for example if the fragment was destroyed before its view
        // was created.
        if (this::viewModel.isInitialized) {
            viewModel.onDestroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, because binding throws after that.
        binding.root.hideKeyboard()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Passes true here, while the chatUiData observer calls markRead() with no argument
        // whenever the fragment is visible.
        viewModel.markRead(true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result of permissions asked for through requestPermissionEvent to the input
        // view.
        binding.inputView.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The order matters: setupRecyclerView assigns the lateinit adapter that the chatUiData
     * observer in setupObservers uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppbar()
        binding.inputView.initView(viewModel, viewLifecycleOwner)
        setupRecyclerView()
        setupObservers()
        // Pull-to-refresh is off; older messages are loaded by the scroll listener added in
        // setupObservers.
        binding.chatSwiperefresh.isEnabled = false

        binding.btnNewConversation.setOnClickListener {
            openConversation(null)
        }

        // Observe return from MLL screen
        setupMllObserver()
    }

    /**
     * Sets how the app bar navigates and binds its widgets to view model state.
     */
    private fun setupAppbar() {
        binding.kusChatAppBarLayout.background = null
        val chatAppBar = binding.chatAppBar
        if (viewModel.hideHistoryNavigation) {
            // The callback is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed; back then closes the whole activity instead of popping the history.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
        } else {
            val navController = findNavController()
            // The graph's start destination counts as top level, and the fallback returning false
            // means an unhandled up press does nothing more.
            val appBarConfiguration = AppBarConfiguration(navController.graph, fallbackOnNavigateUpListener = { false })
            chatAppBar.chatToolbar.setupWithNavController(navController, appBarConfiguration)
        }
        viewModel.endChatButtonEnabled.observe(viewLifecycleOwner) {
            if (it) {
                show(chatAppBar.endChat)
            } else {
                remove(chatAppBar.endChat)
            }
        }
        viewModel.avatarView.observe(viewLifecycleOwner) { avatarViewItemOutput ->
            chatAppBar.chatTeamAvatar.setAvatarView(
                avatarViewItemOutput?.displayName,
                avatarViewItemOutput?.avatarUrl
            )
            // A null avatar output clears the title.
            chatAppBar.chatTitle.text = avatarViewItemOutput?.displayName
        }
        viewModel.chatAvailability.observe(viewLifecycleOwner) { kusChatAvailability ->
            if (kusChatAvailability != KusChatAvailability.KUS_ONLINE) {
                show(binding.offlineImage)
                binding.btnNewConversation.text = getString(R.string.kus_leave_a_message)
            } else {
                remove(binding.offlineImage)
                binding.btnNewConversation.text = getString(R.string.kus_new_conversation)
            }
        }
        viewModel.waitingText.observe(viewLifecycleOwner) { waitingText ->
            if (!waitingText.isNullOrBlank()) {
                chatAppBar.chatWaiting.text = waitingText
            }
        }
        viewModel.shouldHideWaitingLabel.observe(viewLifecycleOwner) { shouldHideWaitingLabel ->
            if (shouldHideWaitingLabel) {
                remove(chatAppBar.chatWaiting)
            } else {
                show(chatAppBar.chatWaiting)
            }
        }
        chatAppBar.chatMin.setOnClickListener {
            // finish only schedules the activity's end, so the binding is still set when
            // hideKeyboard runs.
            requireActivity().finish()
            binding.root.hideKeyboard()
        }
        chatAppBar.endChat.setOnClickListener {
            val conversationValue = viewModel.conversation.value

            // End chat only opens once the conversation has loaded successfully; while it is
            // loading or has failed, the tap is ignored.
            if (conversationValue is KusResult.Success) {
                try {
                    val action = KusChatFragmentDirections.showEndChatBottomSheet(conversationValue.data.id)
                    findNavController().navigate(action)
                } catch (e: Exception) {
                    KusLog.kusLogError("Error while navigating to end chat bottom sheet", e, true)
                }
            }
        }
    }

    /**
     * Picks up an MLL choice stored in the chat destination's savedStateHandle each time that
     * entry resumes, which includes the bottom sheet being dismissed.
     */
    private fun setupMllObserver() {
        val navController = findNavController()
        // getBackStackEntry throws if kus_chat_screen_dest is not on the back stack, so this needs
        // the fragment to be that destination.
        val currentEntry = navController.getBackStackEntry(R.id.kus_chat_screen_dest)
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && currentEntry.savedStateHandle.contains("mllSelection")) {
                currentEntry.savedStateHandle.get<KusMllSelection>("mllSelection")?.let {
                    viewModel.mllOptionSelected(it)
                }
                // The key is removed even when its value is null, so each selection is handled
                // only once across resumes.
                currentEntry.savedStateHandle.remove<KusMllSelection>("mllSelection")
            }
        }
        // The observer is attached to the back-stack entry, not the view, so the view-lifecycle
        // observer below detaches it and a recreated view does not leave duplicates.
        currentEntry.lifecycle.addObserver(observer)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                currentEntry.lifecycle.removeObserver(observer)
            }
        })
    }

    private fun setupObservers() {
        viewModel.chatUiData.observe(viewLifecycleOwner) { dataOutput ->
            val viewItems = arrayListOf<Any>()

            // Add a blank item view ahead of the chat messages if there are any
            if (dataOutput.chatMessages?.isNotEmpty() == true) {
                viewItems.add(KusBlankItem())
            }
            dataOutput.chatMessages?.let { viewItems.addAll(it) }
            dataOutput.localMessages?.let { viewItems.addAll(it) }

            // Add chat ended event and satisfaction views to the bottom of the list.
            if (dataOutput.isChatEnded == true) {
                viewItems.add(KusUIChatEndedEvent())
                dataOutput.satisfaction?.let { viewItems.add(it) }
            }
            dataOutput.typingIndicator?.let {
                // Any other typing status leaves the indicator out, which removes it from the
                // list.
                if (it.status == KusTypingStatus.USER_TYPING_STARTED) {
                    viewItems.add(it)
                }
            }

            // A quick reply disables input and no quick reply enables it; the merge check below
            // runs afterwards, so a merged conversation keeps input disabled either way.
            dataOutput.quickReply?.let {
                viewItems.add(it)
                binding.inputView.disableInputView()
            } ?: binding.inputView.enableInputView()

            dataOutput.conversationMergeId?.let {
                viewItems.add(KusUIChatMergedEvent(it))
                binding.inputView.disableInputView()
            }

            // The leading blank needs server messages but the trailing blank needs only some item,
            // so local messages alone get just the trailing blank.
            if (viewItems.isNotEmpty()) {
                viewItems.add(KusBlankItem())
            }

            adapter.submitList(viewItems)

            // mark read only if this fragment is visible to the user.
            if (isVisible) {
                viewModel.markRead()
            }

            // Attach load more listener to the recyclerview.
            binding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(-1) is false at the top of the list, so older messages
                    // are fetched when scrolling comes to rest there.
                    if (!recyclerView.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewModel.fetchChatMessages()
                    }
                }
            })
        }

        // KusEventObserver handles each event once; an ended chat removes the input view and
        // otherwise shows it.
        viewModel.chatEndedEvent.observe(viewLifecycleOwner, KusEventObserver {
            if (it) {
                remove(binding.inputView)
            } else {
                show(binding.inputView)
            }
        })

        viewModel.hideNewConversationButton.observe(viewLifecycleOwner) { hideNewConversationButton ->
            if (hideNewConversationButton) {
                remove(binding.newConversationBtnLayout)
            } else {
                show(binding.newConversationBtnLayout)
            }
        }

        viewModel.requestPermissionEvent.observe(viewLifecycleOwner, KusEventObserver { event ->
            requestPermissions(arrayOf(event.manifestString), event.permissionCode)
        })

        viewModel.startIntentEvent.observe(viewLifecycleOwner, KusEventObserver { event ->
            startActivityForResult(event.intent, event.permissionCode)
        })

        viewModel.dranebexBranding.observe(viewLifecycleOwner, { shouldShowBranding ->
            if (shouldShowBranding) {
                show(binding.dranebexWatermark)
            } else {
                remove(binding.dranebexWatermark)
            }
        })

        viewModel.showSatisfactionFeedback.observe(viewLifecycleOwner, KusEventObserver { feedback ->
            openSatisfactionFeedback(feedback)
        })

        viewModel.showSatisfactionConfirmation.observe(viewLifecycleOwner, KusEventObserver {
            showSatisfactionSubmittedConfirmation()
        })

        viewModel.showOfflineErrorToast.observe(viewLifecycleOwner, KusEventObserver { stringRes ->
            context?.let {
                it.showToast(resources.getString(stringRes))
            }
        })

        viewModel.offHoursImageUrl.observe(viewLifecycleOwner) { url ->
            if (!url.isNullOrBlank()) {
                Glide.with(binding.root).asDrawable().load(url)
                    .into(binding.offlineImage)
            }
        }

        viewModel.networkConnected.observe(viewLifecycleOwner) { connected ->
            with(binding.offlineBanner.root) {
                if (connected) {
                    remove(this)
                } else {
                    show(this)
                }
            }
        }

        viewModel.tryReconnect.observe(
            viewLifecycleOwner,
            KusEventObserver {
                if (it) {
                    // The reconnect retry calls retryFetchConversation without an id, while the
                    // snackbar's RetryListener passes the conversation id from the navigation
                    // arguments.
                    viewModel.retryFetchConversation()
                }
            }
        )

        viewModel.errorFetchingMessagesEvent.observe(
            viewLifecycleOwner,
            KusEventObserver {
                when (it) {
                    // An auth failure shows the error text with 403 appended and offers no retry;
                    // OTHER_ERROR offers a retry, and any other value shows nothing.
                    KusUIChatMessageError.AUTH_ERROR -> {
                        val errorMsg = "${resources.getString(R.string.kus_error_loading_chat_messages)} (403)"
                        binding.root.showSnackbar(errorMsg)
                    }
                    KusUIChatMessageError.OTHER_ERROR -> {
                        binding.root.showRetrySnackBar(
                            resources.getString(R.string.kus_error_loading_chat_messages),
                            RetryListener(viewModel, safeArgs.conversationId)
                        )
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * Registers one item view per item type that setupObservers may place in the list.
     */
    private fun setupRecyclerView(): KusAdapter {
        adapter = KusAdapter.createInstance(
            KusSelfChatMessageItemView(chatMessageItemClickListener),
            KusOtherChatMessageItemView(chatMessageItemClickListener, viewLifecycleOwner),
            KusChatEndedItemView(),
            KusChatMergedItemView(openMergedConversationClickListener),
            KusTypingIndicatorItemView(),
            KusBlankItemView(),
            KusChatSatisfactionItemView(satisfactionRatingItemListener),
            KusQuickReplyItemView(quickReplyClickListener),
            KusKbDeflectItemView(kbDeflectClickListener)
        )
        binding.rvChat.adapter = adapter

        // With no item animator, list resubmissions redraw rows without change animations.
        binding.rvChat.itemAnimator = null

        return adapter
    }

    /**
     * Opens the confirmation bottom sheet after a rating is submitted; navigation failures are
     * only logged.
     */
    private fun showSatisfactionSubmittedConfirmation() {
        try {
            val action = KusChatFragmentDirections.showCsatconfirmation()
            findNavController().navigate(action)
        } catch (e: Exception) {
            KusLog.kusLogError("Error while navigating to satisfaction confirmation bottom sheet", e, true)
        }
    }

    /**
     * Reached from the satisfaction item listener and from showSatisfactionFeedback; it navigates
     * only when there is a follow-up question and otherwise logs at debug level.
     */
    fun openSatisfactionFeedback(satisfaction: KusUIChatSatisfaction) {
        try {
            if (satisfaction.hasFollowupQuestion) {
                val action = KusChatFragmentDirections.showCsatResponseBottomSheet(satisfaction.originalCsat)
                findNavController().navigate(action)
            } else {
                KusLog.kusLogDebug("Error opening satisfaction feedback, question cannot be null")
            }
        } catch (e: Exception) {
            KusLog.kusLogError("Error while navigating to satisfaction response bottom sheet", e, true)
        }
    }

    /**
     * A nested class rather than an inner one, so it keeps only the view model and id and holds no
     * reference to the fragment.
     */
    class RetryListener(val viewModel: KusChatViewModel, val conversationId: String?) : View.OnClickListener {
        override fun onClick(v: View) {
            viewModel.retryFetchConversation(conversationId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results started through startIntentEvent on to the input view.
        binding.inputView.onActivityResult(requestCode, resultCode, data)
    }
}
