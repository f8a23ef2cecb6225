/*
 * Collects a pick-and-drop trip's delivery notes, a consent tick and an optional voice note and
 * image before the order goes ahead. The host activity, trip and confirm callback come in through
 * the constructor. Uploaded media URLs live in the shared PickDropFragment.voiceNoteUrl and
 * imageUrl fields, which the sheet reads when it opens and writes when an upload finishes. A valid
 * confirm copies the notes and media URLs into the ServicesModel singleton, dismisses the sheet,
 * then runs onConfirm.
 */
package com.dravirel.module.presentation.pick_drop

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import com.dravirel.module.components.OrderVoiceAndImageDialog
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.PickDropDetailsFragmentBinding
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import permissions.PermissionUtils

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor the fragment
 * manager uses when it recreates the sheet.
 */
class DetailsSheet(
    private val activity: MyAppCompatActivity? = null,
    private val activeService: ServiceObject? = null,
    private val onConfirm: () -> Unit = {}
) : OrderVoiceAndImageDialog() {

    private lateinit var bindingPickDropDetail: PickDropDetailsFragmentBinding

    // Lazy, so the animation is loaded from the host activity only the first time a confirm is
    // rejected for empty notes.
    private val shake: Animation by lazy {
        AnimationUtils.loadAnimation(getHostActivity(), R.anim.shake)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingPickDropDetail = DataBindingUtil.inflate(
                inflater, R.layout.pick_drop_details_fragment, container, false
            )
        // From API 30 the window draws behind the system bars. Older releases instead resize the
        // window when the keyboard opens, so the notes field stays visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.let {
                WindowCompat.setDecorFitsSystemWindows(it, false)
            }
        } else {
            @Suppress("DEPRECATION")
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        return bindingPickDropDetail.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment manager recreates a shown sheet (after a rotation) without its trip; that
        // sheet closes.
        if (activity == null || activeService == null) return dismissAllowingStateLoss()
        // Notes saved by an earlier confirm are put back, so reopening the sheet keeps the text
        // the user already entered.
        bindingPickDropDetail.notes.hint = activeService.notesPromptText
        ServicesModel.instance().notes?.let {
            bindingPickDropDetail.notes.setText(it)
        }

        // Passes the host activity on to the base dialog before any of the voice or picture
        // dialogs can be opened.
        setActivity(activity)

        // Shows media uploaded in an earlier opening of the sheet, since the URLs outlive this
        // instance.
        if (!PickDropFragment.voiceNoteUrl.isNullOrEmpty()) {
            showVoiceNoteIcon()
        }

        if (!PickDropFragment.imageUrl.isNullOrEmpty()) {
            bindingPickDropDetail.imageViewDetailsImage.setImageURI(PickDropFragment.imageUrl)
        }

        bindingPickDropDetail.consentText.setOnClickListener { toggleConsent() }

        // The title and text are shown only for a non-null, non-blank note; otherwise they keep
        // their layout visibility.
        activeService.specialNote?.let { note ->
            if (!note.isBlank()) {
                bindingPickDropDetail.specialNoteTitleTv.visibility = View.VISIBLE
                bindingPickDropDetail.specialNoteTv.apply {
                    visibility = View.VISIBLE
                    text = activeService.specialNote
                }
            }
        }

        bindingPickDropDetail.confirmButton.setOnClickListener { confirmDetails() }

        // Without both permissions a tap only asks for them; a later tap opens the recorder or the camera.
        bindingPickDropDetail.layoutVoiceNote.setOnClickListener {
            if (PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, requireActivity()) &&
                PermissionUtils.hasPermission(Manifest.permission.RECORD_AUDIO, requireActivity())) {
                openVoiceNoteDialog(PickDropFragment.voiceNoteUrl)
            } else showPermissionDialog()
        }

        bindingPickDropDetail.layoutImage.setOnClickListener {
            if (hasCameraPermissions()) openPictureDialog(PickDropFragment.imageUrl) else requestCameraPermissions()
        }

    }

    fun getHostActivity(): MyAppCompatActivity? = activity

    // Consent is checked before notes, and nothing is saved unless both pass. For example, a
    // ticked box with empty notes shakes the field and shows a snackbar, and ServicesModel is left
    // unchanged. A tap after the sheet has lost its context does nothing.
    private fun confirmDetails() {
        if (context != null) {
            if (!bindingPickDropDetail.checkbox.isChecked) {
                Utilities.showMessage(getString(R.string.must_accept_consent))
            } else if (bindingPickDropDetail.notes.text.isEmpty()) {
                bindingPickDropDetail.notes.startAnimation(shake)
                ViewRouter.instance
                    .showSnack(activity, R.string.delivery_note_mandatory)
            } else {
                ServicesModel.instance().notes = bindingPickDropDetail.notes.text.toString()
                ServicesModel.instance().orderVoiceNote = PickDropFragment.voiceNoteUrl
                ServicesModel.instance().orderImage = PickDropFragment.imageUrl
                // The sheet is dismissed first, so onConfirm runs while the sheet is already
                // closing.
                dismiss()
                onConfirm()
            }
        }
    }

    /** Asks for the microphone and storage, which a voice note needs. */
    fun showPermissionDialog() = requestAudioPermissions()

    // Lets a tap on the consent text flip the checkbox as well.
    private fun toggleConsent() {
        bindingPickDropDetail.checkbox.isChecked = !bindingPickDropDetail.checkbox.isChecked
    }

    // Storing the URL lets a later confirm save it and a reopened sheet show it.
    override fun onImageUploaded(imageURL: String) {
        PickDropFragment.imageUrl = imageURL
        bindingPickDropDetail.imageViewDetailsImage.setImageURI(Uri.parse(imageURL), context)
    }

    override fun onVoiceNoteUploaded(voiceNoteURL: String) {
        PickDropFragment.voiceNoteUrl = voiceNoteURL
        showVoiceNoteIcon()
    }

    private fun showVoiceNoteIcon() {
        // 10dp converted to pixels
        val pixels = (10 * resources.displayMetrics.density + 0.5f).toInt()
        bindingPickDropDetail.imageViewVoiceNote.setPadding(pixels, pixels, pixels, pixels)
        bindingPickDropDetail.imageViewVoiceNote.setActualImageResource(R.drawable.ic_play)
    }
}
