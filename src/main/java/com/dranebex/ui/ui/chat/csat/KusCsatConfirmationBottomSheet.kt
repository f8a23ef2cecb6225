/*
 * Shows a bottom sheet inflated from its own layout binding, whose done button only dismisses it.
 * The binding is assigned in onCreateView, so onViewCreated must run after it.
 */
package com.dranebex.ui.ui.chat.csat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusBottomsheetCsatConfirmationBinding

internal class KusCsatConfirmationBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: KusBottomsheetCsatConfirmationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = KusBottomsheetCsatConfirmationBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.doneButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Supplies the Dranebex bottom sheet style for the dialog this fragment creates.
     */
    override fun getTheme(): Int = R.style.KusAppTheme_BottomSheetDialog
}
