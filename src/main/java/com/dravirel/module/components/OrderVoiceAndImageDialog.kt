/*
 * Lets the user attach a photo or a press-and-hold voice note to an order, then uploads either one
 * as a Base64 string through Api.uploadDocument. The photo path runs openPictureDialog,
 * showImageDialog, launchCamera, then onCameraResult (forwarded by the host), which rotates and
 * scales the photo before uploadImage sends it as PNG. The voice path runs openVoiceNoteDialog and
 * showVoiceNoteDialog, then a touch-driven MediaRecorder session capped by a 30-second
 * CountDownTimer, optional playback through one shared MediaPlayer, and finally uploadAudio. Both
 * paths end in uploadDocument, whose callback stores the returned URL and calls the open hook
 * onImageUploaded or onVoiceNoteUploaded. setActivity must run before the voice dialog or any
 * permission request, because those assert mActivity is non-null.
 */
package com.dravirel.module.components

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.dravirel.module.api.Api
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment
import com.dravirel.module.pojos.DocumentParams
import com.dravirel.module.pojos.UploadDocumentResponse
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import permissions.PermissionUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Random

open class OrderVoiceAndImageDialog() : RoundedBottomSheetDialogFragment() {

    /**
     * NEW_PICTURE shows the empty capture prompt. UPDATE_PICTURE shows the stored imageURL with an
     * update button.
     */
    enum class PICTURES_ACTIONS {
        NEW_PICTURE,
        UPDATE_PICTURE
    }

    /**
     * UPDATE_RECORDING opens the voice dialog in play mode for the stored voiceNoteURL.
     * NEW_RECORDING opens it at the record button.
     */
    enum class RECORDING_ACTIONS {
        NEW_RECORDING,
        UPDATE_RECORDING
    }

    /**
     * Implemented inline in the ACTION_DOWN handler, where each timer tick calls onProgress to
     * advance the progress bar.
     */
    interface RecordingProgressListener {
        fun onProgress()
    }

    /**
     * Set only through setActivity. The voice dialog and both permission requests use it, while
     * the image dialog and the camera use the fragment's own activity.
     */
    private var mActivity: Activity? = null
    /**
     * Holds the rotated and scaled photo from onCameraResult. uploadImage compresses this bitmap,
     * not the file on disk.
     */
    private var imageBitmap: Bitmap? = null
    /**
     * Assigned only in showImageDialog, so dismissImageDialog and hideImageDialog must not run
     * before it.
     */
    private lateinit var imageDialog: Dialog
    private var textViewHeader: TextView? = null
    private var textViewUpdate: TextView? = null
    private var textViewImageHint: TextView? = null
    private var textViewNeverMind: TextView? = null
    private var textViewSubmit: TextView? = null
    private var textViewClear: TextView? = null
    private var imageViewBuilding: ImageView? = null
    private lateinit var imageFile: File

    private var imageViewStartRecording: ImageView? = null
    private var imageViewPlayRecording: ImageView? = null
    private var textViewHint: TextView? = null
    private var textViewCancelRecording: TextView? = null
    private var progressbarRecording: ProgressBar? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Path of the current recording, or null when there is none. It is set on ACTION_DOWN and
     * cleared by discardRecording, restartRecording and a failed stopRecording.
     */
    private var audioSavePathInDevice: String? = null
    private var mediaRecorder: MediaRecorder? = null
    private var mediaPlayer: MediaPlayer? = null
    private var textViewClearRecording: TextView? = null
    private var imageViewPauseRecording: ImageView? = null
    private var textViewSubmitRecording: TextView? = null
    private var textViewUpdateRecording: TextView? = null

    /**
     * Counts timer ticks for the progress bar. stopRecording resets it to 0.
     */
    private var voiceNoteProgress = 0
    /**
     * stopRecording sets this true, so the ACTION_UP handler skips a second stop when the
     * 30-second timer has already ended the recording.
     */
    private var isRecordingCompleted = false
    /**
     * Guards releaseMediaPlayer against a double release. It is false while a live player exists
     * and true after release.
     */
    private var hasMediaPlayerReleased = false
    private var voiceNoteFile: File? = null

