package com.dravirel.module.pojos

// Обратная связь с клиентом
class FeedbackDtoItem(var id: String, var label: String, var imageUrl: String?)
