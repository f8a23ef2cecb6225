/*
 * Shows a swipeable set of onboarding pages, or closes at once when the services model has no
 * onboarding items. onCreate inflates the layout and records the onboarding flag. It then fills an
 * adapter with the items and sets up the page indicator and the next/previous arrows from two
 * boolean resources. init then registers a page callback that updates the done button and arrows
 * on each page change. The items field is set in onCreate before init runs, and the callback reads
 * it on every selection.
 */
package com.dravirel.module.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dravirel.module.utils.preference.PreferencesEnums
import preferences.AppPreferences
import androidx.viewpager2.widget.ViewPager2
import app.ui.OnboardingAdapter
import app.ui.listeners.OnBoardingBinding
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.response.OnBoarding
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvadex.barista.R

class OnBoardingActivity : MyAppCompatActivity() {

    lateinit var binding: OnBoardingBinding
    lateinit var items: List<OnBoarding>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val items_ = servicesModel.onBoardingItems
        // Finishing and returning before setContentView leaves binding and items uninitialized,
        // but init is never reached, so nothing reads them.
        when (items_ == null) {
            true -> {
                this.finish()
                return
            }
            else -> {
                binding = DataBindingUtil.setContentView(this, R.layout.onboarding_activity)
                // Seen once it shows: MainActivity asks for it again only while this is unset.
                AppPreferences.put(PreferencesEnums.ONBOARDING.key, true)
                binding.setActivity(this)
                binding.executePendingBindings()
                // Re-reads the same property that was checked for null above, instead of reusing
                // items_.
                items = servicesModel.onBoardingItems!!
                val adapter = OnboardingAdapter().also {
                    it.pages = items
                    it.notifyDataSetChanged()
                }
                binding.viewPager.adapter = adapter
                binding.viewPager.offscreenPageLimit = 1
                if (resources.getBoolean(R.bool.showIndiactor)) {
                    // Each tab is labelled with its 1-based position, so page 0 shows "1" and page
                    // 2 shows "3".
                    TabLayoutMediator(
                            binding.tabLayout,
                            binding.viewPager
                    ) { tab, position -> tab.text = "${position + 1}" }.attach()
                } else {
                    // INVISIBLE keeps the indicator's space in the layout, while the arrows below
                    // use GONE and give theirs up.
                    binding.tabLayout.visibility = View.INVISIBLE
                }
                if (resources.getBoolean(R.bool.showNextPreviousButton)) {
                    binding.nextImage.visibility = View.VISIBLE
                    binding.previousImage.visibility = View.VISIBLE
                } else {
                    binding.nextImage.visibility = View.GONE
                    binding.previousImage.visibility = View.GONE
                }
                init()
            }
        }
    }

    fun init() {
        val pageChangeSelectedListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Done shows only on the last page, for example position 2 of 3 items; with a
                // single item, position 0 is both first and last, so Done shows and both arrows
                // hide.
                if (position == items.size - 1) {
                    binding.doneButton.visibility = View.VISIBLE
                } else {
                    binding.doneButton.visibility = View.INVISIBLE
                }
                // The resource is read again on each selection, so arrows stay gone when they are
                // configured off.
                if (resources.getBoolean(R.bool.showNextPreviousButton)) {
                    binding.nextImage.visibility = if (position == items.size - 1) View.INVISIBLE else View.VISIBLE
                    // Position 0 (INITIAL_POSITION) and below hides the previous arrow.
                    binding.previousImage.visibility = if (position <= INITIAL_POSITION) View.INVISIBLE else View.VISIBLE
                } else {
                    binding.nextImage.visibility = View.GONE
                    binding.previousImage.visibility = View.GONE
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeSelectedListener)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun getScreenName(): String {
        return "OnBoarding"
    }
}
