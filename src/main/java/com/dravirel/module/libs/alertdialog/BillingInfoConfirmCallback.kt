package com.dravirel.module.libs.alertdialog

import com.dravirel.module.utils.Utilities
import org.jetbrains.anko.runOnUiThread

internal class BillingInfoConfirmCallback(
  private val dialog: BillingInfoDialog,
  private val onConfirm: (() -> Unit)?
) : (Void?, Throwable?) -> Unit {

  /**
   * Both arguments are ignored. The fields are saved and the dialog closes even when a Throwable
   * is passed. The call answers on the network's thread, so the fields are read on the main one.
   */
  override fun invoke(p1: Void?, p2: Throwable?) = dialog.context.runOnUiThread {
    dialog.servicesModel.apply {
      billingName = dialog.companyNameEdit.text.toString()
      billingVat = dialog.vatEdit.text.toString()
    }
    dialog.dismissSafely()
    Utilities.hideKeyboard(dialog.context)
    onConfirm?.invoke()
  }

}
