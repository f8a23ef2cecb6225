/*
 * Declares address deletion as a Kotlin suspend function called from Java, with the ResponseBean
 * delivered through the Continuation argument.
 */
package app.domain.address;

import com.dravirel.module.domain.model.request.AddressDeleteParam;
import com.dravirel.module.pojos.ResponseBean;

public interface AddressService {

    Object deleteAddress(AddressDeleteParam param, kotlin.coroutines.Continuation<? super ResponseBean> $completion);

}
