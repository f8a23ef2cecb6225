/*
 * Holds three values in untyped final fields, filled either with a configuration repository,
 * services model and network error handler, or with two strings and a JSON object.
 */
package app.settings;

import com.dravirel.module.core.domain.NetworkExceptionHandling;
import com.dravirel.module.ui.model.ServicesModel;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ServiceConfig {

    public final Object configurationRepo;

    public final Object servicesModel;

    public final Object networkExceptionHandling;

    public ServiceConfig(ConfigurationRepository configurationRepo, ServicesModel servicesModel, NetworkExceptionHandling networkExceptionHandling){
        // Only the repository is null-checked, so the services model and error handler may arrive
        // as null.
        Intrinsics.checkNotNullParameter(configurationRepo, "configurationRepo");
        this.configurationRepo = configurationRepo;
        this.servicesModel = servicesModel;
        this.networkExceptionHandling = networkExceptionHandling;
    }

    // Stores the string/JSON values in the same three fields.
    public ServiceConfig(String text, JSONObject json, String otherText) {
        this.configurationRepo = text;
        this.servicesModel = json;
        this.networkExceptionHandling = otherText;
    }
}
