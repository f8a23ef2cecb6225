/*
 * On class load, reads three system properties and fetches a logger named after the class, keeping
 * none of the results.
 */
package app.auth;

import java.util.logging.Logger;

public final class RuntimeInfo {
    static {
        System.getProperty("java.specification.version");
        System.getProperty("com.google.appengine.runtime.version");
        System.getProperty("org.eclipse.jetty.util.log.class");
        Logger.getLogger(RuntimeInfo.class.getName());
    }
}
