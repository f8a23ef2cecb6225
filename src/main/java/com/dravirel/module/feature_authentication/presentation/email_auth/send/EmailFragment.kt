/*
 * Shows the email sign-in screen and follows the EmailViewModel status. The view model is scoped
 * to the host activity, so other screens in that activity share its state. onCreateView inflates
 * the binding and onViewCreated sets the binding callback. onViewCreated then takes the
 * NavController and wires the input, the cancel button and the status collector. Each status maps
 * to one action: navigate to the success screen, toggle progress, show an error, or enable the
 * send button.
 */
package com.dravirel.module.feature_authentication.presentation.email_auth.send

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.email.ScreenState
import app.ui.component.ErrorClearWatcher
import com.dravirel.module.core.base.BaseFragment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentEmailBinding
import com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel
import com.ixvadex.barista.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class EmailFragment : BaseFragment(FragmentTypes.EMAIL_SEND) {

    /**
     * Activity scope keeps the form state alive across the fragments of this flow.
     */
    val viewModel by activityViewModels<EmailViewModel>()
    lateinit var binding: FragmentEmailBinding
    private lateinit var controller: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            callback = this@EmailFragment
            executePendingBindings()
        }
        // Must be set before emailBinding, because the StateFlow collector gets the current status
        // at once and may navigate, and the cancel listener also uses it.
        controller = findNavController()

        emailBinding()
    }

    private fun emailBinding() {
        binding.apply {
            emialTie.addTextChangedListener(
                ErrorClearWatcher(
                    emialTie, emailTil
                )
            )
            cancelImg.setOnClickListener {
                controller.popBackStack()
            }
            // Collection runs in the view's lifecycle scope, so it stops when the view is
            // destroyed and restarts with the current status when the view is recreated.
            viewModel.status.onEach { status ->
                when (status) {
                    is ScreenState.Initial -> {
                        controller.navigate(R.id.emailSuccessFragment, null, null)
                    }
                    is ScreenState.Loading -> {
                        showProgressBar(status.progressBarState)
                    }
                    is ScreenState.Error -> {
                        onError(status.uiComponent, status.type)
                    }
                    is ScreenState.Empty -> {
                        // Empty is both the initial status and the status after a failed send, so
                        // the button is enabled when the screen opens and again after an error.
                        sendEmailBtn.isEnabled = true
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

}
