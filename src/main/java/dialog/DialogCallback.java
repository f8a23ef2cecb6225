/*
 * Interface with two void, no-argument callbacks, onAction and onDismiss, for implementers to
 * supply.
 */
package dialog;

public interface DialogCallback {
  void onAction();

  void onDismiss();
}
