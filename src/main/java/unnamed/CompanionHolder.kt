package unnamed

/** [CallTurnAudioStore]'s companion; its members are the class's static ones. */
class CompanionHolder
