package com.dravirel.module.pojos

/** The country of an address that the server resolved from a point. */
class Country
