package unnamed

/** The companion [ChatViewModel] holds; it has no members of its own. */
class ChatViewModelCompanion
