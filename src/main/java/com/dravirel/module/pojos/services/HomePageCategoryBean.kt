package com.dravirel.module.pojos.services

/** A section of the home page: the same as a section of the search page. */
typealias HomePageCategoryBean = SearchPageCategoryBean

/** An entry of a search page section: the same as one of the home page. */
typealias SearchPageItemBean = HomePageItemBean
