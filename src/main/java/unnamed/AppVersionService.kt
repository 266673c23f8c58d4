package unnamed

interface AppVersionService {
    /** Never fails: an unreachable server answers "no update". */
    suspend fun checkVersion(versionCode: Int): AppVersionInfo
}
