package unnamed

/** Any other role switch or restore failure: the server's error code (or "http_<status>") and the HTTP status. */
class HttpStatusError(
    val error: String,
    val statusCode: Int,
) : Exception(error)
