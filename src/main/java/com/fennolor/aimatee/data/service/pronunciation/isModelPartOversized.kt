/*
 * Flags a regular part file that has grown beyond the spec's expected byte size.
 */
package com.fennolor.aimatee.data.service.pronunciation

import java.io.File
import unnamed.ModelFileSpec
import unnamed.sizeBytes

internal fun isModelPartOversized(part: File, spec: ModelFileSpec): Boolean =
    part.isFile && part.length() > spec.sizeBytes
