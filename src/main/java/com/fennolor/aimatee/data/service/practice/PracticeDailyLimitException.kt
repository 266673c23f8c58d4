package com.fennolor.aimatee.data.service.practice

/** A 429 with the `practice_daily_limit` body: the day's practice cap is used up until [resetAtMillis]. */
class PracticeDailyLimitException(
    message: String,
    val used: Int = 0,
    val cap: Int = 0,
    val resetAtMillis: Long? = null,
) : Exception(message)
