/*
 * Builds the profile_fragment binding by mapping 27 view ids to array slots 1 through 27, letting
 * mapBindings find those views in one walk of the inflated tree, and casting each slot into the
 * matching parent field. After the root's layout tag is cleared and the binding is stored on the
 * root, a rebind is scheduled, but executeBindings is empty because the layout binds no variables
 * or expressions. The class therefore only provides typed, pre-resolved references to the screen's
 * views.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Binding for profile_fragment: finds its views by id; it binds no expressions.
 */
public class ProfileFragmentBindingImpl extends ProfileFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the alphabetical order of the field names and start at 1, because slot 0
    // belongs to the root. For example, R.id.orders goes to slot 13 and is cast as a plain View
    // for the parent's orders field.
    sViewsWithIds.put(R.id.accountInfoLayout, 1);
    sViewsWithIds.put(R.id.addressesLayout, 2);
    sViewsWithIds.put(R.id.contact, 3);
    sViewsWithIds.put(R.id.contactUsLayout, 4);
    sViewsWithIds.put(R.id.deactivate, 5);
    sViewsWithIds.put(R.id.deleteAccount, 6);
    sViewsWithIds.put(R.id.faqCell, 7);
    sViewsWithIds.put(R.id.favoriteLayout, 8);
    sViewsWithIds.put(R.id.language, 9);
    sViewsWithIds.put(R.id.navigationBar, 10);
    sViewsWithIds.put(R.id.notifyMeLayout, 11);
    sViewsWithIds.put(R.id.orderHistory, 12);
    sViewsWithIds.put(R.id.orders, 13);
    sViewsWithIds.put(R.id.ordersRecyclerView, 14);
    sViewsWithIds.put(R.id.paymentsLayout, 15);
    sViewsWithIds.put(R.id.privacyCell, 16);
    sViewsWithIds.put(R.id.promoLayout, 17);
    sViewsWithIds.put(R.id.settingsLayout, 18);
    sViewsWithIds.put(R.id.shareAppLayout, 19);
    sViewsWithIds.put(R.id.speedDial, 20);
    sViewsWithIds.put(R.id.termsCell, 21);
    sViewsWithIds.put(R.id.textViewEmail, 22);
    sViewsWithIds.put(R.id.textViewName, 23);
    sViewsWithIds.put(R.id.viewAll, 24);
    sViewsWithIds.put(R.id.walletAmount, 25);
    sViewsWithIds.put(R.id.walletLayout, 26);
    sViewsWithIds.put(R.id.webViewsLayouts, 27);
  }

  public ProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 slots: the root in slot 0 and the 27 mapped views. The count must be one more than the
    // highest slot number in the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must agree with the view class the layout gives that id, or construction fails
    // with ClassCastException; slots cast to plain View accept any widget.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (com.leinardi.android.speeddial.SpeedDialView) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[27]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules a pass through executeBindings, which does nothing here, and hasPendingBindings
    // reports false either way.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
