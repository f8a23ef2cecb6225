/*
 * Declares the chat server's calls as Retrofit suspend functions, and the bodies some of them
 * post. KusServiceLocator builds the client with Moshi and an interceptor that adds the saved
 * customer's header. Providers wrap every call in kusCall, so a failed request reaches them as a
 * KusResult.Error value instead of a thrown exception. describeCustomer must run first: it returns
 * the tracking token that the conversation calls carry.
 */
package com.dranebex.core.network

import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusSchedule
import com.dranebex.core.models.chat.KusAssistant
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.repository.KusTrackingToken
import com.dranebex.core.models.kb.KusArticleFeedback
import com.dranebex.core.models.kb.KusArticleFeedbackPatchBody
import com.dranebex.core.models.kb.KusArticleFeedbackPostBody
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The chat server's calls, relative to the organisation's API address. */
internal interface KusApi {
    /**
     * A null brandId makes Retrofit leave the brand parameter out, so the server answers with its
     * default brand's settings.
     */
    @GET("chat/settings")
    suspend fun chatSettings(@Query("brand") brandId: String?): KusChatSetting

    /**
     * Called only when the app overrides the assistant; its result is handed back and not stored.
     */
    @GET("chat/assistants/{id}")
    suspend fun assistant(@Path("id") assistantId: String): KusAssistant

    /**
     * KusChatProvider.isChatAvailable fetches this again on each check whenever the options name a
     * schedule.
     */
    @GET("chat/schedules/{id}")
    suspend fun schedule(@Path("id") scheduleId: String): KusSchedule

    /**
     * The returned token is saved by the provider; the interceptor reads its id into
     * X-Dranebex-Customer on every later request.
     */
    @POST("chat/customers")
    suspend fun describeCustomer(@Body attributes: KusCustomerDescribeAttributes): KusTrackingToken

    /**
     * Takes no customer argument, so the list depends on the header the interceptor adds.
     */
    @GET("chat/conversations")
    suspend fun conversations(): List<KusConversation>

    @GET("chat/conversations/{id}")
    suspend fun conversation(@Path("id") conversationId: String): KusConversation

    /**
     * Creates the conversation and posts its first message in one call.
     */
    @POST("chat/conversations")
    suspend fun createConversation(@Body message: KusMessageBody): KusConversation

    @GET("chat/conversations/{id}/messages")
    suspend fun messages(@Path("id") conversationId: String): List<KusChatMessage>

    /**
     * The provider turns an HTTP 409 from this call into KusConversationClosedException.
     */
    @POST("chat/conversations/{id}/messages")
    suspend fun sendMessage(@Path("id") conversationId: String, @Body message: KusMessageBody): KusChatMessage

    /**
     * The returned conversation may carry a satisfaction, which the provider appends to the shown
     * messages.
     */
    @POST("chat/conversations/{id}/end")
    suspend fun endConversation(@Path("id") conversationId: String): KusConversation

    @POST("chat/conversations/{id}/read")
    suspend fun markRead(@Path("id") conversationId: String): KusConversation

    /**
     * status is the enum's name, for example "CUST_TYPING_STARTED".
     */
    @POST("chat/conversations/{id}/typing")
    suspend fun sendTyping(@Path("id") conversationId: String, @Query("status") status: String): KusConversation

    /**
     * The body is posted as JSON of the form {"rating": 4}.
     */
    @POST("chat/satisfactions/{id}/rating")
    suspend fun rateSatisfaction(@Path("id") satisfactionId: String, @Body rating: KusRatingBody): KusSatisfaction

    @POST("chat/satisfactions/{id}/form")
    suspend fun answerSatisfaction(@Path("id") satisfactionId: String, @Body answers: KusSatisfactionNetworkPostBody): KusSatisfaction

    @GET("kb/settings")
    suspend fun kbSettings(): KusKnowledgeBaseConfig

    @GET("kb/categories/{id}")
    suspend fun category(@Path("id") categoryId: String, @Query("lang") lang: String): KusKbCategory

    /**
     * A null knowledgeBaseId is left out of the query.
     */
    @GET("kb/articles/{id}")
    suspend fun article(@Path("id") articleId: String, @Query("lang") lang: String, @Query("knowledgeBaseId") knowledgeBaseId: String?): KusKbArticle

    @GET("kb/search")
    suspend fun searchArticles(@Query("term") term: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("lang") lang: String): List<KusKbArticle>

    /**
     * The returned feedback id is the feedbackId that updateFeedback later patches.
     */
    @POST("kb/articles/{id}/feedback")
    suspend fun submitFeedback(@Path("id") articleId: String, @Body body: KusArticleFeedbackPostBody, @Query("lang") lang: String?): KusArticleFeedback

    @PATCH("kb/articles/{id}/feedback/{feedbackId}")
    suspend fun updateFeedback(@Path("id") articleId: String, @Path("feedbackId") feedbackId: String, @Body body: KusArticleFeedbackPatchBody, @Query("lang") lang: String?): KusArticleFeedback
}

/** A message the customer sends: its text, and the reply or help articles it answers. */
internal data class KusMessageBody(val body: String?, val action: String? = null, val articles: List<String>? = null)

/**
 * Wraps the rating so it is sent as a JSON object rather than a bare number.
 */
internal data class KusRatingBody(val rating: Int)

/** Runs a call and gives its answer, or the exception that stopped it. */
internal suspend fun <T> kusCall(call: suspend () -> T): com.dranebex.core.models.KusResult<T> = try {
    /**
     * Any Exception thrown by the call, including HttpException for non-2xx answers, falls through
     * to Error.
     */
    com.dranebex.core.models.KusResult.Success(call())
} catch (e: Exception) {
    com.dranebex.core.models.KusResult.Error(e)
}
