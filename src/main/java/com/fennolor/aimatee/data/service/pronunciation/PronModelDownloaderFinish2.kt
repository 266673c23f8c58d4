/*
 * Deletes a partial download file and reports whether the deletion succeeded.
 */
package com.fennolor.aimatee.data.service.pronunciation

import java.io.File

@PublishedApi
internal fun File.deletePart(): Boolean = delete()
