/*
 * Suspend-style storage contract for stores: each method takes a Continuation and returns Object.
 */
package app.stores.domain;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface StoresLocalSource {

    Object insertStores(
        Store store,
        Continuation<? super Unit> continuation
    );

    Object deleteStores(Continuation<? super Integer> continuation);

}
