/*
 * Finds the five views of fragment_my_payment_methods by id and passes them to the parent
 * binding's fields. mapBindings fills a six-slot array, with the root in slot 0 and each id in the
 * slot the static table gives it. The private constructor then casts each slot in table order. The
 * binding hooks bind nothing, so building the binding is the only work this type does.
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
 * Binding for fragment_my_payment_methods: finds its views by id; it binds no expressions.
 */
public class FragmentMyPaymentMethodsBindingImpl extends FragmentMyPaymentMethodsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addCreditCard, 1);
    sViewsWithIds.put(R.id.paymentMethodNotFoundMessage, 2);
    sViewsWithIds.put(R.id.paymentMethodsList, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
  }

  public FragmentMyPaymentMethodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 6 is the five mapped ids plus the root. It has to exceed the highest slot in the table,
    // which is 5, for the toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentMyPaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    // The root's layout tag has just been cleared. setRootTag then stores this binding on the
    // root, so the binding can be looked up from the view later.
    setRootTag(root);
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
