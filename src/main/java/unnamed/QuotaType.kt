package unnamed

/** What a quota consumption counts against: the daily voice seconds or the weekly meetings. */
enum class QuotaType { VOICE_SECONDS, MEETINGS }
