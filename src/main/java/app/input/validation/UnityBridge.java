/*
 * Forwards a method name and a parameter string through reflection to the Unity player's
 * UnitySendMessage, addressed to a fixed receiving object name. Every failure is swallowed.
 */
package app.input.validation;

import java.lang.reflect.Method;

public final class UnityBridge {

    /**
     * Cached after the first successful lookup; while the class cannot be found the field stays
     * null, so each call repeats the lookup.
     */
    public static Class<?> unityPlayer;

    public static void sendUnityMessage(final String methodName, final String params) {
        try {
            if (unityPlayer == null) {
                unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
            }
            final Method method = unityPlayer.getMethod("UnitySendMessage", String.class,
                    String.class, String.class);
            method.invoke(unityPlayer, "UnityFacebookSDKPlugin", methodName, params);
        } catch (Exception ignored) {
            // Ignored when the Unity player is not available
        }
    }
}
