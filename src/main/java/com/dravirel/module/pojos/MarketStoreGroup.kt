package com.dravirel.module.pojos

/** A named group of stores the server sends with the catalogue; the app keeps them by id. */
class MarketStoreGroup
