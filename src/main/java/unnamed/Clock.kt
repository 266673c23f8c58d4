package unnamed

/** The wall clock the view models read through `get<Clock>()::nowMillis`. */
fun interface Clock {
    fun nowMillis(): Long
}
