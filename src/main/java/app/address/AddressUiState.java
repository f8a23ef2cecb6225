package app.address;

import android.location.Address;

import com.dravirel.module.core.domain.ErrorType;
import com.dravirel.module.domain.model.GeoCodingDomainModel;
import com.dravirel.module.pojos.FetchLocationAddress;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.ui.component.DialogState;
import app.ui.state3.ProgressState;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed-style set of screen states for the address flow. The no-field states are singletons with
 * no equals override, so they compare by identity: always use INSTANCE rather than creating new
 * ones.
 */
public abstract class AddressUiState {
    public static final class Idle extends AddressUiState {
        public static final Idle INSTANCE = new Idle();
    }
    public static final class Empty extends AddressUiState {
        public static final Empty INSTANCE = new Empty();
    }
    public static final class Cleared extends AddressUiState {
        public static final Cleared INSTANCE = new Cleared();
    }
    public static final class Dismissed extends AddressUiState {
        public static final Dismissed INSTANCE = new Dismissed();
    }
    public static final class Retry extends AddressUiState {
        public static final Retry INSTANCE = new Retry();
    }
    public static final class Reset extends AddressUiState {
        public static final Reset INSTANCE = new Reset();
    }
    /**
     * Equality and hash depend only on data. Its toString label is "LocationGeoCodingApi", not the
     * class name, so logs show that label.
     */
    public static final class GeoCodingResult extends AddressUiState {
        public final GeoCodingDomainModel data;

        public GeoCodingResult(GeoCodingDomainModel data) {
            this.data = data;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GeoCodingResult)) return false;

            GeoCodingResult another = (GeoCodingResult) o;
            if (!Intrinsics.areEqual(this.data, another.data)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return data.hashCode();
        }

        @Override
        public String toString() {
            return "LocationGeoCodingApi(data=" +
                    data +
                    ")";
        }

    }
    /**
     * The type field is compared with !=, i.e. by reference, while uiComponent goes through
     * NullChecks.areEqual. Example hash: uiComponent hash 2 and type hash 5 give 2*31+5 = 67.
     */
    public final static class ErrorState extends AddressUiState {
        public final DialogState uiComponent;
        public final ErrorType type;

        public ErrorState(DialogState uiComponent, ErrorType type) {
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            Intrinsics.checkNotNullParameter(type, "type");
            this.uiComponent = uiComponent;
            this.type = type;
        }

        @Override
        public String toString() {
            return "Error(uiComponent=" + uiComponent + ", type=" + type +
                    ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ErrorState)) return false;

            ErrorState errorState = (ErrorState) o;
            if (!Intrinsics.areEqual(this.uiComponent, errorState.uiComponent)) return false;
            if (this.type != errorState.type) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return (uiComponent.hashCode()) * 31 + type.hashCode();
        }

    }
    /**
     * The list is stored as passed, not copied. Changing it later changes this state's equality
     * and hash. Logged as "FetchLocationUiState".
     */
    public final static class FetchLocation extends AddressUiState {
        public final List<FetchLocationAddress> data;

        public FetchLocation(List<FetchLocationAddress> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FetchLocation)) return false;

            FetchLocation another = (FetchLocation) o;
            if (!Intrinsics.areEqual(this.data, another.data)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return data.hashCode();
        }

        @Override
        public String toString() {
            return "FetchLocationUiState(data=" +
                    data +
                    ")";
        }
    }
    public final static class LoadingState extends AddressUiState {
        public final ProgressState progressBarState;

        public LoadingState(ProgressState progressBarState) {
            Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
            this.progressBarState = progressBarState;
        }

        @Override
        public String toString() {
            return "Loading(progressBarState=" + progressBarState +
                    ")";
        }

        /**
         * The no-argument form means loading with the progress bar hidden.
         */
        public LoadingState(){
            this(ProgressState.Hidden.INSTANCE);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LoadingState)) return false;

            LoadingState loadingState = (LoadingState) o;
            if (!Intrinsics.areEqual(this.progressBarState, loadingState.progressBarState))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            return progressBarState.hashCode();
        }

    }
    /**
     * Only latLng is required; pair may be null. A null pair hashes as 0, so the hash is then
     * latLng.hashCode()*31.
     */
    public final static class GeoCodeLocation extends AddressUiState {
        public final LatLng latLng;
        public final Pair<Address, String> pair;

        public GeoCodeLocation(LatLng latLng, Pair<? extends Address, String> pair) {
            Intrinsics.checkNotNullParameter(latLng, "latLng");
            this.latLng = latLng;
            // Unchecked cast that drops the wildcard so the field has one fixed type. kotlin.Pair
            // is immutable, so the field is only ever read through it.
            this.pair = (Pair<Address, String>) pair;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GeoCodeLocation)) return false;

            GeoCodeLocation another = (GeoCodeLocation) o;
            if (!Intrinsics.areEqual(this.latLng, another.latLng)) return false;
            if (!Intrinsics.areEqual(this.pair, another.pair)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return latLng.hashCode() * 31 + (pair == null ? 0 : pair.hashCode());
        }

        @Override
        public String toString() {
            return "AndroidGeoCodeLocationUiSate(latLng=" + latLng + ", pair=" + pair +
                    ")";
        }
    }

}
