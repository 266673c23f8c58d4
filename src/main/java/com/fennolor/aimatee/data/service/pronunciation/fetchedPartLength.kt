/*
 * Counts the bytes already fetched into a part, or zero when it is not a regular file.
 */
package com.fennolor.aimatee.data.service.pronunciation

import java.io.File

internal fun fetchedPartLength(part: File): Long = if (part.isFile) part.length() else 0L
