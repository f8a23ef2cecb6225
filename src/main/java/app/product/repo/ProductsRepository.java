/*
 * Coroutine-style contract: insert one product, and delete all products, with the Integer result
 * delivered through the continuation.
 */
package app.product.repo;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface ProductsRepository {

    Object insertProducts(Products product, Continuation<? super Unit> cont);

    Object deleteProducts(Continuation<? super Integer> cont);
}
