/*
 * Suspend helpers that track one entry through events from scope.b, matching its a value with
 * b42.O. When t92.v holds for the tracked entry, they switch to the first entry whose d is set. b,
 * c and d first require f to find the id's entry in scope.s.F with d true. e chains calls to b,
 * and g supplies the time that a uses.
 */
package unnamed

object dc1 {
    /**
     * Within dc1 only g reads this value, which is about 0.00694, so in mode 2 a clock reading of
     * 144 becomes 1.0.
     */
    @JvmField
    val a: Float = 0.125f / 18.0f

    /**
     * Returns false at once when z21.A holds. Otherwise s turns true once animationState yields a
     * value. s is returned when no entry has d set, or when no d entry can replace the tracked
     * one.
     */
    suspend fun a(
        scope: vm5,
        item: f24,
        dispatcher: z14,
    ): Boolean {
        if (z21.A(scope)) {
            return false
        }
        var current = item.a
        val time = g(clock = scope.g(), mode = item.i)
        val animationState = o02(null, 3)
        var s = false
        while (true) {
            val event2 = scope.b(dispatcher)
            val value = event2.a.firstOrNull { n1 -> b42.O(n1.a, current) }
            if (value != null && !t92.v(value)) {
                val n = animationState.a(value.c, value.g, time)
                // 9205357640488583168L is the "no value" result
                if ((n and 0x7FFFFFFF7FFFFFFF) != 9205357640488583168L) {
                    s = true
                }
            } else {
                val value1 =
                    event2.a.firstOrNull { n1 -> n1.d }
                        ?: return s
                current = value1.a
            }
            if (!event2.a.any { n2 -> n2.d }) return s
        }
    }

    /**
     * Loops on Main events until the tracked entry is gone, no d entry can replace it, or ul3.b on
     * t92.T fails. A final null, or b() being true, gives null.
     */
    suspend fun b(
        scope: vm5,
        id: Long,
    ): f24? {
        if (f(timeline = scope.s.F, id = id)) {
            return null
        }
        var current = id
        var value: f24? = null
        while (true) {
            val event2 = scope.b(z14.Main)
            value = event2.a.firstOrNull { n -> b42.O(n.a, current) }
            if (value == null) {
                break
            }
            if (t92.v(value)) {
                val value1 =
                    event2.a.firstOrNull { n1 -> n1.d }
                        ?: break
                current = value1.a
            } else if (!ul3.b(t92.T(value, true), 0L)) {
                break
            }
        }
        if (value == null || value.b()) {
            return null
        }
        return value
    }

    /**
     * Reads the entry straight from scope.s.F rather than from an event, then lets scope.h fill
     * so. A false oo.n gives null; otherwise the result is so.n, or the starting entry if so.n is
     * null.
     */
    suspend fun c(
        scope: vm5,
        id: Long,
    ): f24? {
        if (f(timeline = scope.s.F, id = id)) {
            return null
        }
        val value =
            scope.s.F.a.firstOrNull { n -> b42.O(n.a, id) }
                ?: return null
        val so = so4<f24>()
        val so1 = so4<f24>()
        so1.n = value
        val timelineTime = scope.g().b()
        val oo = oo4()
        try {
            scope.h(timelineTime, zb1(oo, so1, so, null))
            if (!oo.n) {
                return null
            }
            val n = so.n as f24?
            return n ?: value
        } catch (e: a24) {
            val n = so.n as f24?
            return n ?: value
        }
    }

    /**
     * Each yielded value goes to onSeek. The entry is returned if b() is then true; otherwise
     * animationState.a resets to 0L and tracking continues.
     */
    suspend fun d(
        scope: vm5,
        id: Long,
        onSeek: t53,
    ): f24? {
        if (f(timeline = scope.s.F, id = id)) {
            return null
        }
        val s = scope.g().f()
        var current = id
        val animationState = o02(0L, null)
        while (true) {
            val event2 = scope.b(z14.Main)
            val value = event2.a.firstOrNull { n -> b42.O(n.a, current) }
            if (value == null || value.b()) {
                return null
            }
            if (t92.v(value)) {
                val value1 =
                    event2.a.firstOrNull { n1 -> n1.d }
                        ?: return null
                current = value1.a
            } else {
                val n = animationState.a(value.c, value.g, s)
                // 9205357640488583168L is the "no value" result
                if ((n and 0x7FFFFFFF7FFFFFFF) != 9205357640488583168L) {
                    onSeek.invoke(value, ul3(n))
                    if (value.b()) {
                        return value
                    }
                    animationState.a = 0L
                } else {
                    // Reads one Final event and discards it, then returns null if the same entry
                    // now reports b().
                    scope.b(z14.Final)
                    if (value.b()) {
                        return null
                    }
                }
            }
        }
    }

    suspend fun e(
        scope: vm5,
        id: Long,
        onEach: (f24) -> Unit,
    ): Boolean {
        // Calls onEach for each entry that b returns. It stops with true when t92.v holds, or with
        // false when b returns null.
        var next = b(scope = scope, id = id)
        while (true) {
            if (next == null) {
                return false
            }
            if (t92.v(next)) {
                return true
            }
            onEach.invoke(next)
            next = b(scope = scope, id = next.a)
        }
    }

    /**
     * True when id has no entry or its d is not true; for example, a d of null or false makes b, c
     * and d return null.
     */
    fun f(
        timeline: y14,
        id: Long,
    ): Boolean =
        timeline.a.firstOrNull { n -> b42.O(n.a, id) }?.d != true

    // Mode 2 scales the value down by the ratio in a
    fun g(
        clock: z96,
        mode: Int,
    ): Float =
        if (mode == 2) {
            clock.f() * a
        } else {
            clock.f()
        }
}
