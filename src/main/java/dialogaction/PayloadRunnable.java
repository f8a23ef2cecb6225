/*
 * Runnable that passes its JSON payload and an empty string to PayloadUtils.build, then sends the
 * result.
 */
package dialogaction;

import org.json.JSONObject;

public final class PayloadRunnable implements Runnable {
  public final JSONObject payload;

  public PayloadRunnable(JSONObject payload) {
    this.payload = payload;
  }

  @Override
  public void run() {
    PayloadUtils.send(PayloadUtils.build(payload, ""));
  }
}
