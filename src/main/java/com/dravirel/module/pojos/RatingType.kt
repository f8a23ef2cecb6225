package com.dravirel.module.pojos

/** How an order or product is rated: thumbs up or down, stars, yes or no, or a comment. */
enum class RatingType { THUMBS, STARS, YES_NO, COMMENT }
