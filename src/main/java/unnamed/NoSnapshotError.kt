package unnamed

/** Nothing is archived for the role ("no_snapshot"). */
object NoSnapshotError : ExpectedRoleError()
