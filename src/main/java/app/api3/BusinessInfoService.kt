package app.api3

import com.dravirel.module.pojos.OnBusinessInformationResponse
import dz.f_2
import dz.s_2

interface BusinessInfoService{
    /**
     * The {uid} in the path and the string on the uid parameter must stay identical, or the value
     * is not filled in.
     */
    @f_2("businessInfo/{uid}")
    suspend fun getBusinessInfo(@s_2("uid") uid:String): OnBusinessInformationResponse
}
