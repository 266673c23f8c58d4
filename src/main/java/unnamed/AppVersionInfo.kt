package unnamed

/** The server's answer to the version check for this build. */
data class AppVersionInfo(
    val latestVersionCode: Int,
    val minSupportedVersionCode: Int,
    val forceUpdate: Boolean,
)
