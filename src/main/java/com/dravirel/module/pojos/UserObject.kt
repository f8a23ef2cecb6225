/*
 * Serializable user record of phone number, uid, image URL and full name, all nullable.
 */
package com.dravirel.module.pojos

import java.io.Serializable

data class UserObject(var phoneNumber: String?,
                      var uid: String?,
                      var imageUrl: String?,
                      var fullName: String?) : Serializable {

    /**
     * Prints all four fields in quotes; a null field shows as the text null.
     */
    override fun toString(): String {
        return "UserObject{phoneNumber='$phoneNumber', uid='$uid', imageUrl='$imageUrl', fullName='$fullName'}"
    }
}
