/*
 * Shows a bottom sheet of ways to reach support, with the shared ServicesModel singleton and the
 * sheet itself bound as model and callback. Each contact row is shown or hidden once, when the
 * view is created, from resource flags and the model's current values. A later state report either
 * opens the dialer with the support number or shows a toast.
 */
package com.dravirel.module.libs.alertdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialogs.HiltBottomSheetFragment
import app.init.tasks.ToastUtils
import com.dravirel.module.databinding.ContactUsSheetBinding
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.ShareIntentHelper
import com.ixvadex.barista.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsSheet : HiltBottomSheetFragment() {
  private lateinit var binding: ContactUsSheetBinding

  /**
   * When state is false, a toast asks for phone permission; otherwise the dialer opens with the
   * support number. requestCode is never read.
   */
  override fun onStateChanged(state: Boolean, requestCode: Int) {
    if (!state)
      ToastUtils.show(this, getString(R.string.phone_permission_is_required))
    else
      ShareIntentHelper.dialPhone(requireActivity(), ServicesModel.instance().supportPhoneNumber)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The container is not used; the view is inflated without a parent.
    binding = ContactUsSheetBinding.inflate(inflater, null, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      model = ServicesModel.instance()
      callback = this@ContactUsSheet
      // Runs the binding's first pass now, so it has already run when the visibility changes below
      // are made.
      executePendingBindings()
      // Both the resource flag and a non-blank phone number are needed. If the number is "" the
      // row is hidden even when the flag is true. This code only ever hides the row.
      val has = resources.getBoolean(R.bool.hasWhatsApp)
        && !ServicesModel.instance().supportPhoneNumber.isNullOrBlank()
      if (!has) whatsUp.visibility = View.GONE
      val hasEmail = resources.getBoolean(R.bool.emailSupportEnabled)
        && !ServicesModel.instance().supportEmail.isNullOrBlank()
      if (!hasEmail) emailSupport.visibility = View.GONE
      // Shown if either chat service is already initialized when the view is created; it is not
      // rechecked if one starts later.
      chat.visibility =
        if (ServicesModel.instance().freshChatInitialized
          || ServicesModel.instance().isDranebexChatInitialized
        ) View.VISIBLE else View.GONE
      // Unlike the rows above, this row is set both ways from its flag alone.
      call.visibility = if (resources.getBoolean(R.bool.callSupport)) View.VISIBLE else View.GONE
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
