package com.fennolor.aimatee.data.service.practice

import com.fennolor.aimatee.data.dto.PracticeCardDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import java.util.concurrent.CancellationException
import unnamed.ApiClient
import unnamed.DrillCardsPage
import unnamed.Logger
import unnamed.PracticeCard
import unnamed.PracticeService

/**
 * PracticeService 的 HTTP 实现
 *
 * 使用 Ktor Client 调用后端 API
 *
 * 提供两类数据：
 * 1. Practice Tab: 时间线内容（支持分页、mistake 筛选）
 * 2. Drill 入口: 练习卡片（支持所有筛选条件，有每日上限）
 *
 * 请求模式：
 * - Drill：始终 ensure=1 + tz=offsetMin（无 before，响应带 X-Practice-Preparing / X-Practice-Daily-Limit）
 * - Practice Tab：before（游标分页）+ mistake（时间线过滤）
 *
 * @see PracticeService 接口定义
 */
class PracticeServiceHttpImpl(
    private val httpClient: ApiClient,
    private val tzOffsetMinutes: () -> Int
) : PracticeService {

    /**
     * 获取用于 Drill Modal 的卡片
     *
     * 与 Practice Tab 不同：
     * - 始终带 ensure=1
     * - 始终带 tz=offsetMin
     * - 不传 before
     * - 消费响应头 X-Practice-Preparing / X-Practice-Daily-Limit 映射到 DrillCardsPage
     */
    override suspend fun fetchDrillCards(
        limit: Int,
        mistake: String?,
        deck: String?,
        card: String?
    ): Result<DrillCardsPage> = runCatching {
        Logger.shared.debug("PracticeService: fetchDrillCards(limit=%d, mistake=%s, deck=%s, card=%s)", limit, mistake, deck, card)
        // The tz offset is read on every call, so a change in offset applies to the next request.
        val response = httpClient.client.get(httpClient.buildUrl(practiceCardsPath(limit = limit, beforeDate = null, mistake = mistake, deck = deck, card = card) + "&ensure=1&tz=${tzOffsetMinutes()}")) {
            httpClient.configureRequest(this)
        }

        // A missing, non-numeric or negative header value yields 0, so " 3 " gives 3 while "-2"
        // and "abc" both give 0.
        val preparingCount = response.headers["X-Practice-Preparing"]?.trim()?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        // The header may be absent, in which case this is false; the match ignores case, so
        // "REACHED" also counts.
        val limitReached = response.headers["X-Practice-Daily-Limit"]?.trim().equals("reached", ignoreCase = true)
        // A body that fails to decode is caught by runCatching and returned as a failed Result.
        val cards = response.body<List<PracticeCardDto>>().map { it.toDomain() }

        DrillCardsPage(cards = cards, preparingCount = preparingCount, dailyLimitReached = limitReached)
    }.onFailure { e ->
        if (e is CancellationException) throw e
        // Cancellation is rethrown above, so it propagates instead of becoming a failed Result and
        // is never logged here.
        Logger.shared.error(e, "fetchDrillCards failed")
    }

    /**
     * 获取练习卡片列表
     *
     * 与 fetchDrillCards 不同：无 ensure=1/tz，按 before 游标分页 + mistake 时间线过滤。
     * 响应不走 header 分支，直接映射 body 为 List<PracticeCard>。
     */
    override suspend fun fetchPracticeCards(
        limit: Int,
        beforeDate: String?,
        mistake: String?,
        deck: String?,
        card: String?
    ): Result<List<PracticeCard>> = runCatching {
        Logger.shared.debug("PracticeService: fetchPracticeCards(limit=%d, before=%s, mistake=%s, deck=%s, card=%s)", limit, beforeDate, mistake, deck, card)

        val response = httpClient.client.get(httpClient.buildUrl(practiceCardsPath(limit = limit, beforeDate = beforeDate, mistake = mistake, deck = deck, card = card))) {
            httpClient.configureRequest(this)
        }

        response.body<List<PracticeCardDto>>().map { it.toDomain() }
    }.onFailure { e ->
        if (e is CancellationException) throw e
        // Cancellation is rethrown above, so only real failures reach this log.
        Logger.shared.error(e, "fetchPracticeCards failed")
    }

}
