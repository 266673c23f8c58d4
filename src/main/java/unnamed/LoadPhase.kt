package unnamed

/** How far a screen's main content has loaded. */
enum class LoadPhase { Loading, Ready, Error }
