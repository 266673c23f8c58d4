package unnamed

/** The server answered 501: the feature of [phase] is not offered yet. */
class PhaseNotImplementedException(val phase: String) : Exception("Not implemented yet ($phase)")
