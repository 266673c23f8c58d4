package unnamed

/** The profile step's answers, kept for the crew reveal (one per app, from Koin). */
class ProfileDraft {
    @JvmField var displayName: String = ""
    @JvmField var goal: String = ""
    @JvmField var struggle: String = ""
}
