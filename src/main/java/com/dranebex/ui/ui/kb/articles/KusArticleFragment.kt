/*
 * Shows one knowledge-base article in a WebView, with a toolbar and an optional rating survey
 * below it. The article ID comes from navigation arguments or the launching activity's extras and
 * is passed to KusArticleViewModel. The fragment observes the view model's LiveData for the
 * article, the knowledge-base config, loading errors and one-shot events, and renders each into
 * the binding. Links tapped inside the article are handed to other apps and never load in the
 * WebView. Survey input (a rating, checked reasons and written text) is sent back through view
 * model calls.
 */
package com.dranebex.ui.ui.kb.articles

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import com.dranebex.core.models.kb.KusRatingValue
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.Dranebex
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusFragmentArticleBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.model.KusUIKbArticle
import com.dranebex.ui.utils.extensions.asMessageTimestampText
import com.dranebex.ui.utils.extensions.hide
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.utils.extensions.showToast

internal class KusArticleFragment : Fragment() {

    private var _binding: KusFragmentArticleBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null then.
     */
    internal val binding get() = _binding!!
    private val safeArgs: KusArticleFragmentArgs by navArgs()
    /**
     * Created lazily on first access, so the factory reads knowledgeBaseId from the navigation
     * arguments at that moment.
     */
    internal val viewModel: KusArticleViewModel by viewModels {
        KusArticleViewModelFactory(
            DranebexCore.getInstance().kusKbProvider(),
            safeArgs.knowledgeBaseId
        )
    }

    /**
     * Set in onViewCreated before the kbConfig observer can run; that observer reads it to choose
     * the survey's bottom padding.
     */
    internal var navBarIsVisible = false

