package app.core;

import com.dravirel.module.api.Rest;
import com.dravirel.module.pojos.response.ErrorResource;
import com.dravirel.module.utils.Utilities;

public final class RestErrorHandler implements Rest.GenericResponse
{
    public final ContentLoader owner;

    @Override
    public final void onError(ErrorResource errorResource)
    {
        // Loading is hidden on every error; without a callback nothing else happens.
        Utilities.hideLoader();
        ContentLoader.LoadCallback<Object> callback = owner.callback;
        if ((callback) != null) {
            callback.onError();
        }
    }

    public RestErrorHandler(ContentLoader contentLoader) {
        owner = contentLoader;
    }
}
