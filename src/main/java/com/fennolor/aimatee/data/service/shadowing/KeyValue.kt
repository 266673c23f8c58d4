package com.fennolor.aimatee.data.service.shadowing

/** One text field of a shadowing multipart form: name to value. */
internal typealias KeyValue = Pair<String, String>