    /**
     * Set by openPictureDialog or by an upload callback. UPDATE_PICTURE mode loads it with
     * Uri.parse.
     */
    private var imageURL = ""
    private var voiceNoteURL = ""


    companion object {
        /**
         * Shared by launchCamera, the check in onCameraResult and requestCameraPermissions.
         * onRequestPermissionsResult treats any code other than RECORD_AUDIO_REQUEST_CODE as the
         * camera request.
         */
        const val CAMERA_REQUEST_CODE = 789
        private const val RECORD_AUDIO_REQUEST_CODE = 123
    }
    /**
     * Must be called before showVoiceNoteDialog, requestCameraPermissions or
     * requestAudioPermissions.
     */
    fun setActivity(activity:Activity){
        this.mActivity = activity
    }

    /**
     * A null path does nothing. Errors are printed, not thrown, so callers finish their own
     * cleanup even when deletion fails.
     */
    private fun deleteFileAtPath(filePath: String?) {
        if (filePath == null) return
        try {
            val filee = File(filePath)
            filee.delete()
            // Fall back to the canonical path, then to the app's private files
            if (filee.exists()) {
                filee.canonicalFile.delete()
                if (filee.exists()) {
                    // Context.deleteFile looks the name up in the app's private files directory,
                    // so this only matches a file of that name stored there.
                    activity?.applicationContext?.deleteFile(filee.name)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the player only while it is playing, then releases it and sets the flag, so the guards
     * in playAudio, uploadAudio, restartRecording and the dismiss listener skip it afterwards.
     */
    private fun releaseMediaPlayer() {
        mediaPlayer?.let { mp ->
            if (mp.isPlaying) {
                mp.stop()
            }
            mp.release()
            hasMediaPlayerReleased = true
        }
    }


    /**
     * Rotates landscape images 90 degrees, then scales them down so the longer side equals
     * Utilities.maxImageSize, keeping the aspect ratio. Example: 4000x3000 becomes 3000x4000 with
     * ratio 0.75; with a limit of 1000, height becomes 1000 and width becomes 750.
     */
    private fun rotateAndScaleBitmap(scaledBitmap: Bitmap): Bitmap {
        var scaledBitmap1 = scaledBitmap
        if (scaledBitmap1.width > scaledBitmap1.height) {
            val matrix = Matrix()
            matrix.postRotate(90f)
            val rotatedBitmap: Bitmap = Bitmap.createBitmap(
                scaledBitmap1,
                0,
                0,
                scaledBitmap1.width,
                scaledBitmap1.height,
                matrix,
                true
            )
            scaledBitmap1 = rotatedBitmap
        }
        val maxImageSize: Int = Utilities.maxImageSize
        val realImage: Bitmap = scaledBitmap1
        val ratio: Double = realImage.width.toDouble() / realImage.height
        var width: Int = maxImageSize
        var height: Int = maxImageSize
        // The empty branch keeps images that already fit on both sides. Only larger images fall
        // through to the else and are rescaled.
        if (realImage.width <= maxImageSize && realImage.height <= maxImageSize);
        else {
            if (ratio > 1) {
                width = maxImageSize
                // toInt truncates, so a side can come out one pixel short of the exact ratio.
                height = (width / ratio).toInt()
            } else {
                height = maxImageSize
                width = (height * ratio).toInt()
            }
            scaledBitmap1 = Bitmap.createScaledBitmap(realImage, width, height, true)
        }
        return scaledBitmap1
    }

    /**
     * Writes to audioSavePathInDevice, which the ACTION_DOWN handler sets just before this call.
     * The setters follow MediaRecorder's required order: source, format, encoder, file, all before
     * prepare().
     */
    private fun prepareMediaRecorder() {
        mediaRecorder = MediaRecorder()
        mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder?.setOutputFile(audioSavePathInDevice)
    }

    /**
     * The camera is started from the host activity, so the host must forward its onActivityResult
     * here. Cancelled results and other request codes are ignored.
     */
    fun onCameraResult(requestCode: Int, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
            try {
                if (Utilities.currentPhotoPath != null) {
                    imageFile = File(Utilities.currentPhotoPath!!)
                    var bitmap: Bitmap =
                        MediaStore.Images.Media.getBitmap(
                            context!!.contentResolver, Uri.fromFile(
                                imageFile
                            )
                        )
                    // The preview below is loaded from the file, not from this rotated bitmap.
                    bitmap = rotateAndScaleBitmap(bitmap)
                    imageBitmap = bitmap
                    imageViewBuilding?.setImageURI(Uri.fromFile(imageFile))
                    Handler().postDelayed({
                    }, (2 * 1000).toLong())
                }
                // Switches the dialog to the captured state: submit and clear are shown, the
                // prompt controls are hidden.
                textViewSubmit?.visibility = View.VISIBLE
                textViewClear?.visibility = View.VISIBLE
                textViewUpdate?.visibility = View.GONE
                textViewNeverMind?.visibility = View.GONE
                textViewImageHint?.visibility = View.GONE

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call builds a new full-screen dialog and rebinds all image view fields to it. It needs
     * the fragment to be attached, because it uses the fragment's activity.
     */
    fun showImageDialog(action: PICTURES_ACTIONS) {
        imageDialog = Dialog(activity!!)
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        imageDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        imageDialog.setContentView(R.layout.dialog_order_image)
        val window: Window? = imageDialog.window
        val wlp: WindowManager.LayoutParams = window?.attributes!!
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT
        imageDialog.window?.attributes = wlp

        textViewHeader = imageDialog.findViewById(R.id.header)
        textViewUpdate = imageDialog.findViewById(R.id.update)
        textViewImageHint = imageDialog.findViewById(R.id.hint)
        textViewNeverMind = imageDialog.findViewById(R.id.cancel)
        textViewSubmit = imageDialog.findViewById(R.id.submit)
        textViewClear = imageDialog.findViewById(R.id.clear)
        // This view id comes from a different R class than the rest of the layout.
        imageViewBuilding = imageDialog.findViewById(com.dranebex.ui.R.id.image)
        if (action == PICTURES_ACTIONS.NEW_PICTURE) {
            textViewUpdate?.visibility = View.GONE
            textViewImageHint?.visibility = View.VISIBLE
            textViewNeverMind?.visibility = View.VISIBLE
            textViewSubmit?.visibility = View.GONE
        } else { //UPDATE_PICTURE
            textViewUpdate?.visibility = View.VISIBLE
            textViewImageHint?.visibility = View.GONE
            textViewNeverMind?.visibility = View.GONE
            textViewSubmit?.visibility = View.GONE
            imageViewBuilding?.setImageURI(Uri.parse(this.imageURL))
        }
        textViewUpdate?.setOnClickListener {
            Utilities.showMessage("NEED API FOR DELETING AND UPDATING THE PICTURE")
        }
        // Tapping the picture opens the camera without checking permissions; hasCameraPermissions
        // exists for callers to check first.
        imageViewBuilding?.setOnClickListener {
            launchCamera()
        }
        textViewClear?.setOnClickListener {
            resetImageViews()
        }
        textViewNeverMind?.setOnClickListener {
            dismissImageDialog()
        }
        textViewSubmit?.setOnClickListener {
            uploadImage()
        }
        // A view holds one click listener, so this one replaces the listener set above. Tapping
        // update hides the dialog and opens the camera.
        textViewUpdate?.setOnClickListener {
            // Uses hide, not dismiss, so the dialog and its bound views stay alive for
            // onCameraResult to update.
            hideImageDialog()
            launchCamera()
        }
        imageDialog.show()
    }

    /**
     * Clear-button handler. The path is nulled after the delete, so later local playback or upload
     * no longer points at the deleted file.
     */
    private fun discardRecording() {
        stopMediaPlayer()
        resetRecordingViews()
        deleteFileAtPath(this.audioSavePathInDevice)
        this.audioSavePathInDevice = null
    }

    /**
     * Returns to the empty prompt with every action button hidden.
     */
    private fun resetImageViews() {
        imageViewBuilding?.setImageResource(R.drawable.ic_building)
        textViewImageHint?.visibility = View.VISIBLE
        textViewClear?.visibility = View.GONE
        textViewNeverMind?.visibility = View.GONE
        textViewSubmit?.visibility = View.GONE
        textViewUpdate?.visibility = View.GONE
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect. Base64.DEFAULT adds line breaks to the
     * output. The loader shown here is hidden in the uploadDocument callback.
     */
    private fun uploadImage() {

        hideImageDialog()
        Utilities.showLoader()
        val stream = ByteArrayOutputStream()
        imageBitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val imageInByte: String = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
        uploadDocument(imageInByte, "picture")
    }

    private fun dismissImageDialog() {
        imageDialog.dismiss()
    }

    private fun hideImageDialog() {
        imageDialog.hide()
    }

    /**
     * Sends the same request for both media types. fileType "audio" routes the response URL to
     * voiceNoteURL and onVoiceNoteUploaded, and any other type goes to imageURL and
     * onImageUploaded. The loader is hidden only when the callback runs.
     */
    private fun uploadDocument(imageInByte: String?, fileType: String) {
        val documentParams = DocumentParams()
        documentParams.documentPath = imageInByte
        documentParams.documentType = fileType
        Api.getInstance().uploadDocument(
            activity as MyAppCompatActivity?,
            documentParams
        ) { response: UploadDocumentResponse ->
            Utilities.hideLoader()
            if (fileType == "audio") {
                this.voiceNoteURL = response.documentURL
                this.onVoiceNoteUploaded(this.voiceNoteURL)
            }
            else {
                this.imageURL = response.documentURL
                this.onImageUploaded(this.imageURL)
            }
        }
    }

    /**
     * Empty hook. Override it to receive the URL of an uploaded picture.
     */
    open fun onImageUploaded(imageURL: String) {

    }

    /**
     * Empty hook. Override it to receive the URL of an uploaded voice note.
     */
    open fun onVoiceNoteUploaded(voiceNoteURL: String) {

    }

    /**
     * A non-empty URL opens UPDATE_PICTURE showing that picture. Null or empty opens NEW_PICTURE
     * and leaves imageURL unchanged.
     */
    fun openPictureDialog(imgUrl: String?) {
        if (imgUrl != null && imgUrl.isNotEmpty()) {
            this.imageURL = imgUrl
            showImageDialog(PICTURES_ACTIONS.UPDATE_PICTURE)
        } else {
            showImageDialog(PICTURES_ACTIONS.NEW_PICTURE)
        }
    }

    /**
     * onRequestPermissionsResult uses the empty-URL branch to open a blank recorder after audio
     * permission is granted.
     */
    fun openVoiceNoteDialog(voiceNoteURL: String?) {
        if (voiceNoteURL != null && voiceNoteURL.isNotEmpty()) {
            this.voiceNoteURL = voiceNoteURL
            showVoiceNoteDialog(RECORDING_ACTIONS.UPDATE_RECORDING)
        } else {
            showVoiceNoteDialog(RECORDING_ACTIONS.NEW_RECORDING)
        }
    }

    /**
     * A null url plays the local recording at audioSavePathInDevice; a non-null one streams from
     * the network. Each call replaces the previous player with a new one, so repeated taps restart
     * playback. The pause icon is shown at once and reverted on failure or completion.
     */
    fun playAudio(url: String?) {
        imageViewPauseRecording?.visibility = View.VISIBLE
        imageViewPlayRecording?.visibility = View.GONE

        // Releases the earlier player, if one is still live, before it is replaced.
        if (!hasMediaPlayerReleased) {
            releaseMediaPlayer()
        }
        mediaPlayer = MediaPlayer()
        hasMediaPlayerReleased = false
        try {
            if (url != null) {
                val connectivityManager =
                    activity?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                if (connectivityManager?.activeNetworkInfo != null) {
                    mediaPlayer?.setDataSource(url)
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_LONG).show()
                }
            } else {
                mediaPlayer?.setDataSource(audioSavePathInDevice)
            }

            mediaPlayer?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
            imageViewPauseRecording?.visibility = View.GONE
            imageViewPlayRecording?.visibility = View.VISIBLE
            mediaPlayer?.release()
            hasMediaPlayerReleased = true
            return
        }
        // On completion the icons swap back, but the player stays unreleased until the next
        // playAudio call or the dialog is dismissed.
        mediaPlayer?.setOnCompletionListener {
            imageViewPauseRecording?.visibility = View.GONE
            imageViewPlayRecording?.visibility = View.VISIBLE
        }
        mediaPlayer?.start()
        hasMediaPlayerReleased = false

    }

    /**
     * Stops without releasing. A stopped player cannot start again unless prepared, so the next
     * play tap goes through playAudio, which replaces it.
     */
    private fun stopPlayback() {
        if (mediaPlayer != null) {

            imageViewPauseRecording?.visibility = View.GONE
            imageViewPlayRecording?.visibility = View.VISIBLE
            mediaPlayer?.stop()
        }

    }

    /**
     * Returns to the record state. The cancel button's visibility is left unchanged.
     */
    fun resetRecordingViews() {
        imageViewStartRecording?.visibility = View.VISIBLE
        textViewHint?.visibility = View.VISIBLE

        imageViewPlayRecording?.visibility = View.GONE
        textViewSubmitRecording?.visibility = View.GONE
        textViewClearRecording?.visibility = View.GONE
        imageViewPauseRecording?.visibility = View.GONE
        progressbarRecording?.visibility = View.GONE
    }

    /**
     * The dialog lives only in a local variable, which the listeners below capture. Window size is
     * applied after show().
     */
    fun showVoiceNoteDialog(action: RECORDING_ACTIONS) {
        val dialog = Dialog(mActivity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.setContentView(R.layout.dialog_order_voice_note)
        dialog.show()
        val wlp = dialog.window!!.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = wlp
        imageViewStartRecording = dialog.findViewById(R.id.imageViewStartRecording)
        imageViewPlayRecording = dialog.findViewById(R.id.imageViewPlayRecording)
        textViewHint = dialog.findViewById(R.id.textViewHint)
        textViewCancelRecording = dialog.findViewById(R.id.textViewCancelRecording)
        progressbarRecording = dialog.findViewById(R.id.progressbarRecording)
        textViewClearRecording = dialog.findViewById(R.id.textViewClearRecording)
        imageViewPauseRecording = dialog.findViewById(R.id.imageViewPauseRecording)
        textViewSubmitRecording = dialog.findViewById(R.id.textViewSubmitRecording)
        textViewUpdateRecording = dialog.findViewById(R.id.textViewUpdateRecording)

        // In this mode the existing note can only be played or replaced. The record button stays
        // hidden until update opens a fresh NEW_RECORDING dialog.
        if (action == RECORDING_ACTIONS.UPDATE_RECORDING) {
            imageViewPlayRecording?.visibility = View.VISIBLE

            imageViewStartRecording?.visibility = View.GONE
            textViewHint?.visibility = View.GONE
            textViewCancelRecording?.visibility = View.GONE
            textViewUpdateRecording?.visibility = View.VISIBLE
        }

        // Press-and-hold recording: ACTION_DOWN starts the recorder and the timer, and ACTION_UP
        // stops them. Returning true on DOWN is what lets the view receive the matching UP.
        imageViewStartRecording?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                isRecordingCompleted = false
                imageViewStartRecording?.visibility = View.GONE
                textViewHint?.visibility = View.GONE
                textViewCancelRecording?.visibility = View.GONE
                progressbarRecording?.progress = 0
                progressbarRecording?.visibility = View.VISIBLE
                // Recordings go in the external storage root, which is why requestAudioPermissions
                // also asks for WRITE_EXTERNAL_STORAGE.
                val mPath = Environment.getExternalStorageDirectory().absolutePath
                val generateRandom = Random()
                val builder = StringBuilder(5)
                val chars = "ABCDEFGHIJKLMNOP"
                // Random 5-letter prefix for the recording's file name
                for (o in 0..4) {
                    val charIndex: Int = generateRandom.nextInt(chars.length)
                    builder.append(chars[charIndex])
                }
                val recordFile = builder
                // Produces a name such as KDAPBAudioRecording.mp3 under that root.
                audioSavePathInDevice = mPath + "/" + recordFile + "AudioRecording.mp3"
                prepareMediaRecorder()
                // An IOException is only printed and the timer still starts. stop() then fails in
                // stopRecording, whose catch resets the views.
                try {
                    mediaRecorder?.prepare()
                    mediaRecorder?.start()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val progressListener = object : RecordingProgressListener {
                    override fun onProgress() {
                        animateRecordingProgress()
                    }
                }
                // A timer is created only when none exists. onFinish and stopRecording set it back
                // to null, so each recording normally gets a new one.
                if (this.countDownTimer == null) {
                    // 30000 ms with 1000 ms ticks calls onProgress about once a second, roughly 30
                    // steps. onFinish ends the recording at 30 seconds if the finger is still
                    // down.
                    this.countDownTimer = object : CountDownTimer(30000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            progressListener.onProgress()
                        }

                        override fun onFinish() {
                            stopRecording()
                            countDownTimer = null
                        }
                    }
                }
                this.countDownTimer!!.start()
                true
            } else if (event.action == MotionEvent.ACTION_UP) {
                // Skips the stop when onFinish has already run stopRecording.
                if (!isRecordingCompleted) {
                    stopRecording()
                }
                true
            } else true
        }
        // Cancel only dismisses the dialog; the dismiss listener releases the player.
        textViewCancelRecording?.setOnClickListener {
            dialog.dismiss()
        }
        imageViewPlayRecording?.setOnClickListener {
            playRecordingFor(action)
        }
        imageViewPauseRecording?.setOnClickListener {
            stopPlayback()
        }
        textViewClearRecording?.setOnClickListener {
            discardRecording()
        }
        // Any dismissal, including cancel and restartRecording, frees a live player.
        dialog.setOnDismissListener {
            if (!hasMediaPlayerReleased) {
                releaseMediaPlayer()
            }
        }
        textViewUpdateRecording?.setOnClickListener {
            restartRecording(dialog)
        }
        textViewSubmitRecording?.setOnClickListener {
            uploadAudio(dialog)
        }
    }

    /**
     * action is the mode the dialog opened with: the remote note in UPDATE_RECORDING, the local
     * file otherwise.
     */
    private fun playRecordingFor(action: RECORDING_ACTIONS) {
        if (action == RECORDING_ACTIONS.UPDATE_RECORDING) {
            playAudio(this.voiceNoteURL)
        } else {
            playAudio(null)
        }
    }

    /**
     * The player is released and the old dialog is dismissed. A new dialog
     * in NEW_RECORDING mode replaces it.
     */
    private fun restartRecording(dialog: Dialog) {
        if (!hasMediaPlayerReleased) {
            releaseMediaPlayer()
        }
        deleteFileAtPath(this.audioSavePathInDevice)
        // Dropping the reference makes releaseMediaPlayer a no-op until playAudio creates a new
        // player.
        mediaPlayer = null
        audioSavePathInDevice = null
        dialog.dismiss()
        showVoiceNoteDialog(RECORDING_ACTIONS.NEW_RECORDING)
    }

    /**
     * Reads the whole recording into memory, Base64-encodes it and uploads it as "audio". The
     * dialog is hidden rather than dismissed, and the loader stays up until the upload callback
     * runs.
     */
    private fun uploadAudio(dialog: Dialog) {
        if (!hasMediaPlayerReleased) {
            releaseMediaPlayer()
        }
        resetRecordingViews()
        dialog.hide()
        Utilities.showLoader()
        var file: File? = null
        try {
            file = File(audioSavePathInDevice!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The buffer is sized from file.length(), which is 0 for a missing file, and a single
        // read() fills it.
        var data = ByteArray(if (file != null) file.length().toInt() else 0)
        try {
            val buffer = FileInputStream(file)
            buffer.read(data)
            buffer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val fileInByte = Base64.encodeToString(data, Base64.DEFAULT)
        uploadDocument(fileInByte, "audio")
    }

    /**
     * Stops a live, playing player but keeps it unreleased.
     */
    private fun stopMediaPlayer() {
        if (mediaPlayer != null && !hasMediaPlayerReleased) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
            }
        }
    }

    /**
     * stop() can throw, for example when called right after start(). The recorder is released
     * either way. When stop() throws, the partial file is deleted and the views go back to the
     * start state.
     * isRecordingCompleted is set either way, so an ACTION_UP after the timer finishes does not
     * stop a second time.
     */
    private fun stopRecording() {
        // Playback controls are shown first; if stop() fails, the catch below overrides them with
        // resetRecordingViews.
        imageViewPlayRecording?.visibility = View.VISIBLE
        textViewSubmitRecording?.visibility = View.VISIBLE
        textViewClearRecording?.visibility = View.VISIBLE
        progressbarRecording?.visibility = View.GONE
        try {
            mediaRecorder!!.stop()
        } catch (e: Exception) {
            e.printStackTrace()
            resetRecordingViews()
            deleteFileAtPath(audioSavePathInDevice)
            audioSavePathInDevice = null
        } finally {
            // mediaRecorder keeps pointing at the released instance until prepareMediaRecorder
            // replaces it on the next ACTION_DOWN.
            mediaRecorder?.release()
        }
        voiceNoteProgress = 0
        isRecordingCompleted = true
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * Runs once per tick and adds 1 to voiceNoteProgress. On API 24 and above the bar animates to
     * the new value. Views are not updated while the activity is finishing.
     */
    private fun animateRecordingProgress() {
        if (!activity?.isFinishing!!) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressbarRecording?.setProgress(++voiceNoteProgress, true)
            } else {
                progressbarRecording?.setProgress(++voiceNoteProgress)
            }
        }
    }

    /**
     * True only when both storage and camera permissions are granted.
     */
    fun hasCameraPermissions(): Boolean {
        return PermissionUtils.hasPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            requireActivity()
        ) && PermissionUtils.hasPermission(
            Manifest.permission.CAMERA,
            requireActivity()
        )
    }

    /**
     * Starts the camera from the host activity, whose onActivityResult must pass results to
     * onCameraResult. A null intent from Utilities does nothing.
     */
    private fun launchCamera() {
        val callCameraIntent: Intent? = Utilities.getCameraIntent(activity)
        if (callCameraIntent != null) {
            activity?.startActivityForResult(callCameraIntent, CAMERA_REQUEST_CODE)
        }
    }

    /**
     * On grant, onRequestPermissionsResult opens the camera directly.
     */
    fun requestCameraPermissions() {
        ActivityCompat.requestPermissions(
            mActivity!!, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ), CAMERA_REQUEST_CODE
        )
    }

    /**
     * The order in this array fixes the result indices read in onRequestPermissionsResult: storage
     * at 0, audio at 1.
     */
    fun requestAudioPermissions() {
        ActivityCompat.requestPermissions(
            mActivity!!, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            ), RECORD_AUDIO_REQUEST_CODE
        )
    }

    /**
     * Requests go through mActivity, so results reach this method only if the host forwards them.
     * Audio grants open a new voice-note dialog; any other code is treated as the camera request
     * and launches the camera. A denial shows runtime_permissions_denied, and an empty results
     * array does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == RECORD_AUDIO_REQUEST_CODE) {
            if (grantResults.isNotEmpty()) {
                val writeStoragePermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val recordAudioPermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (writeStoragePermissionGranted && recordAudioPermissionGranted) {
                    openVoiceNoteDialog("")
                } else {
                    Utilities.showMessage(resources.getString(R.string.runtime_permissions_denied))
                }
            }
        } else {
            if (grantResults.isNotEmpty()) {
                val writeStoragePermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val cameraPermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (writeStoragePermissionGranted && cameraPermissionGranted) {
                    launchCamera()
                } else {
                    Utilities.showMessage(resources.getString(R.string.runtime_permissions_denied))
                }
            }
        }
    }

}
