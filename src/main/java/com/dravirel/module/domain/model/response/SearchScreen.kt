/*
 * Groups the search screen's options as mutable Config fields, all defaulted so an empty
 * constructor call works.
 */
package com.dravirel.module.domain.model.response

/**
 * Only lucene passes value = true; the last two leave value unset.
 */
data class SearchScreen(
    var section: Config = Config("Search Screen", "Search Screen"),
    var lucene: Config = Config("Search Screen", "Search Screen", value = true),
    var homeSearchMerchantsOnly: Config = Config("Something"),
    var searchLayoutTypeEnabled: Config = Config("Something")
)
