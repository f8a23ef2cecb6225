/*
 * Holds the user profile returned on activation; every field defaults to null except jwtToken,
 * which callers must always supply.
 */
package com.dravirel.module.pojos

data class ActivateUserResponseBean(
    var uid: String? = null,
    var idUser: Int? = null,
    var phoneNumber: String? = null,
    var fullName: String? = null,
    var companyName: String? = null,
    var vatNumber: String? = null,
    var imageUrl: String? = null,
    var email: String? = null,
    var birthdate: String? = null,
    var gender: String? = null,
    var jwtToken: String
) : ResponseBean()
