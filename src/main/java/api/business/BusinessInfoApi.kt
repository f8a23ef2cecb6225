/*
 * Declares one suspending call that fetches business information for a user id.
 */
package api.business

import com.dravirel.module.pojos.OnBusinessInformationResponse

interface BusinessInfoApi {
    suspend fun fetchBusinessInfo(userId: String): OnBusinessInformationResponse
}
