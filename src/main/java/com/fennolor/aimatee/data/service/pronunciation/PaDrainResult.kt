package com.fennolor.aimatee.data.service.pronunciation

/** Kết quả 1 lần xả hàng đợi; [retryLater] → cần thử lại sau. */
data class PaDrainResult(val delivered: Int, val dropped: Int, val remaining: Int, val retryLater: Boolean)
