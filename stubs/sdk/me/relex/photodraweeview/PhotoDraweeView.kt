// Stand-in for PhotoDraweeView (me.relex.photodraweeview, not served): Fresco's SimpleDraweeView
// showing the photo fitted to the view; zooming is not rebuilt, and a tap reports where it fell.
package me.relex.photodraweeview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView

open class PhotoDraweeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SimpleDraweeView(context, attrs) {

    fun interface OnPhotoTapListener {
        /** [x] and [y] are the tap's place as fractions of the view's width and height. */
        fun onPhotoTap(view: View, x: Float, y: Float)
    }

    fun setPhotoUri(uri: Uri?) = setImageURI(uri, null)

    @SuppressLint("ClickableViewAccessibility")
    fun setOnPhotoTapListener(listener: OnPhotoTapListener?) {
        setOnTouchListener { view, event ->
            if (listener != null && event.action == MotionEvent.ACTION_UP) listener.onPhotoTap(view, event.x / width, event.y / height)
            listener != null
        }
    }

    /** The photo always shows at scale 1. */
    fun setScale(scale: Float, animate: Boolean) {}
}
