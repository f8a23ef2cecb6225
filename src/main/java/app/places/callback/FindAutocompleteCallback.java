/*
 * Turns autocomplete predictions into a list of search result items and sends it as a Success on
 * the emitter. A null or empty prediction list becomes a generic retry Failure instead. Exceptions
 * go through the use case's error handler. The finally block always sends a Loading value with
 * hidden progress after the outcome.
 */
package app.places.callback;

import timber.log.Timber;

import app.ui.component.DialogState;
import app.ui.state3.ProgressState;
import app.ui.state3.UiResult;

import com.dravirel.module.core.domain.ErrorType;
import com.dravirel.module.domain.address.places.FindAutoCompletePredictionsUseCase;
import com.dravirel.module.ui.lists.items.SearchResultItem;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.ixvadex.barista.R;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

public final class FindAutocompleteCallback implements OnSuccessListener<FindAutocompletePredictionsResponse> {
    /**
     * Receives the Success, Failure or error-handler result, then the closing Loading value, in
     * that order.
     */
    public final ProducerScope<UiResult<List<SearchResultItem>>> emitter;
    public final FindAutoCompletePredictionsUseCase findAutocompleteUseCase;

    public FindAutocompleteCallback(
            ProducerScope<UiResult<List<SearchResultItem>>> emitter,
            FindAutoCompletePredictionsUseCase findAutocompleteUseCase
    ) {
        this.emitter = emitter;
        this.findAutocompleteUseCase = findAutocompleteUseCase;
    }

    @Override
    public void onSuccess(FindAutocompletePredictionsResponse response) {
        try {
            Timber.Forest logger = Timber.Forest;
            logger.tag("FindAutoCompletePredictionsUseCase");
            logger.d(response.toString());
            // Null and empty prediction lists are treated alike. Either one gives the Failure
            // branch, not an empty Success list.
            if (null != response.getAutocompletePredictions() && !response.getAutocompletePredictions().isEmpty()) {
                List<SearchResultItem> mDataSet = new ArrayList<>();
                // One item per prediction, in response order. Three predictions give a three-item
                // list.
                for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                    SearchResultItem searchResultItem = new SearchResultItem();
                    // A null style argument returns the text with no styling spans, so toString
                    // gives plain text for the label and description.
                    searchResultItem.label = prediction.getPrimaryText(null).toString();
                    searchResultItem.description = prediction.getSecondaryText(null).toString();
                    searchResultItem.icon = R.drawable.google_icon;
                    // The raw prediction stays on the item, and type marks its source as "GOOGLE",
                    // so later code can act on the chosen result.
                    searchResultItem.data = prediction;
                    searchResultItem.type = "GOOGLE";
                    mDataSet.add(searchResultItem);
                }
                emitter.offer(new UiResult.Success<>(mDataSet));
            } else {
                emitter.offer(
                        new UiResult.Failure<>(
                                new DialogState.IntNone(R.string.please_try_again),
                                ErrorType.UNKNOWN
                        )
                );
            }
        } catch (Exception ex) {
            // Also catches failures thrown while building items, so a partly built list is never
            // sent.
            emitter.offer(findAutocompleteUseCase.errorHandler.mapException(ex));
        } finally {
            emitter.offer(new UiResult.Loading<List<SearchResultItem>>(ProgressState.Hidden.INSTANCE));
        }
    }
}
