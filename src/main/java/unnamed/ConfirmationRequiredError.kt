package unnamed

/** The switch must be confirmed first ("confirmation_required"). */
object ConfirmationRequiredError : ExpectedRoleError()
