/*
 * On a REST error, hides the shared loader and signals the owning loader's callback, if one is
 * set; the error resource itself is not passed on.
 */
package app.core;

import com.dravirel.module.api.Rest;
import com.dravirel.module.pojos.response.ErrorResource;
import com.dravirel.module.utils.Utilities;

import services.ServicesLoader;

public final class RestErrorHandler implements Rest.GenericResponse
{
    public final ServicesLoader owner;

    @Override
    public final void onError(ErrorResource errorResource)
    {
        Utilities.hideLoader();
        ServicesLoader.LoadCallback<Object> callback = owner.getCallback();
        if ((callback) != null) {
            callback.onError();
        }
    }

    public RestErrorHandler(ServicesLoader contentLoader) {
        owner = contentLoader;
    }
}
