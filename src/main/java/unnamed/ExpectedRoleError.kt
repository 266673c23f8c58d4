package unnamed

/** A role switch or restore failure the server answers on purpose; these are returned without logging. */
abstract class ExpectedRoleError : Exception()
