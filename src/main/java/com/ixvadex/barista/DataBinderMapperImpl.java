/*
 * Maps layout resource ids to generated binding classes for the data binding runtime. A static
 * table turns each known R.layout id into a local index from 1 to 7. getDataBinder uses that index
 * to pick a binding constructor, after checking that the root view's tag names the expected
 * layout. Ids outside the table yield null. collectDependencies lists two further mappers, the
 * base adapters one and the com.dravirel.module one, that the runtime can also consult.
 */
package com.ixvadex.barista;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.databinding.ActivityAuthBindingImpl;
import com.dravirel.module.databinding.ActivityLannotixPaymentGatewayBindingImpl;
import com.dravirel.module.databinding.CvvDialogBindingImpl;
import com.dravirel.module.databinding.FragmentSplashBindingImpl;
import com.dravirel.module.databinding.HomePageBannersItemBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemWhiteBindingImpl;
import com.dravirel.module.databinding.ProfileFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are resource ids and values are the case numbers used in getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here
     * and every real entry must stay above 0. Adding a layout needs both a put here and a matching
     * case below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        layoutIds.put(R.layout.activity_lannotix, 1);
        layoutIds.put(R.layout.base_activity, 2);
        layoutIds.put(R.layout.cvv_dialog, 3);
        layoutIds.put(R.layout.fragment_splash, 4);
        layoutIds.put(R.layout.home_page_banners_item, 5);
        layoutIds.put(R.layout.home_page_block_item_white, 6);
        layoutIds.put(R.layout.profile_fragment, 7);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Returns the base adapters mapper first and then the module mapper; the capacity of 2
        // matches the two adds.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dravirel.module.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an id not in the table this is 0, so the check below fails and the method returns
        // null, leaving the layout to another mapper.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view must carry a tag of the form layout/<name>_0 naming its layout; a view
            // with no tag is rejected with a RuntimeException before any case is tried.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1: {
                    // Case numbers follow the put order above, so case 1 is activity_lannotix. The
                    // tag must equal the exact string, otherwise an IllegalArgumentException
                    // carrying the received tag is thrown.
                    if ("layout/activity_lannotix_0".equals(tag)) {
                        return new ActivityLannotixPaymentGatewayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lannotix is invalid. Received: " + tag);
                }
                case  2: {
                    // base_activity is bound with ActivityAuthBindingImpl, so here the binding
                    // class name does not follow the layout name; keep this pairing if either one
                    // is renamed.
                    if ("layout/base_activity_0".equals(tag)) {
                        return new ActivityAuthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_activity is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/cvv_dialog_0".equals(tag)) {
                        return new CvvDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cvv_dialog is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new FragmentSplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/home_page_banners_item_0".equals(tag)) {
                        return new HomePageBannersItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_page_banners_item is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/home_page_block_item_white_0".equals(tag)) {
                        return new HomePageBlockItemWhiteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_page_block_item_white is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/profile_fragment_0".equals(tag)) {
                        return new ProfileFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the table is consulted, so views[0] below is never
        // read out of range.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Layouts are looked up by their id only.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding here has an observable variable.
        return null;
    }
}
