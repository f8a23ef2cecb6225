package com.dravirel.module.pojos.services

/** A row of a product's customization list: a group header or one of its options. */
interface IProductCustomizationItem {
    fun getDescription(): String?
    fun getId(): String?
    fun getLabel(): String?
    fun getType(): String
}
