/*
 * Abstract binding for the onboarding layout: it holds the pager, tab layout, next and previous
 * images and skip and done buttons, and the activity that click handling reads. Subclasses store
 * the activity through setActivity. The 0 passed to ViewDataBinding is the count of observed local
 * fields.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravirel.module.activities.OnBoardingActivity;
import com.google.android.material.tabs.TabLayout;

public abstract class OnBoardingBinding extends ViewDataBinding {

    public final Button doneButton;

    public final ImageView nextImage;

    public final ImageView previousImage;

    public final Button skipButton;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * Stays null until setActivity is called; the subclass's click handling does nothing while it
     * is null.
     */
    public OnBoardingActivity mActivity;

    public OnBoardingBinding(Object _bindingComponent, View _root, ImageView nextImage, ImageView previousImage, ViewPager2 viewPager, Button skipButton, TabLayout tabLayout, Button doneButton) {
        super(_bindingComponent, _root, 0);
        this.nextImage = nextImage;
        this.previousImage = previousImage;
        this.viewPager = viewPager;
        this.skipButton = skipButton;
        this.tabLayout = tabLayout;
        this.doneButton = doneButton;
    }

    public abstract void setActivity(OnBoardingActivity activity);
}
