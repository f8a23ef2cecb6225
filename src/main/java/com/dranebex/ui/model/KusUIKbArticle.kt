package com.dranebex.ui.model

import java.util.Date

/** An article as its screen shows it. */
data class KusUIKbArticle(
    val title: String?,
    val htmlBody: String?,
    val updatedAt: Date?,
    val lang: String?,
    val slug: String?,
    val hash: String?
)
