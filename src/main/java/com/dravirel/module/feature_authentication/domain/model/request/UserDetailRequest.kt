/*
 * Collects mutable, serializable user details, each defaulting to the current UserInfo or
 * ServicesModel value at construction, with isPhoneVerified preset to true.
 */
package com.dravirel.module.feature_authentication.domain.model.request

import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.ServicesModel
import java.io.Serializable

data class UserDetailRequest(
    var doubleOptIn: Boolean = UserInfo.doubleOptIn,
    var email: String = UserInfo.email,
    var fullName: String = UserInfo.name,
    var phoneNumber: String = UserInfo.phone,
    var isPhoneVerified: Boolean = true,
    var locale: String = ServicesModel.instance().defaultLocale.language
) : Serializable
