/*
 * Deletes a written partial file and returns whether the deletion succeeded.
 */
package com.fennolor.aimatee.data.service.pronunciation

import java.io.File

@PublishedApi
internal fun File.deleteWrittenPart(): Boolean {
  return delete()
}
