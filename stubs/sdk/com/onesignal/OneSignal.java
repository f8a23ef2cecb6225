// Stand-in for the OneSignal push SDK (4.6.3 needs artifacts the registry does not serve): keeps
// what the app sets. Written in Java so that, as with the real SDK, Kotlin callers may take the
// callbacks' arguments as nullable or not.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public static final class ExternalIdError {
        public final String message;

        public ExternalIdError(String message) {
            this.message = message;
        }
    }

    public static final class EmailUpdateError {
    }

    public static final class OSSMSUpdateError {
    }

    public interface OSExternalUserIdUpdateCompletionHandler {
        void onSuccess(JSONObject results);

        void onFailure(ExternalIdError error);
    }

    public interface EmailUpdateHandler {
        void onSuccess();

        void onFailure(EmailUpdateError error);
    }

    public interface OSSMSUpdateHandler {
        void onSuccess(JSONObject result);

        void onFailure(OSSMSUpdateError error);
    }

    public static String appId;
    public static String externalUserId;
    public static String language;
    public static String email;
    public static String smsNumber;
    public static final JSONObject tags = new JSONObject();
    public static boolean requiresUserPrivacyConsent = true;

    private OneSignal() {
    }

    /**
     * The context is ignored in this stub, while OneSignal's own call starts the SDK with it.
     */
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setRequiresUserPrivacyConsent(boolean required) {
        requiresUserPrivacyConsent = required;
    }

    /** Names this device's user; the answer says push took it, as OneSignal's does. */
    public static void setExternalUserId(String id, String authHash, OSExternalUserIdUpdateCompletionHandler handler) {
        // The handler is answered at once and always with success, with no server round trip as
        // OneSignal makes before calling back.
        externalUserId = id;
        if (handler != null) {
            try {
                handler.onSuccess(new JSONObject().put("push", new JSONObject().put("success", true)));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void setEmail(String address, String authHash, EmailUpdateHandler handler) {
        email = address;
        if (handler != null) handler.onSuccess();
    }

    public static void setSMSNumber(String number, String authHash, OSSMSUpdateHandler handler) {
        smsNumber = number;
        if (handler != null) handler.onSuccess(new JSONObject());
    }

    /** Adds the given tags to the device's. */
    public static void sendTags(JSONObject values, Object handler) throws JSONException {
        // The handler is never called here, unlike OneSignal, which reports the outcome to it.
        java.util.Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            tags.put(key, values.get(key));
        }
    }

    public static void setLanguage(String value, Object handler) {
        // The handler is ignored, whereas OneSignal calls it back.
        language = value;
    }

    public static void onesignalLog(LOG_LEVEL level, String message) {
        Log.println(level.compareTo(LOG_LEVEL.ERROR) <= 0 ? Log.ERROR : Log.VERBOSE, "OneSignal", message);
    }
}
