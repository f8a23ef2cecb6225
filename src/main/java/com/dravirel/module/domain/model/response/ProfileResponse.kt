/*
 * Profile data carried as a ResponseBean subclass, so it fits wherever that base type is expected.
 */
package com.dravirel.module.domain.model.response

import com.dravirel.module.pojos.ResponseBean

/**
 * Only uid is non-null; every other field may be null.
 */
class ProfileResponse(var uid: String,
                      var fullName: String?,
                      var phoneNumber:String?,
                      var email:String?,
                      var birthDate:String?,
                      var gender:String?): ResponseBean()
