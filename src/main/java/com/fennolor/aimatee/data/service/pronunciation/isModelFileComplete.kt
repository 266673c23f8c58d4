/*
 * A model file is complete only if it is a regular file whose byte length equals the spec size
 * exactly.
 */
package com.fennolor.aimatee.data.service.pronunciation

import java.io.File
import unnamed.ModelFileSpec
import unnamed.sizeBytes

internal fun isModelFileComplete(target: File, spec: ModelFileSpec): Boolean =
    target.isFile && target.length() == spec.sizeBytes
