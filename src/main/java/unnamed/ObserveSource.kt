package unnamed

// Collects the flow read from sourceFactory into source; the variant picks the reader and collector kinds.
class ObserveSource(
    private val source: Function1<Any?, Unit>,
    private val sourceFactory: LazyIntView,
    private val variant: Int,
) {
    suspend fun observe() {
        when (variant) {
            // Variant 0 pairs reader kind 2 with collector kind 0; every other variant uses 3 and
            // 1.
            0 -> AgentLookup.flowFrom(SourceReader(sourceFactory, 2)).collect(SourceCollector(0, source))
            else -> AgentLookup.flowFrom(SourceReader(sourceFactory, 3)).collect(SourceCollector(1, source))
        }
    }
}
