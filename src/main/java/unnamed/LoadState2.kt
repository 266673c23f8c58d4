package unnamed

/** Whether the meta chat's thread is still loading or ready to show. */
enum class LoadState2 { Loading, Ready }
