/*
 * Deletes a single fetched part file from disk through File.delete.
 */
package com.fennolor.aimatee.data.service.pronunciation

import java.io.File

internal fun deleteFetchedPart(part: File) {
    part.delete()
}
