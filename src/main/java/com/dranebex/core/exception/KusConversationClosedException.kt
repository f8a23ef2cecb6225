package com.dranebex.core.exception

/** A message sent to a conversation that has ended. */
class KusConversationClosedException : Exception("The conversation has ended")
