/*
 * Maps the splash layout's five id'd views into binding slots and wires two of the buttons to the
 * callback fragment. The constructor scans the root once through mapBindings, passes the found
 * views to the parent, attaches click listeners and schedules a first bind. mDirtyFlags is guarded
 * by synchronizing on the binding and records pending work. setCallback ORs in bit 0 and
 * invalidateAll replaces the flags with bit 1. executeBindings clears the flags without touching
 * any view, so hasPendingBindings is true only between a change and the next bind.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import com.ixvadex.barista.R;

/**
 * Binding for fragment_splash. Its one variable, the callback, takes the login button (location
 * asked for the operation, then the login screen) and the browse button (on as a guest).
 */
public class FragmentSplashBindingImpl extends FragmentSplashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns; slot 0 is the root, so the five
        // ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.loginButton, 2);
        sViewsWithIds.put(R.id.browseButton, 3);
        sViewsWithIds.put(R.id.countryButton, 4);
        sViewsWithIds.put(R.id.languageButton, 5);
    }

    public FragmentSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root plus the five id'd views, matching the highest slot 5 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // mCallback is read at click time, not when the listener is attached, so a callback set
        // later still gets the click and a null callback makes the click do nothing; login passes
        // true and browse passes false.
        loginButton.setOnClickListener(v -> { if (mCallback != null) mCallback.requestLocationPermission(true); });
        browseButton.setOnClickListener(v -> { if (mCallback != null) mCallback.requestLocationPermission(false); });
        // Tags the root with this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // The field initializer set every bit; this call narrows the flags to 0x2 and asks for the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a full rebind supersedes a pending callback
                // bit, so the flags end as exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a pending callback change and a full rebind both report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the callback.
        if (1 == variableId) {
            // The cast throws ClassCastException if variable is not a SplashFragment; null passes
            // and clears the callback.
            setCallback((SplashFragment) variable);
            return true;
        }
        // Any other id returns false, so the caller can tell that the layout has no such variable.
        return false;
    }

    @Override
    public void setCallback(@Nullable SplashFragment callback) {
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts, so observers of the binding see
        // the callback change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields and no change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because the callback reaches the buttons through the
            // listeners and there is nothing to push to views.
            mDirtyFlags = 0;
        }
    }
    // bit 0: callback changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
}
