/*
 * True when the part holds fewer bytes than the spec; a missing part reads as length zero.
 */
package com.fennolor.aimatee.data.service.pronunciation

import java.io.File
import unnamed.ModelFileSpec
import unnamed.sizeBytes

internal fun isModelPartUndersized(part: File, spec: ModelFileSpec): Boolean =
    part.length() < spec.sizeBytes
