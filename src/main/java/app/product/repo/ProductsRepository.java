package app.product.repo;

import coroutines.Continuation;

import core.Unit;

public interface ProductsRepository {

    /**
     * Coroutine-style methods: the result is delivered through the continuation.
     */
    Object saveProduct(Products product, Continuation<? super Unit> cont);

    Object countProducts(Continuation<? super Integer> cont);
}
