package com.minevex.com.core_dto

/**
 * JSON response model holding only an ID property.
 */
data class GsonId(val id: Long)
