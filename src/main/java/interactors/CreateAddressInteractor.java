/*
 * Holds the six use cases an address-creation flow draws on: place lookup, autocomplete
 * predictions, saving, last known location and two geocoding routes. It only stores them. equals,
 * hashCode and toString treat the holder as a value made of those six references, each visited in
 * declaration order.
 */
package interactors;

import com.dravirel.module.domain.address.location.LastLocationUseCase;
import com.dravirel.module.domain.address.location.LocationGeoCodingUseApiUseCase;
import com.dravirel.module.domain.address.location.LocationGeocoderUseCase;
import com.dravirel.module.domain.address.places.FetchPlaceUseCase;
import com.dravirel.module.domain.address.places.FindAutoCompletePredictionsUseCase;
import com.dravirel.module.domain.address.save.SaveAddressUseCase;

public final class CreateAddressInteractor {
    public final FetchPlaceUseCase fetchPlaceUseCase;
    public final FindAutoCompletePredictionsUseCase findAutoCompletePredictionsUseCase;
    public final SaveAddressUseCase saveAddressUseCase;
    public final LastLocationUseCase lastLocationUseCase;
    public final LocationGeocoderUseCase locationGeocoderUseCase;
    public final LocationGeoCodingUseApiUseCase locationGeoCodingUseApiUseCase;
    /**
     * Each argument is stored as given, with no null check; a null use case is tolerated by equals
     * but makes hashCode throw.
     */
    public CreateAddressInteractor(FetchPlaceUseCase fetchPlaceUseCase, FindAutoCompletePredictionsUseCase findAutoCompletePredictionsUseCase, SaveAddressUseCase saveAddressUseCase, LastLocationUseCase lastLocationUseCase, LocationGeocoderUseCase locationGeocoderUseCase, LocationGeoCodingUseApiUseCase locationGeoCodingUseApiUseCase) {
        this.fetchPlaceUseCase = fetchPlaceUseCase;
        this.findAutoCompletePredictionsUseCase = findAutoCompletePredictionsUseCase;
        this.saveAddressUseCase = saveAddressUseCase;
        this.lastLocationUseCase = lastLocationUseCase;
        this.locationGeocoderUseCase = locationGeocoderUseCase;
        this.locationGeoCodingUseApiUseCase = locationGeoCodingUseApiUseCase;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false before any field is read.
        if (!(other instanceof CreateAddressInteractor)) return false;
        CreateAddressInteractor createAddressInteractor = (CreateAddressInteractor)other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on this side's
        // value; comparison stops at the first differing field.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fetchPlaceUseCase, createAddressInteractor.fetchPlaceUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.findAutoCompletePredictionsUseCase, createAddressInteractor.findAutoCompletePredictionsUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.saveAddressUseCase, createAddressInteractor.saveAddressUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastLocationUseCase, createAddressInteractor.lastLocationUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.locationGeocoderUseCase, createAddressInteractor.locationGeocoderUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.locationGeoCodingUseApiUseCase, createAddressInteractor.locationGeoCodingUseApiUseCase)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Hash starts from the first field and folds each later one in as result*31 + hash. For
        // field hashes h1 to h6 that is h1*31^5 + h2*31^4 + ... + h6, wrapping on int overflow.
        int result = this.fetchPlaceUseCase.hashCode();
        result = result * 31 + this.findAutoCompletePredictionsUseCase.hashCode();
        result = result * 31 + this.saveAddressUseCase.hashCode();
        result = result * 31 + this.lastLocationUseCase.hashCode();
        result = result * 31 + this.locationGeocoderUseCase.hashCode();
        result = result * 31 + this.locationGeoCodingUseApiUseCase.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        // Fields are printed in constructor order, so printed values map straight back to the
        // constructor arguments.
        return "CreateAddressInteractor(fetchPlaceUseCase=" + this.fetchPlaceUseCase + ", findAutoCompletePredictionsUseCase=" + this.findAutoCompletePredictionsUseCase + ", saveAddressUseCase=" + this.saveAddressUseCase + ", lastLocationUseCase=" + this.lastLocationUseCase + ", locationGeocoderUseCase=" + this.locationGeocoderUseCase + ", locationGeoCodingUseApiUseCase=" + this.locationGeoCodingUseApiUseCase + ")";
    }
}
