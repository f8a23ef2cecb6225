package callback;

import android.view.View;

/**
 * The click listener a binding class sets on its views: each click is handed back to the binding
 * with the number of the view it came from.
 */
public final class AddressClickListener implements View.OnClickListener {
    final BindingClickCallback mListener;
    final int mSourceId;

    public AddressClickListener(BindingClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface BindingClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
