/*
 * Shows a bottom-sheet dialog for rating an order: an overall store rating (stars or thumbs),
 * predefined feedback chips, per-item ratings and an optional questionnaire. The order data
 * arrives as a Gson-serialized FeedbackDto in the arguments or in saved state, and onViewCreated
 * parses it and decides which sections to show. Each rating choice goes through
 * updateFeedbackItems, which stores storeRating and swaps the predefined feedback list for that
 * rating. submitFeedback checks the input, builds a RateOrderParam from the rating, the comment
 * and the three collected lists, and passes it to the activity-scoped view model, whose status
 * flow drives progress, errors and the thank-you and dismiss path.
 */
package com.dravirel.module.presentation.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.BaseFeedbackSheet
import app.feedback.BottomSheetExpander
import app.feedback.CallFeedbackState
import app.feedback.FeedbackDataState
import app.feedback.FeedbackProductAdapter
import app.feedback.FeedbackUiState
import app.feedback.PredefinedFeedbackListener
import app.feedback.ProductFeedbackAdapter
import app.feedback.ProductRatingUpdater
import app.feedback.QuestionnaireUpdater
import app.feedback.StoreFeedbackAdapter
import app.feedback.ThankYouRunnable
import com.dravirel.module.MainActivity
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.PredefinedFeedback
import com.dravirel.module.pojos.ProductRatingParam
import com.dravirel.module.pojos.Questionnaire
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.RatingType
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.order.FeedbackViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.google.android.flexbox.FlexboxLayoutManager
import com.ixvadex.barista.R
import feedback.BaseFeedbackBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.ContextCompat

@AndroidEntryPoint
class FeedbackSheet : BaseFeedbackSheet() {

    /**
     * Scoped to the hosting activity, so the sheet and any other fragment of that activity share
     * one instance and its status flow.
     */
    val feedbackViewModel: FeedbackViewModel by activityViewModels()
    /**
     * Set only when onViewCreated finds JSON to parse, so onSaveInstanceState checks isInitialized
     * before writing it.
     */
    private lateinit var feedbackDto: FeedbackDto
    private var serviceObject: ServiceObject? = null
    private var viewModelState: FeedbackDataState? = null
    /**
     * Stays null until the user rates; thumbs store 0.0 or 5.0 and stars store the bar value, and
     * null blocks submission when rating is enabled.
     */
    private var storeRating: Double? = null
    /**
     * Created only when the DTO has predefined feedback, so updateFeedbackItems checks
     * isInitialized before using it.
     */
    private lateinit var feedbackAdapter: StoreFeedbackAdapter
    private lateinit var binding: BaseFeedbackBinding
    private lateinit var questionnaireAdapter: FeedbackProductAdapter

    /**
     * These three lists go into RateOrderParam by reference, so whatever they hold when the user
     * submits is what gets sent.
     */
    private val productsRatingsList: MutableList<ProductRatingParam> = ArrayList()
    /**
     * Emptied on every rating change by updateFeedbackItems.
     */
    private val predefinedFeedbackList: MutableList<PredefinedFeedback> = ArrayList()
    private val questionnaireFeedbackList: MutableList<Questionnaire> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.feedback_fragment, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val jsonMapper = Gson()
        // Written under the same key that onViewCreated reads as its fallback, so a recreated
        // sheet rebuilds from the same DTO.
        if (this::feedbackDto.isInitialized) outState.putString("feedbackDto", jsonMapper.toJson(feedbackDto))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelState = feedbackViewModel.feedbackState.value

        dialog?.setOnShowListener(BottomSheetExpander)
        // Panning instead of resizing keeps the focused comment field visible when the keyboard
        // opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Get current feedback dto by arguments or SavedInstanceState
        val jsonMapper = Gson()
        val feedbackDtoJson: String
        // Arguments take precedence over saved state; with neither, the method returns early,
        // leaving every listener unwired and feedbackDto uninitialized.
        if (arguments != null && arguments!!.getString("feedbackDto") != null) {
            feedbackDtoJson = arguments!!.getString("feedbackDto")!!
        } else if (savedInstanceState != null && savedInstanceState.getString("feedbackDto") != null) {
            feedbackDtoJson = savedInstanceState.getString("feedbackDto")!!
        } else {
            return
        }
        val tmpFeedbackDto = jsonMapper.fromJson(
            feedbackDtoJson, FeedbackDto::class.java)

