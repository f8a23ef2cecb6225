/*
 * Base type for the filters screen layout binding. It holds twelve views passed in by the subclass
 * and three variables: a services model, a callback fragment and the list of selected cuisines.
 * Each variable has a getter here and an abstract setter. The class offers only the two inflate
 * methods and no static bind(View), so a binding can be obtained only by inflating
 * fragment_filters.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Typed access to fragment_filters: the views and variables that FragmentFiltersBindingImpl binds.
 */
public abstract class FragmentFiltersBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutBottomBar;

  @NonNull
  public final android.widget.LinearLayout layoutCost;

  @NonNull
  public final android.widget.LinearLayout layoutCuisines;

  @NonNull
  public final android.widget.LinearLayout layoutRating;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewCuisines;

  @NonNull
  public final android.widget.RelativeLayout skipLayout;

  @NonNull
  public final android.widget.RelativeLayout submitLayout;

  @NonNull
  public final android.widget.TextView textViewCost;

  @NonNull
  public final android.widget.TextView textViewCuisines;

  @NonNull
  public final android.widget.RelativeLayout titleLayout;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Null until setModel stores a model. This class never assigns it.
   */
  @Nullable
  protected com.dravirel.module.ui.model.ServicesModel mModel;

  /**
   * Null until setCallback stores a fragment.
   */
  @Nullable
  protected com.dravirel.module.presentation.filters_cuisines.FiltersFragment mCallback;

  /**
   * getSelectedCuisinesList returns this field itself, so a caller that changes the list changes
   * the list the binding holds.
   */
  @Nullable
  protected java.util.List<com.dravirel.module.pojos.Cuisine> mSelectedCuisinesList;

  /**
   * The arguments are assigned once, in this order, to the final view fields.
   */
  protected FragmentFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutBottomBar, android.widget.LinearLayout layoutCost, android.widget.LinearLayout layoutCuisines, android.widget.LinearLayout layoutRating, android.view.View line, androidx.recyclerview.widget.RecyclerView recyclerViewCuisines, android.widget.RelativeLayout skipLayout, android.widget.RelativeLayout submitLayout, android.widget.TextView textViewCost, android.widget.TextView textViewCuisines, android.widget.RelativeLayout titleLayout, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomBar = layoutBottomBar;
    this.layoutCost = layoutCost;
    this.layoutCuisines = layoutCuisines;
    this.layoutRating = layoutRating;
    this.line = line;
    this.recyclerViewCuisines = recyclerViewCuisines;
    this.skipLayout = skipLayout;
    this.submitLayout = submitLayout;
    this.textViewCost = textViewCost;
    this.textViewCuisines = textViewCuisines;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  /**
   * Returns null if no model has been stored.
   */
  @Nullable
  public com.dravirel.module.ui.model.ServicesModel getModel() {
    return mModel;
  }

  /**
   * Implementations decide whether storing a model updates any view.
   */
  public abstract void setModel(@Nullable com.dravirel.module.ui.model.ServicesModel Model);

  @Nullable
  public com.dravirel.module.presentation.filters_cuisines.FiltersFragment getCallback() {
    return mCallback;
  }

  /**
   * The stored fragment becomes what getCallback returns.
   */
  public abstract void setCallback(@Nullable com.dravirel.module.presentation.filters_cuisines.FiltersFragment Callback);

  @Nullable
  public java.util.List<com.dravirel.module.pojos.Cuisine> getSelectedCuisinesList() {
    return mSelectedCuisinesList;
  }

  /**
   * May receive null, which getSelectedCuisinesList then returns.
   */
  public abstract void setSelectedCuisinesList(@Nullable java.util.List<com.dravirel.module.pojos.Cuisine> selectedCuisinesList);

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the only way this class provides to create the binding, since there is no bind(View)
    // for an already inflated view.
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }
}
