/*
 * Pairs each notification category with the string key it is known by.
 */
package com.dravirel.module.utils

/////////////////orders 20
//////////////////CASHBACK 21

enum class NotficationTypes(val key: String) {
    ORDERS("20"), DRAVIREL ("5"), CASHBACK("21"),
}
