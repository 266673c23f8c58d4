/*
 * Deletes a single calibration part file from disk through File.delete.
 */
package com.fennolor.aimatee.data.service.pronunciation

import java.io.File

internal fun deleteCalibrationPart(part: File) {
    part.delete()
}
