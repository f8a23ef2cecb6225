/*
 * Dialog click listener with an empty onClick, so every click on it is ignored.
 */
package dialogaction;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // NoOp
  }
}
