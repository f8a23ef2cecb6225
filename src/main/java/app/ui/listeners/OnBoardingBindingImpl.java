/*
 * Concrete binding for the onboarding layout: it maps the views into slots, creates four click
 * listeners for the next, previous, skip and done controls, and routes their clicks by source id
 * through _internalCallbackOnClick to the bound activity. The dirtyFlags bit mask records pending
 * work: invalidateAll sets bit 2 so the next executeBindings attaches the listeners, and
 * setActivity sets bit 1 and requests a rebind. Skip and done store the onboarding-seen preference
 * and finish the activity, while previous and next move the activity's pager by one page.
 */
package app.ui.listeners;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import callback.AddressClickListener;

import com.dravirel.module.activities.OnBoardingActivity;
import com.dravirel.module.pojos.response.OnBoarding;
import com.dravirel.module.utils.preference.PreferencesEnums;
import com.google.android.material.tabs.TabLayout;
import com.dranebex.ui.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import preferences.AppPreferences;

@SuppressWarnings("unchecked")
public final class OnBoardingBindingImpl extends OnBoardingBinding implements AddressClickListener.BindingClickCallback {

    /**
     * Ids listed here fill slots 5 to 7 of the 8-slot array mapBindings returns; the constructor
     * reads slots 0 to 4 as the other views.
     */
    public static final SparseIntArray idToIndexMap;

    public final AddressClickListener doneListener;

    public final AddressClickListener nextListener;

    public final AddressClickListener previousListener;

    public final AddressClickListener skipListener;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets the mask to 2.
     */
    public long dirtyFlags = -1L;

    static {
        idToIndexMap = new SparseIntArray();
        idToIndexMap.put(R.id.container, 5);
        idToIndexMap.put(com.ixvadex.barista.R.id.on_boarding_view_pager, 6);
        idToIndexMap.put(com.ixvadex.barista.R.id.tab_layout, 7);
    }

    public OnBoardingBindingImpl(DataBindingComponent component, View root) {
        // 8 is the slot count, matching indices 0 to 7 read by the other constructor.
        this(component, root, mapBindings(component, root, 8, null, idToIndexMap));
    }

    private OnBoardingBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // Slot order: 3 next image, 2 previous image, 6 pager, 1 skip button, 7 tab layout, 4 done
        // button; slot 0 is the root ConstraintLayout.
        super(component, root, (ImageView) objects[3], (ImageView) objects[2], (ViewPager2) objects[6], (Button) objects[1], (TabLayout) objects[7], (Button) objects[4]);
        this.nextImage.setTag(null);
        this.previousImage.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.skipButton.setTag(null);
        this.doneButton.setTag(null);
        setRootTag(root);
        // listeners
        doneListener = new AddressClickListener(this, 4);
        // The second argument is the source id handed back to _internalCallbackOnClick: 1 skip, 2
        // previous, 3 next, 4 done.
        previousListener = new AddressClickListener(this, 2);
        nextListener = new AddressClickListener(this, 3);
        skipListener = new AddressClickListener(this, 1);
        // Sets bit 2 so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        OnBoardingActivity activity;
        // Ids other than 1 to 4 fall through and are ignored.
        switch (sourceId) {
            case 1: {
                activity = this.mActivity;
                // A click before setActivity, or after the activity was set to null, does nothing.
                boolean z = activity != null;
                if (z) {
                    // Skip Click: mark onboarding as seen and close
                    AppPreferences.INSTANCE.put(PreferencesEnums.ONBOARDING.getKey(), Boolean.TRUE);
                    activity.finish();
                }
                break;
            }
            case 2: {
                activity = this.mActivity;
                boolean z = activity != null;
                if (z) {
                    // Previous Click
                    OnBoardingBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Moves back only when past the first page, e.g. from page 2 to 1; on page 0
                    // the click is ignored.
                    if (binding.viewPager.getCurrentItem() > 0) {
                        OnBoardingBinding pagerBinding = activity.binding;
                        if (pagerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewPager2 viewPager = pagerBinding.viewPager;
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    }
                }
                break;
            }
            case 3: {
                activity = this.mActivity;
                boolean z = activity != null;
                if (z) {
                    // Next Click
                    OnBoardingBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int currentItem = binding.viewPager.getCurrentItem();
                    // The activity's items must be set before a next click, otherwise this throws.
                    List<OnBoarding> items = activity.items;
                    if (items == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("items");
                        throw null;
                    }
                    // With 3 items the check passes for currentItem 0, 1 and 2, and each asks the
                    // pager for currentItem + 1.
                    if (currentItem <= items.size() - 1) {
                        OnBoardingBinding pagerBinding = activity.binding;
                        if (pagerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewPager2 viewPager = pagerBinding.viewPager;
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                }
                break;
            }
            case 4: {
                activity = this.mActivity;
                @SuppressWarnings("RedundantIfStatement")
                boolean z = activity != null;
                if (z) {
                    // Done Click: mark onboarding as seen and close
                    AppPreferences.INSTANCE.put(PreferencesEnums.ONBOARDING.getKey(), Boolean.TRUE);
                    activity.finish();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change from another thread is handled
        // either in this pass or left set for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 attaches the listeners; bit 1 from setActivity needs no work here because the
        // activity is read from mActivity at click time.
        if ((dirtyFlags & 2) != 0) {
            // Listeners
            this.nextImage.setOnClickListener(this.nextListener);
            this.previousImage.setOnClickListener(this.previousListener);
            this.skipButton.setOnClickListener(this.skipListener);
            this.doneButton.setOnClickListener(this.doneListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including right after setActivity.
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        // requestRebind schedules executeBindings to run later.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void setActivity(OnBoardingActivity activity) {
        mActivity = activity;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        // 1 is the same variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true only for variable id 1; any other id is left unset and reported with false.
        boolean z = true;
        if (1 == variableId) {
            // The cast throws ClassCastException for a value that is not an OnBoardingActivity;
            // null passes and clears the activity.
            setActivity((OnBoardingActivity) value);
        } else {
            z = false;
        }
        return z;
    }
}
