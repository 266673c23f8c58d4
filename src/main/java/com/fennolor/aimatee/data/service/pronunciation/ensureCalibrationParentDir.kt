/*
 * Creates the folders above the calibration target; a target without a parent is skipped.
 */
package com.fennolor.aimatee.data.service.pronunciation

import java.io.File

internal fun ensureCalibrationParentDir(target: File) {
    target.parentFile?.mkdirs()
}
