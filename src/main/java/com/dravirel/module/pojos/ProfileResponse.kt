/*
 * Mutable holder for a user profile; only uid is non-null.
 */
package com.dravirel.module.pojos

class ProfileResponse(
    var uid: String,
    var fullName: String?,
    var phoneNumber: String?,
    var email: String?,
    var birthDate: String?,
    var gender: String?,
)
