/*
 * Each instance applies one transformation, chosen by the variant fixed at construction, to every
 * value it collects and forwards the result to downstream. Some variants filter, and for those
 * values emit sends nothing. Others read one key through c on the incoming value and substitute a
 * default when it is absent. The rest reduce a list to a total or wrap the value.
 */
package unnamed

import com.fennolor.aimatee.domain.model.RoleArc
import kotlinx.coroutines.flow.FlowCollector

/** Maps each value the way the flow picked by [variant] needs it and passes the result on to [downstream]. */
class FlowTransformDispatcher(
  @JvmField val downstream: FlowCollector<Any?>,
  @JvmField val variant: Int,
) : FlowCollector<Any?> {

  // Variant 12 reads the stored mode name.
  constructor(downstream: FlowCollector<Any?>, mode: DefaultMode) : this(downstream, 12)

  /**
   * A value whose type does not match the variant's cast throws ClassCastException before anything
   * is emitted.
   */
  override suspend fun emit(value: Any?) {
    when (variant) {
      0 -> {
        if (value as Boolean) {
          downstream.emit(value)
        }
      }
      1 -> {
        // Int.MAX_VALUE is dropped and every other number passes through unchanged.
        if ((value as Number).toInt() != Int.MAX_VALUE) {
          downstream.emit(value)
        }
      }
      2 -> {
        downstream.emit(value as Boolean)
      }
      3 -> {
        val list = value as List<*>
        val arrayList = ArrayList<Any?>()
        for (obj2 in list) {
          val entry = obj2 as ListEntry
          if (!entry.excluded && entry.kind !is IgnoredKind) {
            arrayList.add(obj2)
          }
        }
        // Only entries that survive the filter are summed. Widths 3 (kept), 5 (excluded) and 2
        // (kept) emit 5, and an empty list emits 0.
        var i = 0
        val it = arrayList.iterator()
        while (it.hasNext()) {
          i += (it.next() as ListEntry).widthInTokens
        }
        downstream.emit(i)
      }
      4 -> {
        val state = value as xh5
        // Only the r11 case emits; every other state ends in an exception.
        if (state is rm4) {
          throw state.b
        }
        if (state is r11) {
          downstream.emit(state.b)
        } else if (state is cm1 || state is u46 || state is jj3) {
          error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        } else {
          throw NoWhenBranchMatchedException()
        }
      }
      5 -> {
        if (value != null) {
          downstream.emit(value)
        }
      }
      6 -> {
        var locale = (value as sd3).c(LanguageDataSource.localeKey) as String?
        if (locale == null || kj5.S0(locale)) {
          // A null value, or one for which kj5.S0 holds, becomes "vi". Variants 7 and 8 apply the
          // same test but emit null instead.
          locale = "vi"
        }
        downstream.emit(locale)
      }
      7 -> {
        var appLocale = (value as sd3).c(LanguageDataSource.appLocaleKey) as String?
        if (appLocale == null || kj5.S0(appLocale)) {
          appLocale = null
        }
        downstream.emit(appLocale)
      }
      8 -> {
        var userId = (value as sd3).c(LanguageDataSource.userIdKey) as String?
        if (userId == null || kj5.S0(userId)) {
          userId = null
        }
        downstream.emit(userId)
      }
      9 -> {
        val isRevocationEnabled = (value as sd3).c(BooleanDefault.key) as Boolean?
        val booleanValue = isRevocationEnabled ?: true
        downstream.emit(booleanValue)
      }
      10 -> {
        val isOcspMustStapleEnabled = (value as sd3).c(DefaultsHolder.key) as Boolean?
        val booleanValue2 = isOcspMustStapleEnabled ?: false
        downstream.emit(booleanValue2)
      }
      11 -> {
        val stats = value as DashboardStats
        downstream.emit(stats)
      }
      12 -> {
        val appMode = (value as sd3).c(DefaultMode.key) as String?
        var userId2: Mode? = null
        if (appMode != null) {
          // Mode.valueOf throws for a name that matches no constant, and that exception is
          // swallowed here.
          try {
            userId2 = Mode.valueOf(appMode)
          } catch (e: Throwable) {
            // An unknown stored name falls back to System below.
          }
          // This check is what turns a failed lookup into System.
          if (userId2 == null) {
            userId2 = Mode.System
          }
        } else {
          userId2 = Mode.System
        }
        downstream.emit(userId2)
      }
      13 -> {
        if ((value as ObservedState) != ObservedState.PLACEHOLDER) {
          downstream.emit(value)
        }
      }
      14 -> {
        // Wrapping in Result.success means this variant never sends a failure downstream.
        downstream.emit(Result.success(value as List<*>))
      }
      15 -> {
        downstream.emit(RoleArcEvent(value as RoleArc))
      }
      else -> {
        // Any variant outside 0–15 lands here and casts the value to ValueSource.
        downstream.emit(ValueWrapper(value as ValueSource))
      }
    }
  }
}