        // Update overall store rating views
        binding.thumbDownButton.setOnClickListener { selectNegative() }
        binding.thumbUpButton.setOnClickListener { selectPositive() }
        // A rating above 3 counts as positive, so 3.5 shows the positive list and 3.0 shows the
        // negative one, while storeRating keeps the raw value.
        binding.ratingBar.setOnRatingChangeListener { _, rating, _ ->
            updateFeedbackItems(
                rating > 3.0f,
                rating.toDouble()
            )
        }
        // The lambda captures tmpFeedbackDto, which is the same object that gets its ratingType
        // default and is stored in feedbackDto below.
        binding.submitButton.setOnClickListener { submitFeedback(tmpFeedbackDto) }

        // Collected on the view lifecycle scope, so collection stops when the sheet's view is
        // destroyed.
        feedbackViewModel.status.onEach { state ->
            when (state) {
                is FeedbackUiState.CompletedState -> {
                    activity?.runOnUiThread(ThankYouRunnable(this))

                    // The event carries storeRating as it stands at completion time, which may
                    // still be null when rating is disabled.
                    val eventManager = EventManager.getInstance()
                    eventManager.feedbackSubmitted(storeRating)
                    dismiss()
                }
                is FeedbackUiState.LoadingState -> {
                    (requireActivity() as MainActivity).updateProgressBar(state.progressBarState)
                }
                is FeedbackUiState.ErrorState -> {
                    showUiComponent(state.uiComponent, state.type)
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // If no rating type is provided, we are using "THUMBS" as default
        tmpFeedbackDto.ratingType = tmpFeedbackDto.ratingType ?: RatingType.THUMBS
        // ratingType is non-null from here on, which is why the item adapter below can use !! on
        // it.
        feedbackDto = tmpFeedbackDto
        // When no provider matches the store id, none of the section setup below runs and the
        // layout keeps its inflated visibility, but the submit button stays wired.
        serviceObject = ServicesModel.instance()
            .findProviderById(feedbackDto.storeId)

        if (serviceObject != null) {
            // Update overall store rating
            if (feedbackDto.ratingEnabled == true) {
                binding.storeRatingLayout.visibility = View.VISIBLE
                // Show the service name unless this is a single store app, the name is blank or showServiceName is off
                if (!this.resources.getBoolean(R.bool.singleStore) &&
                    !serviceObject!!.serviceTitle.isNullOrBlank() && this.resources.getBoolean(R.bool.showServiceName)
                ) {
                    val displayMessage = String.format(
                        resources.getString(R.string.how_was_store_service),
                        serviceObject!!.serviceTitle
                    )
                    binding.serviceTitleText.text = displayMessage
                } else {
                    binding.serviceTitleText.text = resources.getString(R.string.how_was_the_service)
                }

                if (feedbackDto.ratingType == RatingType.STARS) {
                    binding.ratingBar.visibility = View.VISIBLE
                    binding.thumbsLayout.visibility = View.GONE
                } else {
                    binding.ratingBar.visibility = View.GONE
                    binding.thumbsLayout.visibility = View.VISIBLE
                }
                // With both lists empty, feedbackAdapter is never created, so later rating changes
                // only record storeRating.
                if (feedbackDto.negativeFeedback.isNullOrEmpty()
                    && feedbackDto.positiveFeedback.isNullOrEmpty())
                {
                    binding.predefinedFeedbackRecycler.visibility = View.GONE
                    binding.commentEditText.hint = getString(R.string.please_enter_some_comments)
                } else {
                    // Load predefined feedback items
                    feedbackAdapter = StoreFeedbackAdapter(requireActivity())
                    // Flexbox lets the predefined feedback chips wrap across lines.
                    binding.predefinedFeedbackRecycler.layoutManager = FlexboxLayoutManager(context)
                    binding.predefinedFeedbackRecycler.adapter = feedbackAdapter
                    feedbackAdapter.listener = PredefinedFeedbackListener(this)
                }
            } else {
                binding.storeRatingLayout.visibility = View.GONE
            }

            // If items are provided in the feedbackDto
            if (!feedbackDto.items.isNullOrEmpty()) {
                // Update per item ratings
                binding.productsTitle.visibility = View.VISIBLE
                binding.productsRecycler.visibility = View.VISIBLE
                binding.productsRecycler.layoutManager = LinearLayoutManager(context)
                // This local adapter shadows the feedbackAdapter property, which stays unchanged.
                val feedbackAdapter = ProductFeedbackAdapter(
                    requireActivity(),
                    feedbackDto.items!!,
                    feedbackDto.orderUid,
                    feedbackDto.ratingType!!
                )

                binding.productsRecycler.adapter = feedbackAdapter
                feedbackAdapter.listener = ProductRatingUpdater(this)
            } else {
                binding.productsTitle.visibility = View.GONE
                binding.productsRecycler.visibility = View.GONE
            }

            // If questionnaire is provided in the feedbackDto
            if (null != feedbackDto.ratingType &&
                !feedbackDto.questionnaire.isNullOrEmpty() && feedbackDto.showQuestionnaire
            ) {
                // Display questionnaire
                binding.questionnaireLayout.visibility = View.VISIBLE
                binding.questionnaireRecycler.layoutManager = LinearLayoutManager(context)
                val feedbackAdapter = FeedbackProductAdapter(
                    requireActivity(),
                    feedbackDto.questionnaire!!, feedbackDto.orderUid
                )
                // The questionnaireAdapter property is assigned only on this branch.
                questionnaireAdapter = feedbackAdapter
                binding.questionnaireRecycler.adapter = feedbackAdapter
                questionnaireAdapter.changeListener = QuestionnaireUpdater(this)
            } else {
                binding.questionnaireLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Records 0.0 with the negative list, tints thumb down and clears the tint on thumb up.
     */
    private fun selectNegative() {
        updateFeedbackItems(false, 0.0)
        binding.thumbUpButton.colorFilter = null
        binding.thumbDownButton.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.thumbSelectedColor)
        )
    }

    /**
     * Each rating change clears the selected predefined entries, because they came from the list
     * being replaced. The adapter is first reset to an empty list and then given the list that
     * matches the rating. For example, a rating of 4 with an empty positive list leaves the
     * adapter showing nothing.
     */
    fun updateFeedbackItems(positiveRating: Boolean, starRating: Double) {
        storeRating = starRating
        predefinedFeedbackList.clear()
        // Load positive or negative predefined feedback based on the rating
        if (this::feedbackAdapter.isInitialized) {
            feedbackAdapter.feedbacks = ArrayList()
            if (positiveRating) {
                if (!feedbackDto.positiveFeedback.isNullOrEmpty()) {
                    feedbackAdapter.feedbacks = feedbackDto.positiveFeedback!!
                }
            } else {
                if (!feedbackDto.negativeFeedback.isNullOrEmpty()) {
                    feedbackAdapter.feedbacks = feedbackDto.negativeFeedback!!
                }
            }
            // A full refresh is used because the adapter's list was replaced outright, not edited
            // in place.
            feedbackAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Records 5.0 with the positive list and moves the highlight to thumb up.
     */
    private fun  selectPositive() {
        updateFeedbackItems(true, 5.0)
        binding.thumbUpButton.setColorFilter(
            ContextCompat.getColor(
                requireActivity(), R.color.thumbSelectedColor
            )
        )
        binding.thumbDownButton.colorFilter = null
    }

    /**
     * Checks run in order: first a missing rating when rating is enabled, then a rating of exactly
     * 1.0 with no predefined entry and no comment. Thumbs down stores 0.0, so the second check
     * only applies to a one-star rating.
     */
    private fun  submitFeedback(_feedbackDto: FeedbackDto) {
        if (storeRating == null && _feedbackDto.ratingEnabled == true) {
            Utilities.showMessage(getString(R.string.rate_store))
            return
        }

        // A rating of 1 requires a comment when no predefined feedback is selected
        if (storeRating == 1.0
            && predefinedFeedbackList.size == 0
            && binding.commentEditText.text.isNullOrEmpty()
        ) {
            Utilities.showMessage(getString(R.string.please_enter_some_comments))
            return
        }

        // The comment is sent as an empty string when the field is blank.
        val feedbackRequest = RateOrderParam(
            _feedbackDto.orderUid,
            storeRating,
            binding.commentEditText.text.toString(),
            productsRatingsList, predefinedFeedbackList,
            questionnaireFeedbackList
        )
        // The outcome comes back through the status flow collected in onViewCreated, not as a
        // return value.
        feedbackViewModel.handleAction(CallFeedbackState.CallRateOrder(feedbackRequest))
    }

    /**
     * Returns the backing mutable list itself, typed as a read-only List, not a copy.
     */
    fun getProductsRatingsList(): List<ProductRatingParam> {
        return productsRatingsList
    }

    fun getPredefinedFeedbackList(): List<PredefinedFeedback> {
        return predefinedFeedbackList
    }

    fun getQuestionnaireFeedbackList(): List<Questionnaire> {
        return questionnaireFeedbackList
    }

    /**
     * Returns null until a rating has been chosen.
     */
    fun getStoreRating(): Double? {
        return storeRating
    }

    companion object
}
