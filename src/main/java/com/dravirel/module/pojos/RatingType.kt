package com.dravirel.module.pojos

/** How an order or product is rated: thumbs up or down, or stars. */
enum class RatingType { THUMBS, STARS }
