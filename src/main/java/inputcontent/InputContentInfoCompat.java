/*
 * Wraps a content URI, its ClipDescription and a link URI behind InfoImpl. At construction it
 * chooses between a framework InputContentInfo on API 25 and later and a plain field holder before
 * that. Callers use the same getters on either, and only the framework version can request
 * permission or return an object from unwrap.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final InfoImpl impl;

    /**
     * Forwards each getter and requestPermission to the wrapped InputContentInfo, and unwrap
     * returns it. The Object constructor casts and fails at once if given anything else.
     */
    public static final class Api25InfoImpl implements InfoImpl {
        public final InputContentInfo info;

        public Api25InfoImpl(Object obj) {
            this.info = (InputContentInfo) obj;
        }

        public Api25InfoImpl(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.info = new InputContentInfo(uri, clipDescription, uri2);
        }

        @Override
        public final Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public final Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public final Object unwrap() {
            return this.info;
        }

        @Override
        public final void requestPermission() {
            this.info.requestPermission();
        }
    }

    public interface InfoImpl {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        void requestPermission();

        Object unwrap();
    }

    public static final class LegacyInfoImpl implements InfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        /**
         * Stores the three values as given. requestPermission does nothing and unwrap returns
         * null.
         */
        public LegacyInfoImpl(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = uri2;
        }

        @Override
        public final Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public final Object unwrap() {
            return null;
        }

        @Override
        public final void requestPermission() {
        }
    }

    public InputContentInfoCompat(Uri uri, ClipDescription clipDescription, Uri uri2) {
        InfoImpl infoImpl;
        // Picks the implementation by the running SDK: 25 and above wraps a framework object, and
        // lower versions keep the raw fields.
        if (Build.VERSION.SDK_INT >= 25) {
            infoImpl = new Api25InfoImpl(uri, clipDescription, uri2);
        } else {
            infoImpl = new LegacyInfoImpl(uri, clipDescription, uri2);
        }
        this.impl = infoImpl;
    }

    /**
     * Takes a ready implementation as is, so the SDK check above is skipped.
     */
    public InputContentInfoCompat(InfoImpl infoImpl) {
        this.impl = infoImpl;
    }
}
