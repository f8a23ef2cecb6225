// The customer the app describes to the chat: its emails, phones and other attributes.
package com.dranebex.core.models.chat

data class KusPhone(val phone: String?)

data class KusEmail(val email: String?)

data class KusCustomerDescribeAttributes(
    val emails: List<KusEmail> = emptyList(),
    val phones: List<KusPhone> = emptyList(),
    val customAttributes: Map<String, Any?> = emptyMap()
)
