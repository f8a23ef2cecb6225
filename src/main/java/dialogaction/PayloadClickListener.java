/*
 * Dialog click listener that keeps a JSON payload and sends it through PayloadUtils on each click.
 */
package dialogaction;

import android.content.DialogInterface;

import org.json.JSONObject;

public final class PayloadClickListener implements DialogInterface.OnClickListener {
  public final JSONObject payload;

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog and button index are ignored, so every button wired here sends the same built
    // payload.
    PayloadUtils.send(PayloadUtils.build(payload, ""));
  }

  public PayloadClickListener(JSONObject payload) {
    this.payload = payload;
  }
}