    /**
     * Listener for checking the user's survey reasons to supply a reason through the UI
     */
    internal val checkboxQuestionListener =
        CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            viewModel.onCheckboxSelected(buttonView?.text.toString(), isChecked)
        }

    /**
     * Routes every link the article opens to an outside app, so the article page itself never
     * navigates away.
     */
    inner class ArticleWebViewClient : WebViewClient() {

        /**
         * A null URL is swallowed by returning true, and nothing opens. A "tel:" URL opens the
         * dialer with the number filled in but not called. "mailto:" and every other scheme go to
         * ACTION_VIEW.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) {
                return true
            }

            try {
                when {
                    url.startsWith("tel:") -> {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                        startActivity(intent)
                    }

                    url.startsWith("mailto:") -> startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )

                    else -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            } catch (e: ActivityNotFoundException) {
                // Reached when no installed app can handle the intent. The user sees a toast and
                // the failure is logged instead of crashing.
                requireContext().showToast(resources.getString(R.string.kus_something_went_wrong))
                KusLog.kusLogError("Error opening link: No Activity found to handle intent")
            }

            // returning true here keeps the WebView from loading the URL itself
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // itself.
        _binding = KusFragmentArticleBinding.inflate(inflater, container, false)
        val extras = requireActivity().intent.extras
        // "invalid_page" marks a launch without an article argument. Example: if the args hold
        // "invalid_page" and the activity extras hold "openArticleWithId" = "42", then "42" is
        // opened. If that extra is missing, articleId is null and the elvis below passes
        // "invalid_page" itself.
        val articleId = if (safeArgs.articleId == "invalid_page")
            extras?.getString("openArticleWithId")
        else
            safeArgs.articleId

        viewModel.openArticleById(articleId ?: safeArgs.articleId)
        return binding.root
    }

    /**
     * WebSettingsCompat.setForceDark is deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun enableDarkModeOnWebView() {
        // Masking uiMode keeps only the night bits, so other mode flags in the same int do not
        // affect the comparison.
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Force-dark is switched on only when the system is in night mode and the WebView supports
        // the feature. It is never switched off here, so light mode keeps the WebView default.
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES && WebViewFeature.isFeatureSupported(
                WebViewFeature.FORCE_DARK
            )
        ) {
            WebSettingsCompat.setForceDark(
                binding.articleWebview.settings,
                WebSettingsCompat.FORCE_DARK_ON
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view hierarchy while
        // it stays on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppbar()
        requireActivity().findViewById<BottomNavigationView>(R.id.kus_bottom_navigation_view)
            .also {
                // Records the bottom bar's visibility once, at view creation; later changes to
                // that bar are not tracked.
                navBarIsVisible = it.visibility == View.VISIBLE
            }

        // The error text and the article scroll area are shown exclusively: true shows only the
        // error, false shows only the article.
        viewModel.loadingError.observe(viewLifecycleOwner) { loadingError ->
            if (loadingError) {
                binding.errorTextView.show()
                binding.scrollContainer.hide()
            } else {
                binding.errorTextView.hide()
                binding.scrollContainer.show()
            }
        }

        viewModel.openInBrowserEvent.observe(viewLifecycleOwner) { openInBrowserEvent ->
            openInBrowserEvent.contentIfNotHandled?.let {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(openInBrowserEvent.peekContent()))
                // Checks for a handler before starting the activity, instead of catching
                // ActivityNotFoundException as the WebView client does.
                if (intent.resolveActivity(requireContext().packageManager) == null) {
                    requireContext().showToast(resources.getString(R.string.kus_something_went_wrong))
                    KusLog.kusLogError("Error opening in browser: No Activity found to handle intent")
                } else {
                    startActivity(intent)
                }
            }
        }

        // survey.first controls the suggested-reasons section and survey.second controls the
        // written-feedback section; the "== true" checks treat null as disabled.
        viewModel.showSurveyEvent.observe(viewLifecycleOwner, KusEventObserver { survey ->
            // Show both suggestedReasons and writtenFeedback if simultaneously enabled
            // otherwise show whichever is enabled
            if(survey.first == true) {
                binding.articleSurvey.suggestedReasonTitle.show()
                binding.articleSurvey.suggestedReasonsContainer.show()
                binding.articleSurvey.submitButton.show()
            } else {
                binding.articleSurvey.suggestedReasonTitle.remove()
                binding.articleSurvey.suggestedReasonsContainer.remove()
            }

            if(survey.second == true) {
                binding.articleSurvey.writtenFeedbackTitle.show()
                binding.articleSurvey.etTypeMessage.show()
                binding.articleSurvey.submitButton.show()
            } else {
                binding.articleSurvey.writtenFeedbackTitle.remove()
                binding.articleSurvey.etTypeMessage.remove()
            }

            // The submit button is removed only when both sections are off. Either section being
            // on has already shown it.
            if(survey.first != true && survey.second != true)
                binding.articleSurvey.submitButton.remove()
        })

        viewModel.showFeedbackConfirmationEvent.observe(viewLifecycleOwner,
            KusEventObserver { feedbackText ->
                feedbackText?.let {
                    binding.articleSurvey.confirmationText.text = feedbackText
                    binding.articleSurvey.confirmationText.show()
                } ?: run {
                    binding.articleSurvey.confirmationText.hide()
                }
            })

        val observer =
            Observer<KusResult<KusKnowledgeBaseConfig>> { kusResult ->
                kusResult.dataOrNull?.let { kusKnowledgeBaseConfig ->
                    kusKnowledgeBaseConfig.articleSurvey?.let { articleSurvey ->
                        if (articleSurvey.enabled == true) {
                            binding.articleSurvey.root.show()

                            // Change the bottom padding of the survey based on if the
                            // navigation bar is visible or not
                            val newBottomMargin : Int = if(navBarIsVisible) 48 else 18
                            // Converts dp to px with +0.5 so truncation rounds to the nearest
                            // pixel. Example at density 2.625: 48 dp gives 126.0 + 0.5, so 126 px;
                            // 18 dp gives 47.25 + 0.5 = 47.75, so 47 px.
                            val newBottomMarginInPixels = (newBottomMargin * resources.displayMetrics.density + 0.5f).toInt()
                            binding.surveyContainer.setPadding(0, 0, 0, newBottomMarginInPixels)

                            binding.articleSurvey.surveyTitle.text = articleSurvey.ratingTitle
                            // Set up the rating values , note: positive = 0, negative = 1
                            binding.articleSurvey.positiveButton.text =
                                articleSurvey.ratingValues[0].text
                            // Index 0 is the positive rating and index 1 the negative one, so
                            // ratingValues must hold at least two entries.
                            val positiveRating = articleSurvey.ratingValues[0]
                            binding.articleSurvey.positiveButton.text =
                                positiveRating.text
                            binding.articleSurvey.positiveButton.setOnClickListener {
                                // Set view states
                                submitRatingAndRemoveViews(positiveRating)
                            }

                            val negativeRating = articleSurvey.ratingValues[1]
                            binding.articleSurvey.negativeButton.text =
                                negativeRating.text
                            binding.articleSurvey.negativeButton.setOnClickListener {
                                // Set view states
                                submitRatingAndRemoveViews(negativeRating)
                            }

                            if (articleSurvey.suggestedReasonsEnabled == true) {
                                binding.articleSurvey.suggestedReasonTitle.text =
                                    articleSurvey.suggestedReasonsTitle
                                // Each suggested reason becomes a checkbox tinted with the primary
                                // color. Its text is the reason's displayText (null if the entry
                                // is null). All checkboxes share checkboxQuestionListener, which
                                // reports each toggle to the view model.
                                articleSurvey.suggestedReasons.forEach {
                                    // Add question points as a checkboxes by default into the layout
                                    val checkBox = CheckBox(requireContext())
                                    val colorStateList = ContextCompat.getColorStateList(
                                        requireContext(),
                                        R.color.kusColorPrimary
                                    )
                                    checkBox.buttonTintList = colorStateList
                                    checkBox.text = it?.displayText
                                    checkBox.setOnCheckedChangeListener(
                                        checkboxQuestionListener
                                    )
                                    binding.articleSurvey.suggestedReasonsContainer.addView(
                                        checkBox
                                    )
                                }
                            }
                            if (articleSurvey.writtenFeedbackEnabled == true) {
                                binding.articleSurvey.writtenFeedbackTitle.text =
                                    articleSurvey.writtenFeedbackTitle
                            }

                            // On submit, the written text and the text of every checked checkbox
                            // in the container are sent together. Children that are not CheckBoxes
                            // are skipped.
                            binding.articleSurvey.submitButton.setOnClickListener {
                                val writtenFeedback =
                                    binding.articleSurvey.feedback.text.toString()

                                // Pull all checkbox , get their list
                                val selectedQuestions =
                                    ArrayList<String>()
                                binding.articleSurvey.suggestedReasonsContainer.children.forEach {
                                    if (it is CheckBox && it.isChecked) {
                                        selectedQuestions.add(it.text.toString())
                                    }
                                }

                                viewModel.updateArticleFeedback(
                                    writtenFeedback, selectedQuestions
                                )
                            }
                        } else {
                            binding.articleSurvey.root.remove()
                        }
                    }
                }
            }
        viewModel.kbConfig.observe(viewLifecycleOwner, observer)

        // Each article emission rebuilds the whole page; error or loading results without data
        // leave the WebView unchanged.
        val articleObserver = Observer<KusResult<KusUIKbArticle>> { kusResult ->
            kusResult.dataOrNull?.let { uiKbArticle ->
                val defaultStyle = resources.assets.open("kus_kb_article_style.css").bufferedReader().use {
                    it.readText()
                }
                // The page is a head with the inline stylesheet, then the title as h3, then a
                // caption with the "updated on" label and the formatted timestamp (empty when
                // updatedAt is null), then the article's HTML body.
                binding.articleWebview.loadDataWithBaseURL(
                    /* baseUrl = */ null,
                    /* data = */
                    "<head>" + "<style>" + defaultStyle + "</style>" +
                        "</head>" +
                        "<h3>" + uiKbArticle.title + "</h3>" + "<caption> " +
                        getString(R.string.kus_updated_on) + " " + (uiKbArticle.updatedAt?.asMessageTimestampText(
                        requireContext()
                    ) ?: "") + "</caption><br/>" + uiKbArticle.htmlBody,
                    /* mimeType = */ "text/html",
                    /* encoding = */ "UTF-8",
                    /* historyUrl = */ null
                )
            }
        }
        // LiveData delivers only once the view lifecycle is at least started, which is after this
        // method returns. The WebView settings and clients below are therefore in place before the
        // first article loads.
        viewModel.article.observe(viewLifecycleOwner, articleObserver)

        binding.articleWebview.settings.apply {
            javaScriptEnabled = true
        }
        binding.articleWebview.webViewClient = ArticleWebViewClient()
        // A default WebChromeClient gives the WebView a chrome handler for page-level UI
        // callbacks.
        binding.articleWebview.webChromeClient = WebChromeClient()
        enableDarkModeOnWebView()
    }

    /**
     * Sends the chosen rating's value, then removes the title and both rating buttons so the
     * rating cannot be given again in this view. The reasons and feedback sections stay.
     */
    internal fun submitRatingAndRemoveViews(selectedRating: KusRatingValue) {
        viewModel.submitArticleFeedback(selectedRating.value)
        binding.articleSurvey.surveyTitle.remove()
        binding.articleSurvey.positiveButton.remove()
        binding.articleSurvey.negativeButton.remove()
    }

    private fun setupAppbar() {
        // The toolbar follows the navigation graph, so its up button and title track the current
        // destination.
        val navController = this.findNavController()
        val appBarConfiguration =
            AppBarConfiguration(navController.graph)

        binding.toolbar.let {
            it.setupWithNavController(navController, appBarConfiguration)
        }

        // The item is visible only when dranebexOptions exists and hideKbArticleShare is false.
        // Missing options or a null flag hide it.
        binding.toolbar.menu.findItem(R.id.kb_open_browser).setVisible(
            Dranebex.dranebexOptions?.hideKbArticleShare?.not() ?: false
        )

        // Returns true for every item, including unmatched IDs, so no click falls through to other
        // handlers.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.kb_open_browser -> {
                    viewModel.openInBrowser()
                }

                R.id.close_chat -> {
                    // Finishes the whole hosting activity, not just this fragment.
                    requireActivity().finish()
                }

                R.id.kb_search -> {
                    // Navigation failures, for example when the action is not valid from the
                    // current destination, are logged and the user stays on the article.
                    try {
                        val directions = KusArticleFragmentDirections.actionOpenSearch()
                        this.findNavController().navigate(directions)
                    } catch (e: Exception) {
                        KusLog.kusLogError("Error while navigating to kb search from article", e, true)
                    }
                }
            }
            true
        }
    }
}
