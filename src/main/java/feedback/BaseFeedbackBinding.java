/*
 * Holds the feedback_fragment views that have ids, as final fields, and offers static inflate and
 * bind entries that create a binding for that layout through data binding's default component. The
 * constructor only stores the views it is given; FeedbackBinding finds them in the layout and
 * passes them in. Callers get an instance from inflate or bind, not from the constructor.
 */
package feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Typed access to feedback_fragment: the views its screen reads.
 */
public abstract class BaseFeedbackBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned, so it stays the view
   * found when the binding was created.
   */
  @NonNull
  public final android.widget.TextView serviceTitleText;

  @NonNull
  public final android.widget.LinearLayout storeRatingLayout;

  @NonNull
  public final com.willy.ratingbar.ScaleRatingBar ratingBar;

  @NonNull
  public final android.widget.LinearLayout thumbsLayout;

  @NonNull
  public final android.widget.ImageView thumbUpButton;

  @NonNull
  public final android.widget.ImageView thumbDownButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView predefinedFeedbackRecycler;

  @NonNull
  public final android.widget.EditText commentEditText;

  @NonNull
  public final android.widget.TextView productsTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productsRecycler;

  @NonNull
  public final android.widget.LinearLayout questionnaireLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView questionnaireRecycler;

  @NonNull
  public final android.widget.Button submitButton;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views come in the
   * same order as the fields and are stored as given.
   */
  protected BaseFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView serviceTitleText, android.widget.LinearLayout storeRatingLayout, com.willy.ratingbar.ScaleRatingBar ratingBar, android.widget.LinearLayout thumbsLayout, android.widget.ImageView thumbUpButton, android.widget.ImageView thumbDownButton, androidx.recyclerview.widget.RecyclerView predefinedFeedbackRecycler, android.widget.EditText commentEditText, android.widget.TextView productsTitle, androidx.recyclerview.widget.RecyclerView productsRecycler, android.widget.LinearLayout questionnaireLayout, androidx.recyclerview.widget.RecyclerView questionnaireRecycler, android.widget.Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceTitleText = serviceTitleText;
    this.storeRatingLayout = storeRatingLayout;
    this.ratingBar = ratingBar;
    this.thumbsLayout = thumbsLayout;
    this.thumbUpButton = thumbUpButton;
    this.thumbDownButton = thumbDownButton;
    this.predefinedFeedbackRecycler = predefinedFeedbackRecycler;
    this.commentEditText = commentEditText;
    this.productsTitle = productsTitle;
    this.productsRecycler = productsRecycler;
    this.questionnaireLayout = questionnaireLayout;
    this.questionnaireRecycler = questionnaireRecycler;
    this.submitButton = submitButton;
  }

  @NonNull
  public static BaseFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates feedback_fragment and builds the binding class registered for that
    // layout; with attachToRoot false, root only supplies the root's layout params and the caller
    // adds the view.
    return ViewDataBinding.<BaseFeedbackBinding>inflateInternal(inflater, R.layout.feedback_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in XML are not applied, and the caller
    // has to add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFeedbackBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated; the cast holds only if that view is the root of
    // feedback_fragment.
    return (BaseFeedbackBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.feedback_fragment);
  }
}
