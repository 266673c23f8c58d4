package unnamed

/**
 * An error the server answered with, mapped to a type the screens tell apart (the soul-edit
 * errors [BadRequestException], [NotFoundError], [TextTooLong], [ValidationError],
 * [SoulEditException]).
 */
abstract class ApiException(message: String) : Exception(message)

/** The agent or soul named in the request does not exist (`not_found`). */
object NotFoundError : ApiException("Agent or soul not found.")

/** The edit needs a paid plan (`pro_required`); [currentTier] is the user's plan as the server names it. */
class ValidationError(val currentTier: String) : ApiException("Soul edit requires Pro (current tier: $currentTier).")
