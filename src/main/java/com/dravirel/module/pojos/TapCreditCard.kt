/*
 * Card record whose six fields, expiry month and year included, are all nullable strings.
 */
package com.dravirel.module.pojos

data class TapCreditCard (var id: String?,

                          var name: String?,

                          var brandName: String?,

                          var cardBin: String?,

                          var expiryMonth: String?,

                          var expiryYear: String?)
