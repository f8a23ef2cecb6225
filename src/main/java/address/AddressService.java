package address;

import com.dravirel.module.domain.model.request.AddressSaveParam;
import com.dravirel.module.pojos.AddressResponse;

import kotlin.coroutines.Continuation;

public interface AddressService {

    /**
     * The continuation receives the AddressResponse. The return value is either the result or the
     * coroutine suspension marker.
     */
    Object saveAddress(AddressSaveParam params, Continuation<? super AddressResponse> cont);
}
