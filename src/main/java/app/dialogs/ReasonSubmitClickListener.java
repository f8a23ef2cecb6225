/*
 * Click handler for the cancel-order confirm action. It passes the typed reason to the listener
 * when the field is not empty, and otherwise shows a hint asking for a reason.
 */
package app.dialogs;

import android.view.View;
import android.widget.EditText;

import app.home.blocks.ThrottledClickListener;

import com.dravirel.module.utils.Utilities;
import com.ixvadex.barista.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReasonSubmitClickListener extends ThrottledClickListener {
  public final CancelOrderDialog dialog;
  public final CancelOrderDialog.ReasonSubmitListener listener;

  public ReasonSubmitClickListener(CancelOrderDialog dialog, CancelOrderDialog.ReasonSubmitListener listener) {
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override
  public final void onThrottledClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    EditText reasonInput = dialog.reasonInput;
    Intrinsics.checkNotNull(reasonInput);
    // Whitespace counts as a reason because the text is not trimmed. The dialog is not closed here
    // in either case.
    boolean hasReason = reasonInput.getText().toString().length() > 0;

    if (hasReason) {
      EditText input = dialog.reasonInput;
      Intrinsics.checkNotNull(input);
      listener.onSubmit(input.getText().toString());
    } else {
      Utilities.showMessage(dialog.getContext().getString(R.string.hint_enter_reason));
    }
  }
}
