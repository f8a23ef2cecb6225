package app.places.callback;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

/**
 * Both methods are Kotlin suspend functions seen from Java. The Continuation receives the Task,
 * and the Object return may be the suspension marker.
 */
public interface PlacesApi {
    Object fetchPlace(
            FetchPlaceRequest fetchPlaceRequest,
            kotlin.coroutines.Continuation<? super Task<FetchPlaceResponse>> $completion
    );
    Object findAutocompletePredictions(
            FindAutocompletePredictionsRequest findAutocompleteRequest,
            kotlin.coroutines.Continuation<? super Task<FindAutocompletePredictionsResponse>> $completion
    );
}
