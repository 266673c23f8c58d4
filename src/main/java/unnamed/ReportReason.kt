package unnamed

/**
 * Why content is reported, sent by name. The first commit names no constant; these are the choices the chat
 * and DM screens offer (the server takes any non-blank reason).
 */
enum class ReportReason { INAPPROPRIATE, INACCURATE, OTHER }
