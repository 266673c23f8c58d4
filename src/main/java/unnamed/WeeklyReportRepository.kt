/*
 * Supplies a flow of a user's weekly report, possibly null.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface WeeklyReportRepository {
    fun observeLatestReport(userJid: String): Flow<WeeklyReportData?>
}
