/*
 * Starts one async job per syncable metric that fetches records from Health Connect, turns them
 * into readings and advances a per-account sync cursor. Metrics with an aggregate id are
 * aggregated before processing, and the rest are processed as raw records. All jobs share the
 * readings map and the allJobs list, and the function suspends until every job in allJobs
 * finishes.
 */
package epic.mychart.android.library.healthlinks

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import epic.mychart.android.library.utilities.PreferenceUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Fetches readings for all requested metrics in parallel and writes results into [readings].
 * Must be launched inside a coroutine scope (e.g., via coroutineScope { }).
 * Per-metric failures other than cancellation are passed to the failure handler instead of
 * being re-thrown, so a single failure does not cancel sibling jobs. */
internal suspend fun CoroutineScope.syncAllMetrics(
        metricsToSync: IntArray,
        metricNames: Map<Int, String?>,
        currentAccount: String,
        allJobs: ArrayList<Deferred<Unit>>,
        client: HealthConnectClient,
        responseCache: HashMap<String, Any>,
        startMaxHistoryInDays: Int,
        context: Context,
        permissionIntendedToCover: String,
        serverRecordTypes: Map<Int, String?>,
        readings: MutableMap<Int, List<Any>>
): List<Unit> {
    for (metric in metricsToSync) {
        val name = metricNames[metric]
        // Metrics without a record class get no job, so they stay absent from readings and keep
        // their cursor.
        val recordClass = MetricRegistry.recordClassFor(metric) ?: continue
        // The cursor is read before the job starts, and processing returns the next cursor.
        val cursor = SyncCursorStore.getCursor(currentAccount, metric)
        val collectedReadings = ArrayList<Any>()

        val aggregateMetricId = MetricRegistry.aggregateMetrics.forMetric(metric)

        if (aggregateMetricId != null) {
            val job = async {
                val rawRecords = try {
                    // With a non-blank name, upserted records are fetched with it and then
                    // aggregated; otherwise daily aggregates are built from up to
                    // startMaxHistoryInDays of history.
                    if (!name.isNullOrBlank()) {
                        val upsertedRecords = HealthConnectUtils.fetchUpsertedRecords(recordClass, metric, client, name, responseCache)
                        HealthConnectUtils.aggregateUpsertedRecords(upsertedRecords, aggregateMetricId, client)
                    } else {
                        HealthConnectUtils.aggregateDailyMetric(aggregateMetricId, recordClass, metric, startMaxHistoryInDays, client, responseCache)
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that structured cancellation still stops this
                    // job. Any other exception goes to the failure handler, and its return value
                    // becomes rawRecords.
                    if (e is CancellationException) throw e
                    HealthConnectUtils.recordHealthConnectFailure(context, e, permissionIntendedToCover, metric, currentAccount)
                }
                // A null result ends the job early, leaving readings and the stored cursor
                // unchanged.
                if (rawRecords == null) return@async
                val newCursor = HealthConnectUtils.processAggregateReadings(rawRecords, aggregateMetricId, recordClass, metric, serverRecordTypes[metric], collectedReadings, cursor)
                // The cursor and the security-notification flag are written only when processing
                // produced readings, so an empty batch keeps the stored cursor.
                if (collectedReadings.isNotEmpty()) {
                    readings[metric] = collectedReadings
                    SyncCursorStore.saveCursor(currentAccount, metric, newCursor)
                    PreferenceUtils.putBoolean(HealthConnectUtils.buildSecurityNotificationKey(currentAccount, metric), false)
                }
            }
            allJobs.add(job)
        } else {
            val job = async {
                val rawRecords = try {
                    if (!name.isNullOrBlank()) {
                        HealthConnectUtils.fetchUpsertedRecords(recordClass, metric, client, name, responseCache)
                    } else {
                        HealthConnectUtils.readRecordsPaged(startMaxHistoryInDays, recordClass, metric, client, responseCache)
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    HealthConnectUtils.handleHealthConnectFailure(context, e, permissionIntendedToCover, metric, currentAccount)
                }
                if (rawRecords == null) return@async
                val newCursor = HealthConnectUtils.processRecordReadings(rawRecords, metric, serverRecordTypes[metric], collectedReadings, cursor)
                if (collectedReadings.isNotEmpty()) {
                    readings[metric] = collectedReadings
                    SyncCursorStore.saveCursor(currentAccount, metric, newCursor)
                    PreferenceUtils.putBoolean(HealthConnectUtils.buildSecurityNotificationKey(currentAccount, metric), false)
                }
            }
            allJobs.add(job)
        }
    }
    // awaitAll waits on every entry in allJobs, including any the caller added earlier. For
    // example, three metrics where one lacks a record class add two jobs.
    return allJobs.awaitAll()
}
