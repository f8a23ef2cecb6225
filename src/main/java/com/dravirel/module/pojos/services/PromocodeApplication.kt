package com.dravirel.module.pojos.services

/** What an order's promo code takes its discount from. */
enum class PromocodeApplication { SUBTOTAL, DELIVERY, TOTAL }
