/*
 * Routes a view click to one of several screens or adapters, choosing the handler by the clickId
 * given at construction. Each branch casts owner to the type it expects, so a listener must be
 * built with the owner that matches its id, or the click throws ClassCastException. Only id 8 and
 * the fallback branch use the clicked view: id 8 reads its tag and the fallback forwards it. Every
 * id outside 0 through 8 lands in the StcPayFragment branch.
 */
package app.di

import android.Manifest
import android.view.View
import androidx.core.content.ContextCompat
import com.dravirel.module.MainActivity
import com.dravirel.module.dialogs.ReferralDialog
import com.dravirel.module.domain.model.response.DateTimeEntry
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.presentation.buisness.BusinessInformationFragment
import com.dravirel.module.presentation.checkout.CheckoutFragment
import com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment
import com.dravirel.module.presentation.pick_drop.DetailsSheet
import com.dravirel.module.presentation.pick_drop.PickDropFragment
import com.dravirel.module.presentation.product.ProductFragment
import com.dravirel.module.presentation.profile.AccountInfoSheet
import app.schedule.TimeEntryAdapter
import com.dravirel.module.utils.EnvironmentType
import permissions.PermissionUtils
import com.google.android.material.snackbar.Snackbar
import com.lannotix.fortpaymentsdk.presentation.stc.pay.StcPayFragment
import com.ixvadex.barista.R

class ViewClickListener(private val owner: Any, private val clickId: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                val mainActivity = owner as MainActivity
                with(mainActivity) {


                    // offer the environment switch after more than 10 taps
                    if (++counter > 10) {
                        // Because counter is pre-incremented, the eleventh tap is the first to
                        // show the snackbar, and each later tap shows it again while counter stays
                        // above 10.
                        val text: String
                        val environment = appSettings.enviroment
                        // Each environment offers the next one in a cycle: staging offers
                        // development, development offers production, and any other value offers
                        // staging.
                        if (environment == EnvironmentType.STAGING.value) {
                            text = "Switch to Development Environment?"
                        } else if (environment == EnvironmentType.DEV.value) {
                            text = "Switch to Production Environment?"
                        } else {
                            text = "Switch to Staging Environment?"
                        }


                        val snackBar =
                            Snackbar.make(
                                findViewById(R.id.root),
                                text,
                                Snackbar.LENGTH_LONG
                            )
                        snackBar.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        snackBar.setActionTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.primaryColor
                            )
                        )
                        // The snackbar itself changes nothing; tapping SWITCH hands the choice to
                        // EnvironmentSwitchListener with this activity and kind 0.
                        snackBar.setAction("SWITCH", EnvironmentSwitchListener(this, 0))
                        snackBar.show()
                    }
                }
            }
            // The cast still runs, so an owner other than ReferralDialog throws even though the
            // click has no other effect.
            1 -> {
                // nothing to do for this click
                owner as ReferralDialog
            }
            2 -> {
                val businessInformationFragment = owner as BusinessInformationFragment
                // The fragment must be hosted in AuthActivity, or the activity cast throws.
                with(businessInformationFragment) {
                    (requireActivity() as AuthActivity).goToMainActivity()
                }
            }

            3 -> {
                val checkoutFragment = owner as CheckoutFragment
                CheckoutFragment.navigateToBillingAddress(checkoutFragment)
            }
            4 -> {
                val notifyMeFragment = owner as NotifyMeItemsFragment
                with(notifyMeFragment) {
                    handleBackPress()
                }
            }
            5 -> {
                val detailsSheet = owner as DetailsSheet
                with(detailsSheet) {
                    // Both the storage write and the audio record permissions must be granted. If
                    // either is missing, the permission dialog is shown instead of the voice note
                    // dialog.
                    val permissionGranted = PermissionUtils.hasPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        requireActivity()
                    ) && PermissionUtils.hasPermission(
                        Manifest.permission.RECORD_AUDIO,
                        requireActivity()
                    )
                    if (!permissionGranted) {
                        showPermissionDialog()
                    } else {
                        // The voice note URL is read statically from PickDropFragment, not from
                        // this sheet.
                        openVoiceNoteDialog(PickDropFragment.voiceNoteUrl)
                    }
                }
            }
            6 -> {
                val productFragment = owner as ProductFragment
                with(productFragment) {
                    addOrIncrementItem()
                }
            }
            7 -> {
                val accountInfoSheet = owner as AccountInfoSheet
                AccountInfoSheet.onBirthdateClick(accountInfoSheet)
            }
            8 -> {
                val timeEntryAdapter = owner as TimeEntryAdapter
                with(timeEntryAdapter) {
                    // The entry comes from the clicked view's tag, which must hold a
                    // DateTimeEntry; a missing tag or a tag of another type makes the cast throw.
                    listener.onEntrySelected(view.tag as DateTimeEntry)
                }
            }
            else -> {
                // Fallback for every other clickId, negative ones included; it forwards both the
                // fragment and the clicked view.
                val stcPayFragment = owner as StcPayFragment
                StcPayFragment.i(stcPayFragment, view)
            }
        }
    }
}
