package unnamed

/** Where the practice hub's card list stands: loading, shown, empty or failed. */
enum class LoadPhase { Loading, Ready, Empty, Error }
