/*
 * A calibration file is current only if it is a regular file whose checksum matches the spec.
 */
package com.fennolor.aimatee.data.service.pronunciation

import java.io.File
import unnamed.CalibrationSpec
import unnamed.FileDigests
import unnamed.checksum

internal fun isCalibrationCurrent(target: File, spec: CalibrationSpec): Boolean =
    target.isFile && FileDigests.checksumOf(target) == spec.checksum
