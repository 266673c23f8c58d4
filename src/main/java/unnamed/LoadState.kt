package unnamed

/** How far a screen's load has come. */
enum class LoadState { Loading, Ready, Error }
