package unnamed

/** The companions the meeting analytics events hold (Kotlin's `Companion` of each event class); they have no members. */
class MeetingStartedCompanion

class MeetingEndedEventCompanion

class MeetingReviewOpenedCompanion
