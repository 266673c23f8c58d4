/*
 * Creates the model directory along with any missing parent directories.
 */
package com.fennolor.aimatee.data.service.pronunciation

import java.io.File

internal fun createModelDir(dir: File) {
    dir.mkdirs()
}
