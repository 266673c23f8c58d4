package unnamed

/** The switch needs a paid plan ("upgrade_required"). */
object UpgradeRequiredError : ExpectedRoleError()
