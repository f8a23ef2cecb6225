/*
 * Shows one photo full screen, entered and left through a shared-element transition. It enables
 * content transitions, uses a single AutoTransition for both enter and exit, and gives the photo
 * view the shared transition name. It then loads the image from the "imageUrl" extra and reverses
 * the transition when the photo is tapped.
 */
package com.dravirel.module.activities

import android.os.Bundle
import android.transition.AutoTransition
import android.view.Window
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.core.UriUtils
import app.ui.listeners.PhotoSharedElementCallback
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.ActivitySharedElementLaunchedBinding
import com.ixvadex.barista.R

class SharedElementLaunchedActivity : MyAppCompatActivity() {

    lateinit var binding: ActivitySharedElementLaunchedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must run before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        AutoTransition().also {
            window.sharedElementEnterTransition = it
            window.sharedElementExitTransition = it
        }
        ActivityCompat.setEnterSharedElementCallback(this, PhotoSharedElementCallback())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shared_element_launched)
        // The launching screen must give its view this same name, or no shared animation plays.
        ViewCompat.setTransitionName(binding.photoDraweeView, "SHARED_ELEMENT_NAME")
        intent.getStringExtra("imageUrl").also {
            binding.photoDraweeView.setPhotoUri(UriUtils.parseUri(it))
        }
        // A tap anywhere on the photo finishes with the reverse transition, so the image animates
        // back to its source.
        binding.photoDraweeView.setOnPhotoTapListener { view, x, y ->
            supportFinishAfterTransition()
        }
    }


    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun getScreenName(): String {
        return "Product Image"
    }
}
