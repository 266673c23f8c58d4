package unnamed

/** The server refused the request as malformed ("bad_request"). */
object BadRequestError : ExpectedRoleError()
