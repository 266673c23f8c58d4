/*
 * Deletes every other .json file in the target's folder; a missing or unlistable folder leaves
 * nothing deleted.
 */
package com.fennolor.aimatee.data.service.pronunciation

import java.io.File

internal fun removeStaleCalibrationFiles(target: File) {
    target.parentFile?.listFiles()
        ?.filter { it != target && it.name.endsWith(".json") }
        ?.forEach { it.delete() }
}
