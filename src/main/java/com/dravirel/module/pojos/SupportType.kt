package com.dravirel.module.pojos

/** How an unverified user reaches support. */
enum class SupportType { FRESHCHAT, EMAIL, DRANEBEX, PHONE, WHATSAPP }
