/*
 * Exposes dashboard statistics as a coroutine Flow of DashboardStats for collectors to observe.
 */
package unnamed;

public interface StatsObservable {
    kotlinx.coroutines.flow.Flow<DashboardStats> observeStats();
}
