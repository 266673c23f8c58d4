package unnamed

/** How far a screen's main content has loaded (the practice hub's card list may also be empty). */
enum class LoadPhase { Loading, Ready, Empty, Error }
