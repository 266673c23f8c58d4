package com.fennolor.aimatee.data.service.pronunciation

import timber.log.Timber


/**
 * Hack để TEST chấm-điểm-on-device mà không cần máy thấp-RAM thật: system property [PROPERTY] =
 * giá-trị-giả-RAM (MB) HOẶC `true` (= dùng [DEFAULT_FAKE_RAM_MB]).
 */
object PaDebugOverride {
    const val PROPERTY = "debug.aimatee.pa_force_unsupported"

    /** Giá trị giả dùng khi property là `true` hoặc `1`. */
    const val DEFAULT_FAKE_RAM_MB = 2662

    /** RAM tổng GIẢ (MB) từ debug property; hiện luôn trả null (hack tắt). */
    fun forcedTotalRamMb(readProperty: (String) -> String? = ::systemProperty): Int? {
        return null
    }

    /** prop→null (trống/không hiểu/≤0) / [DEFAULT_FAKE_RAM_MB] (`true` hoặc 1) / số (> 1). */
    internal fun parse(property: String?): Int? {
        val v = property?.trim().orEmpty()
        if (v.isEmpty()) return null
        if (v.equals("true", ignoreCase = true)) return DEFAULT_FAKE_RAM_MB
        val number = v.toIntOrNull() ?: return null
        // "1" is read like "true", so a fake size of 1 MB cannot be set, while "2" gives 2.
        if (number == 1) return DEFAULT_FAKE_RAM_MB
        // Zero and negatives give null, for example "-5" gives null and " 3000 " gives 3000 after
        // trimming.
        return number.takeIf { it > 1 }
    }

    /** `android.os.SystemProperties` là API ẩn nên đọc qua reflection. */
    private fun systemProperty(name: String): String? = try {
        val spClass = Class.forName("android.os.SystemProperties")
        val get = spClass.getMethod("get", String::class.java, String::class.java)
        get.invoke(null, name, "") as? String
    } catch (e: Exception) {
        Timber.w(e, "PaDebugOverride: cannot read %s", name)
        null
    }
}
