/*
 * Gives each view with an id in feedback_fragment a slot number, lets mapBindings collect the
 * views into an array of that many slots, and passes slots 1 to 13 to BaseFeedbackBinding; slot 0
 * is the root. The layout has no variables or expressions, so the overrides report nothing
 * pending, accept no variable, ignore field changes, and executeBindings does nothing.
 */
package feedback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Binding for feedback_fragment: finds its views by id; it binds no expressions.
 */
public class FeedbackBinding extends BaseFeedbackBinding {

  /**
   * Stays null: the layout includes no other binding layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The numbers are indexes into the bindings array; 0 is the root's, so the views start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.serviceTitleText, 1);
    sViewsWithIds.put(R.id.storeRatingLayout, 2);
    sViewsWithIds.put(R.id.ratingBar, 3);
    sViewsWithIds.put(R.id.thumbsLayout, 4);
    sViewsWithIds.put(R.id.thumbUpButton, 5);
    sViewsWithIds.put(R.id.thumbDownButton, 6);
    sViewsWithIds.put(R.id.predefinedFeedbackRecycler, 7);
    sViewsWithIds.put(R.id.commentEditText, 8);
    sViewsWithIds.put(R.id.productsTitle, 9);
    sViewsWithIds.put(R.id.productsRecycler, 10);
    sViewsWithIds.put(R.id.questionnaireLayout, 11);
    sViewsWithIds.put(R.id.questionnaireRecycler, 12);
    sViewsWithIds.put(R.id.submitButton, 13);
  }

  public FeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: the root plus 13 views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields are watched; each cast must match the view type at its slot, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.willy.ratingbar.ScaleRatingBar) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.Button) bindings[13]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, so a later bind on the same view finds it.
    setRootTag(root);
    // The rebind this schedules has nothing to bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is bound, so no work is ever waiting.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // false tells the caller this layout declares no variable with that id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is watched, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
