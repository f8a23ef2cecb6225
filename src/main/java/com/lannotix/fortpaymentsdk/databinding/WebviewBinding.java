/*
 * Binds the webview layout, which has a LinearLayout root and one required WebView child. The
 * binding can be created by inflating the layout, optionally attaching it to a parent, or from a
 * view that is already inflated. Every path ends in bind, which fails with the missing view's
 * resource name.
 */
package com.lannotix.fortpaymentsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lannotix.fortpaymentsdk.R;

import androidx.viewbinding.ViewBindings;
public final class WebviewBinding {
    private final LinearLayout rootView;

    public final WebView webView;

    private WebviewBinding(LinearLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added manually so that bind gets the layout root
        // rather than the parent. A true attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebviewBinding bind(View rootView) {
        // Looks up the required child view; if it is missing it is reported by its resource name.
        int id;
        missingId: {
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Casting the root to LinearLayout happens only after the WebView is found, and a
            // different root type throws ClassCastException.
            return new WebviewBinding((LinearLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
