package unnamed

/** The analytics session as the view models and the identity bridge take it from Koin; it is an [EventBus]. */
interface AuthSession
