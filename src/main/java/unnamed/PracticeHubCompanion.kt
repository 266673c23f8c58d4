package unnamed

/** The practice hub view model's companion (it holds nothing the callers read). */
class PracticeHubCompanion
