/*
 * Orders values by Message timestamp, earliest first; every value must be a Message.
 */
package com.fennolor.aimatee.data.service.chat

import unnamed.Message

class TimestampComparator<T> : Comparator<T> {
    override fun compare(
        o1: T,
        o2: T,
    ): Int = compareValues((o1 as Message).timestamp, (o2 as Message).timestamp)
}
