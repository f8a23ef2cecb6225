/*
 * Shows a satisfaction survey as a bottom sheet dialog, lists its questions, sends each answer to
 * KusCsatChatViewModel and submits them. onCreateView must run first: it builds the view model
 * from the "csat" navigation argument and the core chat provider, and it inflates the binding.
 * onViewCreated then sets up the list and observes the question list, the submit state and the
 * submit result. The three listener objects reach viewModel and binding only when a callback
 * fires, which is after both lateinit fields are set. A successful submit navigates to the
 * confirmation screen, and any other result pops this sheet off the back stack.
 */
package com.dranebex.ui.ui.chat.csat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusResult
import com.dranebex.ui.R
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatCheckboxQuestionItemView
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatCheckboxQuestionListener
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatRadioQuestionItemView
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatRadioQuestionListener
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatTextQuestionItemView
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatTextQuestionListener
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusBottomsheetCsatResponseBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.showToast

internal class KusCsatResponseBottomSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    /**
     * Read lazily from the fragment's arguments through KusCsatResponseBottomSheetArgs.fromBundle,
     * which throws if "csat" is missing or null.
     */
    private val safeArgs: KusCsatResponseBottomSheetArgs by navArgs()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: KusCsatChatViewModel
    private lateinit var viewModelFactory: KusSatisfactionChatViewModelFactory
    private lateinit var binding: com.dranebex.ui.databinding.KusBottomsheetCsatResponseBinding

    /**
     * Leaves the keyboard alone, because text changes arrive while the user is typing.
     */
    private val textQuestionListener = object : KusCsatTextQuestionListener {
        override fun onTextChanged(questionId: String, value: String) {
            viewModel.onTextChanged(questionId, value)
        }
    }

    /**
     * Hides the keyboard first, so choosing an option closes any keyboard left open by a text
     * question.
     */
    private val radioQuestionListener = object : KusCsatRadioQuestionListener {
        override fun onOptionSelected(questionId: String, value: String) {
            binding.root.hideKeyboard()
            viewModel.onRadioSelected(questionId, value)
        }
    }

    /**
     * Passes the new checked state, so the view model can add or remove this value for the
     * question.
     */
    private val checkboxQuestionListener = object : KusCsatCheckboxQuestionListener {
        override fun onOptionSelected(questionId: String, value: String, selected: Boolean) {
            binding.root.hideKeyboard()
            viewModel.onCheckboxSelected(questionId, value, selected)
        }
    }

    override fun getTheme(): Int {
        return R.style.KusAppTheme_BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Gets the provider from the DranebexCore singleton on each onCreateView; the factory
        // hands it to the view model.
        val provider = DranebexCore.getInstance().kusChatProvider()
        viewModelFactory =
            KusSatisfactionChatViewModelFactory(
                safeArgs.csat,
                provider
            )
        // Scoped to this fragment, so if its store already holds a KusCsatChatViewModel, that
        // instance is returned and the factory is not called.
        viewModel = ViewModelProvider(this, viewModelFactory)[KusCsatChatViewModel::class.java]
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = com.dranebex.ui.databinding.KusBottomsheetCsatResponseBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupAdapter() {
        // Each item view gets the listener that forwards its kind of answer to the view model.
        val adapter = KusAdapter.createInstance(
            KusCsatTextQuestionItemView(textQuestionListener),
            KusCsatRadioQuestionItemView(radioQuestionListener),
            KusCsatCheckboxQuestionItemView(checkboxQuestionListener)
        )

        with(binding.rvQuestions) {
            layoutManager = LinearLayoutManager(this@KusCsatResponseBottomSheet.context)
            this.adapter = adapter
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view; each emitted list
        // replaces the adapter's list.
        viewModel.questions.observe(viewLifecycleOwner) { questions ->
            adapter.submitList(questions)
        }
    }

    /**
     * Hides the keyboard when the fragment is destroyed, so it does not stay on screen after the
     * sheet closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.root.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        // The submit button is enabled exactly when the view model reports that submit is not
        // disabled.
        viewModel.submitDisabled.observe(viewLifecycleOwner) { disabled ->
            binding.submit.isEnabled = !disabled
        }
        binding.submit.setOnClickListener {
            // The result is not returned here; it comes back through feedbackSubmittedEvent.
            viewModel.submitFeedback()
        }
        binding.cancel.setOnClickListener {
            closeBottomSheet(binding.root)
        }

        // Success opens the confirmation screen and any other result shows a toast;
        // closeBottomSheet follows the toast.
        viewModel.feedbackSubmittedEvent.observe(
            viewLifecycleOwner,
            KusEventObserver { result ->
                val root = binding.root
                when (result) {
                    is KusResult.Success -> {
                        val action = KusCsatResponseBottomSheetDirections.showCsatConfirmationFromCSatResponse()
                        root.hideKeyboard()
                        findNavController().navigate(action)
                    }
                    else -> {
                        // Safe call: no toast is shown if the root has no context.
                        root.context?.showToast(root.resources.getString(R.string.kus_error_while_submitting_feedback))
                        closeBottomSheet(root)
                    }
                }
            }
        )
    }

    /**
     * Popping the back stack removes this dialog destination, which closes the sheet.
     */
    fun closeBottomSheet(view: View) {
        view.hideKeyboard()
        findNavController().popBackStack()
    }
}
