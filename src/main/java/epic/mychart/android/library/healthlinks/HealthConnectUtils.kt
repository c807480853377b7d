package epic.mychart.android.library.healthlinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.BasalBodyTemperatureRecord
import androidx.health.connect.client.records.BloodGlucoseRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.BodyFatRecord
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.FloorsClimbedRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.HeartRateVariabilityRmssdRecord
import androidx.health.connect.client.records.HeightRecord
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.LeanBodyMassRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.RespiratoryRateRecord
import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.Vo2MaxRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.WheelchairPushesRecord
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.BloodGlucose
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Length
import androidx.health.connect.client.units.Mass
import androidx.health.connect.client.units.Temperature
import androidx.health.connect.client.units.Volume
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2024
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI.HealthConnectBackgroundAccessStatus
import com.brivitra.patientengagement.core.utilities.Guards
import com.brivitra.patientengagement.core.utilities.StringUtils2
import epic.mychart.android.library.R
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.general.AppEnvironment
import epic.mychart.android.library.trackmyhealth.FlowsheetReading
import epic.mychart.android.library.trackmyhealth.FlowsheetReadingExternalSource
import epic.mychart.android.library.trackmyhealth.HealthLinksTextHelper
import epic.mychart.android.library.utilities.AppPreferences
import epic.mychart.android.library.utilities.DateUtil
import epic.mychart.android.library.utilities.MeasurementUtils
import epic.mychart.android.library.utilities.NotificationHelper
import epic.mychart.android.library.utilities.PreferenceUtils
import java.io.IOException
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.Period
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class HealthConnectUtils {

    // enum for returning more detailed information on health connect status
    // but that health connect is inaccessible
    enum class HealthConnectSdkStatus {
        UNAVAILABLE,
        UNINSTALLED,
        UPDATE_REQUIRED,
        AVAILABLE
    }

    companion object {

        // Returns if the user has dismissed the card prompting them to enable background access.
        @JvmStatic
        val isBackgroundAccessCardDismissed: Boolean
            get() = PreferenceUtils.getBoolean("epic.mychart.android.library.healthlinks#BACKGROUND_ACCESS_CARD_DISMISSED")

        // Returns the stored status of the background access prompt.
        @JvmStatic
        val backgroundAccessStatus: HealthConnectBackgroundAccessStatus
            get() = HealthConnectBackgroundAccessStatus.getEnum(
                PreferenceUtils.getInt(
                    "epic.mychart.android.library.healthlinks#BACKGROUND_ACCESS_STATUS",
                    HealthConnectBackgroundAccessStatus.UNKNOWN.value
                )
            )

        // If health connect is enabled by the user and the server and the sdk is not
        // unavailable, this returns true.
        @JvmStatic
        fun isHealthConnectEnabled(context: Context?): Boolean {
            if (context == null) {
                return false
            }

            // Defaults to true, so a user who never changed the setting counts as enabled.
            val isEnabledByUser: Boolean = PreferenceUtils.getBoolean(MyChartManager.sPrefKeyHealthConnect, true)
            val isEnabledByEpic = AppEnvironment.isServiceAvailable(EpicServicesAvailable2024.HEALTH_CONNECT)
            // UNINSTALLED and UPDATE_REQUIRED still count as enabled here; only UNAVAILABLE turns
            // Health Connect off.
            return isEnabledByUser && isEnabledByEpic && getHealthConnectSdkStatus(context) != HealthConnectSdkStatus.UNAVAILABLE
        }

        // Determines if Health Connect onboarding should be shown based on user preferences
        // and current state.
        @JvmStatic
        fun shouldShowOnboarding(context: Context?): Boolean {
            val healthConnectEnabled = isHealthConnectEnabled(context)
            if (!healthConnectEnabled) {
                return false
            }

            // if onboarding already complete, return false
            val onboardingComplete = AppPreferences.getStoredString("epic.mychart.android.library.healthlinks#ONBOARDING_COMPLETE", false)
            // Onboarding counts as complete only when the stored value is exactly "1".
            if (onboardingComplete.equals("1")) {
                return false
            }

            // if user snoozed onboarding, return true if it's past the snooze date
            val date = DateUtil.parseDate(
                AppPreferences.getStoredString("epic.mychart.android.library.healthlinks#SNOOZE_DATE", false),
                DateUtil.DateFormatType.SERVER_DATE
            )
            // A missing or unparsable snooze date shows onboarding; otherwise onboarding is shown
            // once the snooze date has passed.
            return date == null || date.compareTo(Date()) < 0
        }

        // returns a new intent to download health connect from play store
        @JvmStatic
        fun getHealthConnectInstallIntent(): Intent {
            val uri =
                Uri.parse("market://details?id=com.google.android.apps.healthdata")
            // Opening this needs an app that handles market URIs; without one, starting the
            // activity throws ActivityNotFoundException.
            return Intent(Intent.ACTION_VIEW, uri)
        }

        // Get the health metric source for flowsheet readings.
        // - If a preferred source is set, return that.
        // - If google fit is enabled or health connect is not enabled, return google fit.
        // - Otherwise, return health connect.
        @JvmStatic
        public fun getFlowsheetReadingSource(
            context: Context,
            handler: HealthLinksHandler? = null
        ): FlowsheetReadingExternalSource {
            val healthLinksHandler = handler ?: HealthLinksHandler(context)
            // A preferred source always wins. Without one, an enabled Google Fit is chosen even
            // when Health Connect is also enabled.
            return if (healthLinksHandler.hasPreferredSource()) {
                healthLinksHandler.preferredSource!!
            } else if (healthLinksHandler.isSourceEnabled(FlowsheetReadingExternalSource.GOOGLE_FIT) ||
                !isHealthConnectEnabled(context)) {
                FlowsheetReadingExternalSource.GOOGLE_FIT
            } else {
                FlowsheetReadingExternalSource.HEALTH_CONNECT
            }
        }

        // Get a display name that corresponds to the HealthConnectSource
        @JvmStatic
        public fun getSourceDisplayName(
            context: Context,
            source: FlowsheetReadingExternalSource?
        ): String {
            // A null source, or anything other than Health Connect, gets the Google Fit name.
            return if (source == FlowsheetReadingExternalSource.HEALTH_CONNECT) {
                context.getString(R.string.wp_health_connect_name)
            } else {
                context.getString(R.string.wp_google_fit_name)
            }
        }

        // Returns the status of the health connect sdk, including whether the
        // background read feature is available.
        @JvmStatic
        fun getHealthConnectSdkStatus(context: Context): HealthConnectSdkStatus {
            val sdkStatus = HealthConnectClient.getSdkStatus(context)
            return when (sdkStatus) {
                HealthConnectClient.SDK_AVAILABLE -> {
                    val healthConnectClient = HealthConnectClient.getOrCreate(context)
                    // The SDK can be available while background reading is not; that case is
                    // reported as UPDATE_REQUIRED rather than AVAILABLE.
                    val isBackgroundAccessAvailable = isBackgroundReadFeatureAvailable(healthConnectClient)
                    if (isBackgroundAccessAvailable) {
                        HealthConnectSdkStatus.AVAILABLE
                    } else {
                        HealthConnectSdkStatus.UPDATE_REQUIRED
                    }
                }
                // A provider that needs an update is reported as UNINSTALLED, so callers treat it
                // the same as not installed.
                HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> HealthConnectSdkStatus.UNINSTALLED
                HealthConnectClient.SDK_UNAVAILABLE -> HealthConnectSdkStatus.UNAVAILABLE
                else -> HealthConnectSdkStatus.UNAVAILABLE
            }
        }

        // Fetch flowsheet readings for the given row types, using the stored change tokens
        // to fetch only changed records when a token is available.
        // NOTE: This method blocks and should be called from a background thread!
        @JvmStatic
        fun fetchFlowsheetReadings(
            context: Context?,
            orgId: String,
            linkId: String,
            daysBackToFetch: Int,
            dataTypes: IntArray,
            unitMap: Map<Int, String>,
            client: HealthConnectClient,
            tokenMap: HashMap<Int, String>
        ): Map<Int, List<FlowsheetReading>> {

            val readingsMap = mutableMapOf<Int, List<FlowsheetReading>>()
            val errorList = mutableListOf<Int>()

            // Record types to read for each row type
            val healthMetrics: Map<Int, List<KClass<*>>> = MetricMapping.Builder.build(linkId, dataTypes)

            // Blocks the calling thread until every row type is done. tokenMap is mutated in
            // place, so the caller sees the advanced tokens after this returns.
            runBlocking(Dispatchers.Default) {
                for (rowType in dataTypes) {
                    @Suppress("UNCHECKED_CAST")
                    val metricClass = healthMetrics[rowType]?.firstOrNull() as? KClass<out Record> ?: continue
                    val syncToken = tokenMap[rowType]
                    val preferredUnit = unitMap[rowType]
                    val latestSyncMillis: Long = SyncCursorStore.getLastSyncMillis(orgId, rowType)
                    val readingList = mutableListOf<FlowsheetReading>()

                    // Steps, distance, exercise and wheelchair pushes are summed per day
                    val aggregateMetric: AggregateMetric<*>? = when (metricClass) {
                        StepsRecord::class -> StepsRecord.COUNT_TOTAL
                        DistanceRecord::class -> DistanceRecord.DISTANCE_TOTAL
                        ExerciseSessionRecord::class -> ExerciseSessionRecord.EXERCISE_DURATION_TOTAL
                        WheelchairPushesRecord::class -> WheelchairPushesRecord.COUNT_TOTAL
                        else -> null
                    }

                    if (aggregateMetric != null) {
                        // A failure is reported and turned into null, and the continue skips this
                        // row type without touching its token, so the next sync retries from the
                        // same point.
                        val dailyMetrics = try {
                            if (syncToken.isNullOrBlank()) {
                                aggregateDailyMetric(aggregateMetric, metricClass, rowType, daysBackToFetch, client, tokenMap)
                            } else {
                                // With a token, the changed records only decide which days to
                                // aggregate again. Each of those days is then summed in full, so a
                                // changed day yields its whole-day total, not a delta.
                                aggregateMetricByDays(
                                    fetchUpsertedRecords(metricClass, rowType, client, syncToken, tokenMap),
                                    aggregateMetric,
                                    client
                                )
                            }
                        } catch (exception: Exception) {
                            errorList.add(rowType)
                            syncToken?.let { tokenMap[rowType] = it }
                            handleHealthConnectFailure(context, exception, linkId, rowType, orgId)
                        } ?: continue

                        extractAggregatedReadings(
                            dailyMetrics, aggregateMetric, metricClass,
                            rowType, preferredUnit, readingList, latestSyncMillis
                        )
                    } else {
                        val recordReadings = try {
                            if (syncToken.isNullOrBlank()) {
                                readRecordsPaged(daysBackToFetch, metricClass, rowType, client, tokenMap)
                            } else {
                                fetchUpsertedRecords(metricClass, rowType, client, syncToken, tokenMap)
                            }
                        } catch (exception: Exception) {
                            errorList.add(rowType)
                            recordHealthConnectFailure(context, exception, linkId, rowType, orgId)
                        } ?: continue

                        extractRecordReadings(recordReadings, rowType, preferredUnit, readingList, latestSyncMillis)
                    }

                    if (readingList.isNotEmpty()) {
                        readingsMap[rowType] = readingList
                    }
                }
            }

            return readingsMap
        }

        /*
         * Asks the user to grant read permissions for the requested row types if they have not
         * been granted yet.
         */
        @JvmStatic
        fun requestReadPermissions(
            dataTypes: Set<Int>,
            client: HealthConnectClient,
            fragment: Fragment,
            launcher: ActivityResultLauncher<Set<String>>,
            callback: ActivityResultCallback<Set<String>>
        ) {
            val requestedPermissions = HashSet<String>()
            // Row types with no record type add no permission. If none remain, containsAll is true
            // and the callback fires at once without launching.
            dataTypes.forEach { rowType ->
                MetricRegistry.getRecordType(rowType)?.let {
                    requestedPermissions.add(HealthPermission.getReadPermission(it))
                }
            }
            // Runs in the fragment's lifecycle scope, so it is cancelled if the fragment is
            // destroyed before the check returns.
            fragment.lifecycleScope.launch {
                val grantedPermissions = client.permissionController.getGrantedPermissions()
                if (grantedPermissions.containsAll(requestedPermissions)) {
                    // The callback receives the full granted set, not just the requested
                    // permissions.
                    callback.onActivityResult(grantedPermissions)
                } else {
                    launcher.launch(requestedPermissions)
                }
            }
        }

        /*
         * Requests the background read permission if the background read feature is available.
         */
        @JvmStatic
        fun requestBackgroundAccess(
            client: HealthConnectClient,
            fragment: Fragment,
            launcher: ActivityResultLauncher<Set<String>>,
            callback: ActivityResultCallback<Set<String>>
        ) {

            if (Guards.guard(isBackgroundReadFeatureAvailable(client)) != null) {
                return
            }

            fragment.lifecycleScope.launch {
                val backgroundPermission = setOf(HealthPermission.PERMISSION_READ_HEALTH_DATA_IN_BACKGROUND)
                val grantedPermissions = client.permissionController.getGrantedPermissions()
                if (grantedPermissions.containsAll(backgroundPermission)) {
                    callback.onActivityResult(grantedPermissions)
                } else {
                    launcher.launch(backgroundPermission)
                }
            }
        }

        @JvmStatic
        fun setBackgroundAccessCardDismissed(dismissed: Boolean) {
            PreferenceUtils.putBoolean("epic.mychart.android.library.healthlinks#BACKGROUND_ACCESS_CARD_DISMISSED", dismissed)
        }

        // Updates status for background access preference
        @JvmStatic
        fun setBackgroundAccessStatus(status: HealthConnectBackgroundAccessStatus) {
            saveBackgroundAccessStatus(status, false)
        }

        // Commits the status right away when asked to, otherwise applies it
        internal fun saveBackgroundAccessStatus(
            status: HealthConnectBackgroundAccessStatus,
            asynch: Boolean
        ) {
            if (asynch) {
                PreferenceUtils.commitInt("epic.mychart.android.library.healthlinks#BACKGROUND_ACCESS_STATUS", status.value)
            } else {
                PreferenceUtils.putInt("epic.mychart.android.library.healthlinks#BACKGROUND_ACCESS_STATUS", status.value)
            }
        }

        private fun isBackgroundReadFeatureAvailable(healthConnectClient: HealthConnectClient): Boolean {
            return healthConnectClient
                .features
                .getFeatureStatus(1) == 2
        }

        // Returns true when the background read feature is unavailable, otherwise whether
        // the background read permission has been granted.
        internal suspend fun hasBackgroundReadPermission(context: Context): Boolean {
            val healthConnectClient = HealthConnectClient.getOrCreate(context)

            if (Guards.guard(isBackgroundReadFeatureAvailable(healthConnectClient)) != null) {
                return true
            }

            val granted = healthConnectClient.permissionController.getGrantedPermissions()
            return granted.contains(HealthPermission.PERMISSION_READ_HEALTH_DATA_IN_BACKGROUND)
        }

        // Checks background permission and updates background status and dismissed when complete
        @JvmStatic
        fun checkBackgroundAccessStatus(
            activity: ComponentActivity,
            force: Boolean,
        ) {
            if (Guards.guard(getHealthConnectSdkStatus(activity) == HealthConnectSdkStatus.AVAILABLE) != null) {
                return
            }
            activity.lifecycle.coroutineScope.launch {
                if (!hasBackgroundReadPermission(activity) &&
                    backgroundAccessStatus != HealthConnectBackgroundAccessStatus.PROMINENT_DISCLOSURE_DECLINED
                ) {
                    // Resets only when the permission is missing and the user has not declined the
                    // disclosure, so a decline is never overwritten here. force selects commitInt
                    // instead of setInt.
                    saveBackgroundAccessStatus(HealthConnectBackgroundAccessStatus.UNKNOWN, force)
                    setBackgroundAccessCardDismissed(false)
                }
            }
        }

        // Resets background access preferences so that the prompt can be shown again
        @JvmStatic
        fun resetBackgroundAccessPrompt() {
            setBackgroundAccessCardDismissed(false)
            // Only a declined status is cleared; any other status is kept.
            if (backgroundAccessStatus == HealthConnectBackgroundAccessStatus.PROMINENT_DISCLOSURE_DECLINED) {
                setBackgroundAccessStatus(HealthConnectBackgroundAccessStatus.UNKNOWN)
            }
        }

        fun isBeforeAndroid14(): Boolean {
            // UPSIDE_DOWN_CAKE is API 34, Android 14.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        }

        /*
         * Sorts the given row types, putting the ones Health Connect can read first
         * when Health Connect is enabled.
         */
        @JvmStatic
        fun sortRowTypes(
            context: Context,
            rowTypes: IntArray
        ): IntArray {
            // sortedWith is stable and false sorts before true, so row types with a record type
            // move first and keep their relative order. For example, [A(none), B, C] becomes [B,
            // C, A]. When Health Connect is disabled, every pair compares equal and the input
            // order is returned.
            return rowTypes
                .sortedWith { first, second ->
                    if (!isHealthConnectEnabled(context)) {
                        0
                    } else {
                        compareValues(
                            MetricRegistry.getRecordType(first) == null,
                            MetricRegistry.getRecordType(second) == null
                        )
                    }
                }
                .toIntArray()
        }


        /// -- HELPERS --
        // Reads records of the given record type starting from daysBackToFetch days back to now
        // in pages, following the next page token to read all following pages, if any.
        // If the data fetched is an empty list, return it without storing a change token,
        // otherwise store the latest change token for the row type.
        internal suspend fun readRecordsPaged(
            daysBackToFetch: Int,
            metricClass: KClass<out Record>,
            rowType: Int,
            healthConnectClient: HealthConnectClient,
            syncTokenMap: HashMap<Int, String>,
            pageToken: String? = null
        ): List<Record> {
            val fetchedData = mutableListOf<Record>()

            // today's date minus the number of days to fetch a specific amount of data
            val dateToFetchFromMillis = Calendar.getInstance()
            // Moves back whole calendar days but keeps the current clock time. For example,
            // daysBackToFetch = 7 at 15:00 reads from 15:00 seven days ago, unlike the aggregate
            // path, which starts at local midnight.
            dateToFetchFromMillis.add(Calendar.DAY_OF_MONTH, -daysBackToFetch)
            val dateToFetchFrom = dateToFetchFromMillis.time.toInstant()

            // read records starting from dateToFetchFrom
            val readRecordsRequest = ReadRecordsRequest(
                recordType = metricClass,
                timeRangeFilter = TimeRangeFilter.Companion.after(dateToFetchFrom),
                pageToken = pageToken
            )
            val readRecordsResponse = healthConnectClient.readRecords(readRecordsRequest)
            fetchedData.addAll(readRecordsResponse.records)

            val nextPageToken = readRecordsResponse.pageToken
            if (!StringUtils2.isNullOrWhiteSpace(nextPageToken)) {
                // Each further page adds one level of recursion.
                fetchedData.addAll(readRecordsPaged(daysBackToFetch, metricClass, rowType, healthConnectClient, syncTokenMap, nextPageToken))
            } else {
                // End pagination since no more pages
                // Return empty list if no elements, otherwise update sync token
                if (fetchedData.isEmpty()) return fetchedData

                val changeTokenRequest = ChangesTokenRequest(recordTypes = setOf(metricClass))
                val latestChangeToken = healthConnectClient.getChangesToken(changeTokenRequest)

                syncTokenMap[rowType] = latestChangeToken
                return fetchedData
            }

            return fetchedData
        }

        // Recursively fetches upserted records from Health Connect using the provided sync token.
        // If the sync token has expired, it gets a new one and retries.
        // Adds upserted records to fetchedData; if there are more changes, recursively fetches with the next token.
        // Updates syncTokenMap with the latest token when complete.
        internal suspend fun fetchUpsertedRecords(
            metricClass: KClass<out Record>, rowType: Int,
            healthConnectClient: HealthConnectClient, syncToken: String,
            syncTokenMap: HashMap<Int, String>
        ): List<Record> {
            val fetchedData = mutableListOf<Record>()
            // Get changes since the sync token the client stored
            var response = healthConnectClient.getChanges(syncToken)
            // On expiry a fresh token is fetched and read straight away, so changes made before
            // that new token are not returned in this pass; only changes recorded after it are.
            if (response.changesTokenExpired) {
                // If token is invalid, initialize a new token and use it to make a normal
                // response call
                val newChangeTokenRequest = ChangesTokenRequest(recordTypes = setOf(metricClass))
                val newToken = healthConnectClient.getChangesToken(newChangeTokenRequest)
                response = healthConnectClient.getChanges(newToken)
            }

            // Only upserts are kept; deletion entries are dropped, so a day whose only change is a
            // deletion is not aggregated again here.
            val fetchedUpsertedData: List<Record> =
                response.changes.filterIsInstance<UpsertionChange>().map { it.record }

            fetchedData.addAll(fetchedUpsertedData)

            // If there are more changes
            if (response.hasMore) {
                // Each further batch of changes adds one level of recursion.
                val nextPagesUpsertedData = fetchUpsertedRecords(
                    metricClass,
                    rowType,
                    healthConnectClient,
                    response.nextChangesToken,
                    syncTokenMap
                )
                fetchedData.addAll(nextPagesUpsertedData)
            } else {
                // The token is stored only after the last page, so a failure on a later page
                // leaves the old token in the map and the next sync replays every page from it.
                syncTokenMap[rowType] = response.nextChangesToken
            }

            return fetchedData
        }

        // Aggregates a specific metric (e.g., steps or distance) per day using Health Connect's aggregation API.
        // - Builds an aggregation request for the given metric and number of days.
        // - Fetches daily aggregation results from the Health Connect client.
        // - If no data is returned, exits early.
        // - Stores the latest change token for the record type for future syncs.
        // - Returns the list of daily aggregated results.
        internal suspend fun aggregateDailyMetric(
            aggStepTotal: AggregateMetric<*>,
            metricClass: KClass<out Record>,
            rowType: Int,
            daysBack: Int,
            healthConnectClient: HealthConnectClient,
            syncTokenMap: HashMap<Int, String>
        ): List<AggregationResultGroupedByPeriod> {
            val aggregateRequest = AggregateGroupByPeriodRequest(
                metrics = setOf(aggStepTotal),
                timeRangeFilter = TimeRangeFilter.Companion.after(
                    LocalDate.now().minusDays(daysBack.toLong()).atStartOfDay()
                ),
                timeRangeSlicer = Period.ofDays(1)
            )

            val aggResponse =
                healthConnectClient.aggregateGroupByPeriod(aggregateRequest)

            // Return empty aggregated data if there's no data
            if (aggResponse.isEmpty()) {
                return aggResponse
            }

            val changeTokenRequest = ChangesTokenRequest(recordTypes = setOf(metricClass))
            val latestChangeToken = healthConnectClient.getChangesToken(changeTokenRequest)

            syncTokenMap[rowType] = latestChangeToken
            return aggResponse
        }

        // Aggregates a given list of metric records into daily summaries using the Health Connect SDK.
        private suspend fun aggregateMetricByDays(
            metricDataList: List<Record>,
            aggStepTotal: AggregateMetric<*>,
            healthConnectClient: HealthConnectClient
        ): List<AggregationResultGroupedByPeriod> {
            val aggregatedData = mutableListOf<AggregationResultGroupedByPeriod>()

            // Return empty metric aggregated data if there's no metric data to aggregate
            if (metricDataList.isEmpty()) {
                return aggregatedData
            }

            var recordTimeInstant: Instant?
            val dayList = mutableListOf<LocalDate?>()

            // Get the list of recorded days from the end time of each record
            for (data: Record in metricDataList) {
                val instant: Instant? = when (data) {
                    is StepsRecord -> data.endTime
                    is DistanceRecord -> data.endTime
                    is ExerciseSessionRecord -> data.endTime
                    is WheelchairPushesRecord -> data.endTime
                    else -> null
                }

                recordTimeInstant = instant
                // A record is assigned to the local day of its end time, so a session that crosses
                // midnight counts toward the later day.
                val recordDay = recordTimeInstant?.atZone(ZoneId.systemDefault())?.toLocalDate()
                if (recordDay != null) {
                    dayList.add(recordDay)
                }
            }

            // Retrieve metric data for each day with each individual days request
            val uniqueDays: Set<LocalDate?> = dayList.toSet()

            for (localDate: LocalDate? in uniqueDays) {
                val aggregateRequest = localDate?.let {
                    AggregateGroupByPeriodRequest(
                        metrics = setOf(aggStepTotal),
                        timeRangeFilter = TimeRangeFilter.Companion.between(it.atStartOfDay(), localDate.atTime(
                            LocalTime.MAX)
                        ),
                        timeRangeSlicer = Period.ofDays(1)
                    )
                }
                if (aggregateRequest != null) {
                    val aggregateResponse =
                        healthConnectClient.aggregateGroupByPeriod(aggregateRequest)
                    aggregatedData.addAll(aggregateResponse)
                }
            }

            return aggregatedData
        }

        // Extracts daily aggregated flowsheet readings from a list of AggregationResultGroupedByPeriod.
        //
        // - Depending on the record type (Steps, Distance, Exercise or Wheelchair pushes), extracts the relevant metric value.
        // - Converts the extracted value to the preferred unit, if necessary.
        // - Creates a FlowsheetReading for each day with the daily metric value.
        // - Updates the latest sync timestamp for any new reading.
        // - Returns the updated latest sync timestamp.
        private fun extractAggregatedReadings(
            dailyMetrics: List<AggregationResultGroupedByPeriod>,
            aggregateMetric: AggregateMetric<*>,
            metricClass: KClass<out Record>,
            rowType: Int,
            preferredUnit: String?,
            readingList: MutableList<FlowsheetReading>,
            initialLatestSyncTimeMillis: Long
        ): Long {
            var latestSyncTime = initialLatestSyncTimeMillis

            for (dailyMetric in dailyMetrics) {
                // The same metric is read from every daily bucket; a missing or mistyped value
                // skips that day.
                val metricData = dailyMetric.result
                val unit = MetricRegistry.getUnit(
                    rowType,
                    preferredUnit,
                    FlowsheetReadingExternalSource.HEALTH_CONNECT
                )
                val value: Double? = when (metricClass) {
                    StepsRecord::class -> {
                        // Step totals arrive as Long and are widened to Double.
                        val metricValue = metricData.get(aggregateMetric) as? Long
                        metricValue?.toDouble()
                    }
                    DistanceRecord::class -> {
                        val metricValue = metricData.get(aggregateMetric) as? Length
                        metricValue?.let { convertLength(it, unit, FlowsheetReadingUnit.Mile) }
                    }
                    ExerciseSessionRecord::class -> {
                        val metricValue = metricData.get(aggregateMetric) as? Duration
                        // Truncated to whole minutes, so 90 seconds of exercise gives 1.0.
                        metricValue?.toMinutes()?.toDouble()
                    }
                    WheelchairPushesRecord::class -> {
                        val metricValue = metricData.get(aggregateMetric) as? Long
                        metricValue?.toDouble()
                    }
                    else -> {
                        // Unsupported metric types
                        null
                    }
                }

                if (value != null) {
                    // For aggregated data, create one FlowsheetReading per day.
                    // Using the start of the day in the system default timezone.
                    val timestamp: Long = dailyMetric.startTime.atZone(ZoneId.systemDefault())
                        .toInstant().toEpochMilli()

                    // Aggregated readings combine many records, so they carry no record metadata.
                    readingList.add(FlowsheetReading(rowType, timestamp, value, unit, true, null))

                    // Update the latest sync time to be the most recent day processed
                    latestSyncTime = max(latestSyncTime, timestamp)
                }
            }

            return latestSyncTime
        }

        // Extracts individual flowsheet readings from a list of raw Health Connect records
        // that do not require daily aggregation.
        //
        // - Converts the metric value to the preferred unit for each record.
        // - Creates a FlowsheetReading object for each record with its timestamp, value, and metadata.
        // - Updates the latest sync timestamp for each new reading.
        // - Returns the updated latest sync timestamp.
        private fun extractRecordReadings(
            records: List<Record>,
            rowType: Int,
            preferredUnit: String?,
            readingList: MutableList<FlowsheetReading>,
            initialLatestSyncTimeMillis: Long
        ): Long {
            var latestSyncTime = initialLatestSyncTimeMillis
            records.forEach { data ->
                val displayValues = HashMap<String, String>()

                // Determine the metric data point and its timestamp based on its type
                var metricInstant: Instant = Instant.now()
                val unit = MetricRegistry.getUnit(
                    rowType,
                    preferredUnit,
                    FlowsheetReadingExternalSource.HEALTH_CONNECT
                )
                val value: Double? = when (data) {
                    is HeightRecord -> {
                        data.also { metricInstant = it.time }
                        convertLength(data.height, unit, FlowsheetReadingUnit.Inch)
                    }
                    is WeightRecord -> {
                        data.also { metricInstant = it.time }
                        convertMass(data.weight, unit)
                    }
                    is LeanBodyMassRecord -> {
                        data.also { metricInstant = it.time }
                        convertMass(data.mass, unit)
                    }
                    is BodyFatRecord -> {
                        data.also { metricInstant = it.time }
                        data.percentage.value
                    }
                    is HeartRateRecord -> {
                        // Each heart rate sample becomes its own reading with the sample's time
                        // and BPM (Beats Per Minute) value.
                        var hrReadings: FlowsheetReading
                        // Each sample becomes its own reading with a fixed per-minute unit, so the
                        // unit looked up above is ignored for heart rate.
                        for (sample in data.samples) {
                            val timestamp = sample.time.toEpochMilli()
                            hrReadings = FlowsheetReading(rowType, timestamp, sample.beatsPerMinute.toDouble(), FlowsheetReadingUnit.CountPerMinute, false, data.metadata)
                            readingList.add(hrReadings)
                            // Update latest sync time
                            latestSyncTime = max(latestSyncTime, timestamp)
                        }
                        // skip the code below since we use a list to add values
                        null
                    }
                    is BodyTemperatureRecord -> {
                        data.also { metricInstant = it.time }
                        convertTemperature(data.temperature, unit)
                    }
                    is BloodPressureRecord -> {

                        // The epoch millis of the measurement, shared by every reading added for
                        // this record.
                        val timestamp: Long = data.time.toEpochMilli()

                        // Check if blood pressure is handled as diastolic and systolic separately or as a whole
                        if (rowType == 32105) {
                            readingList.add(FlowsheetReading(
                                32105,
                                timestamp,
                                HealthLinksTextHelper.getBloodPressureValue(
                                    data.systolic.inMillimetersOfMercury,
                                    data.diastolic.inMillimetersOfMercury,
                                ),
                                FlowsheetReadingUnit.MillimetersOfMercury,
                                false,
                                data.metadata
                            ))
                        } else {
                            readingList.add(
                                FlowsheetReading(
                                    32007,
                                    timestamp,
                                    data.systolic.inMillimetersOfMercury,
                                    FlowsheetReadingUnit.MillimetersOfMercury,
                                    false,
                                    data.metadata
                                )
                            )
                            readingList.add(
                                FlowsheetReading(
                                    32008,
                                    timestamp,
                                    data.diastolic.inMillimetersOfMercury,
                                    FlowsheetReadingUnit.MillimetersOfMercury,
                                    false,
                                    data.metadata
                                )
                            )
                        }

                        latestSyncTime = max(latestSyncTime, timestamp)
                        // skip last section since the readings were added above
                        null
                    }
                    is RespiratoryRateRecord -> {
                        data.also { metricInstant = it.time }
                        data.rate
                    }
                    is OxygenSaturationRecord -> {
                        data.also { metricInstant = it.time }
                        data.percentage.value
                    }
                    is BloodGlucoseRecord -> {
                        data.also { metricInstant = it.time }
                        val convertedLevel = convertBloodGlucose(data.level, unit)
                        val relationToMeal = when (data.relationToMeal) {
                            BloodGlucoseRecord.RELATION_TO_MEAL_FASTING -> "3"
                            BloodGlucoseRecord.RELATION_TO_MEAL_BEFORE_MEAL -> "1"
                            BloodGlucoseRecord.RELATION_TO_MEAL_AFTER_MEAL -> "2"
                            else -> null
                        }
                        if (relationToMeal != null) {
                            // The meal relation goes into display value "2" as "3" fasting, "1"
                            // before meal or "2" after meal. Any other relation adds no display
                            // value, but the reading is still kept.
                            displayValues["2"] = relationToMeal
                        }
                        convertedLevel
                    }
                    is ActiveCaloriesBurnedRecord -> {
                        data.also { metricInstant = it.endTime }
                        convertEnergy(data.energy, unit)
                    }
                    is FloorsClimbedRecord -> {
                        data.also { metricInstant = it.endTime }
                        data.floors
                    }
                    is NutritionRecord -> {
                        data.also { metricInstant = it.endTime }
                        extractNutritionValue(data, rowType, unit)
                    }
                    is RestingHeartRateRecord -> {
                        data.also { metricInstant = it.time }
                        data.beatsPerMinute.toDouble()
                    }
                    is Vo2MaxRecord -> {
                        data.also { metricInstant = it.time }
                        val vo2Max = data.vo2MillilitersPerMinuteKilogram
                        val method = when (data.measurementMethod) {
                            Vo2MaxRecord.MEASUREMENT_METHOD_HEART_RATE_RATIO -> "3"
                            Vo2MaxRecord.MEASUREMENT_METHOD_COOPER_TEST,
                            Vo2MaxRecord.MEASUREMENT_METHOD_MULTISTAGE_FITNESS_TEST -> "1"
                            Vo2MaxRecord.MEASUREMENT_METHOD_ROCKPORT_FITNESS_TEST -> "2"
                            else -> null
                        }
                        if (method != null) {
                            // The measurement method goes into display value "5". Cooper and
                            // multistage tests share "1"; other methods add no display value.
                            displayValues["5"] = method
                        }
                        vo2Max
                    }
                    is BasalBodyTemperatureRecord -> {
                        data.also { metricInstant = it.time }
                        convertTemperature(data.temperature, unit)
                    }
                    is HydrationRecord -> {
                        data.also { metricInstant = it.endTime }
                        convertVolume(data.volume, unit)
                    }
                    is HeartRateVariabilityRmssdRecord -> {
                        data.also { metricInstant = it.time }
                        data.heartRateVariabilityMillis
                    }
                    else -> {
                        // Data type matched no cases
                        null
                    }
                }

                // A null value drops the record. This covers unsupported types, branches that
                // already added their readings, and a unit the converter does not handle.
                value?.let {
                    val timestamp: Long = metricInstant.toEpochMilli()

                    // create the flowsheet reading
                    val flowsheetReading = FlowsheetReading(rowType, timestamp, it, unit, false, data.metadata)
                    flowsheetReading.addDisplayValues(displayValues)
                    readingList.add(flowsheetReading)

                    // Update latest sync time
                    latestSyncTime = max(latestSyncTime, timestamp)
                }
            }
            return latestSyncTime
        }

        // Function that will convert a mass to a specified unit.
        private fun convertMass(mass: Mass, unit: FlowsheetReadingUnit?): Double? {
            return when (unit) {
                FlowsheetReadingUnit.Ounce -> mass.inOunces
                FlowsheetReadingUnit.Pound -> mass.inPounds
                FlowsheetReadingUnit.Microgram -> mass.inMicrograms
                FlowsheetReadingUnit.Milligram -> mass.inMilligrams
                FlowsheetReadingUnit.Gram -> mass.inGrams
                FlowsheetReadingUnit.Kilogram -> mass.inKilograms
                else -> {
                    null
                }
            }
        }

        private fun convertLength(length: Length, unit: FlowsheetReadingUnit?, defaultUnit: FlowsheetReadingUnit): Double? {
            // Only length falls back to a unit: a null unit means miles for distance and inches
            // for height. For example, 1609.344 m with a null unit gives 1.0 for distance. The
            // other converters return null for a null unit, which drops the reading.
            return when (unit ?: defaultUnit) {
                FlowsheetReadingUnit.Inch -> length.inInches
                FlowsheetReadingUnit.Foot -> length.inFeet
                FlowsheetReadingUnit.Mile -> length.inMiles
                FlowsheetReadingUnit.Centimeter -> MeasurementUtils.metersToCentimeters(length.inMeters)
                FlowsheetReadingUnit.Meter -> length.inMeters
                FlowsheetReadingUnit.Kilometer -> length.inKilometers
                else -> {
                    null
                }
            }
        }

        private fun convertTemperature(temperature: Temperature, unit: FlowsheetReadingUnit?): Double? {
            return when (unit) {
                FlowsheetReadingUnit.DegreesFahrenheit -> temperature.inFahrenheit
                FlowsheetReadingUnit.DegreesCelsius -> temperature.inCelsius
                else -> {
                    null
                }
            }
        }

        private fun convertBloodGlucose(glucose: BloodGlucose, unit: FlowsheetReadingUnit?): Double? {
            return when (unit) {
                FlowsheetReadingUnit.MillimolesPerLiter -> glucose.inMillimolesPerLiter
                FlowsheetReadingUnit.MilligramsPerDeciliter -> glucose.inMilligramsPerDeciliter
                else -> {
                    null
                }
            }
        }

        private fun convertEnergy(energy: Energy, unit: FlowsheetReadingUnit?): Double? {
            return when (unit) {
                FlowsheetReadingUnit.Calories -> energy.inCalories
                FlowsheetReadingUnit.Kilocalories -> energy.inKilocalories
                FlowsheetReadingUnit.Joules -> energy.inJoules
                FlowsheetReadingUnit.Kilojoules -> energy.inKilojoules
                else -> {
                    null
                }
            }
        }

        private fun convertVolume(volume: Volume, unit: FlowsheetReadingUnit?): Double? {
            return when (unit) {
                FlowsheetReadingUnit.FluidOunces -> volume.inFluidOuncesUs
                FlowsheetReadingUnit.Milliliters -> volume.inMilliliters
                FlowsheetReadingUnit.Liters -> volume.inLiters
                else -> {
                    null
                }
            }
        }

        // Picks the nutrient that matches the row type and converts it to the given unit
        private fun extractNutritionValue(
            nutritionRecord: NutritionRecord,
            rowType: Int,
            unit: FlowsheetReadingUnit?
        ): Double? {
            // Row type 32035 is read from the energy field. Every other listed row type is a Mass
            // field; an unlisted row type or a missing nutrient gives null.
            if (rowType == 32035) {
                return nutritionRecord.energy?.let { convertEnergy(it, unit) }
            }


            val mass = when (rowType) {
                32026 -> nutritionRecord.totalFat
                32027 -> nutritionRecord.polyunsaturatedFat
                32028 -> nutritionRecord.monounsaturatedFat
                32029 -> nutritionRecord.saturatedFat
                32030 -> nutritionRecord.cholesterol
                32031 -> nutritionRecord.sodium
                32032 -> nutritionRecord.totalCarbohydrate
                32033 -> nutritionRecord.dietaryFiber
                32034 -> nutritionRecord.sugar
                32036 -> nutritionRecord.protein
                32037 -> nutritionRecord.vitaminA
                32038 -> nutritionRecord.thiamin
                32039 -> nutritionRecord.riboflavin
                32040 -> nutritionRecord.niacin
                32041 -> nutritionRecord.pantothenicAcid
                32042 -> nutritionRecord.vitaminB6
                32043 -> nutritionRecord.biotin
                32044 -> nutritionRecord.folicAcid
                32045 -> nutritionRecord.vitaminB12
                32046 -> nutritionRecord.vitaminC
                32047 -> nutritionRecord.vitaminD
                32048 -> nutritionRecord.vitaminE
                32049 -> nutritionRecord.vitaminK
                32050 -> nutritionRecord.calcium
                32051 -> nutritionRecord.iron
                32052 -> nutritionRecord.phosphorus
                32053 -> nutritionRecord.iodine
                32054 -> nutritionRecord.magnesium
                32055 -> nutritionRecord.zinc
                32056 -> nutritionRecord.selenium
                32057 -> nutritionRecord.copper
                32058 -> nutritionRecord.manganese
                32059 -> nutritionRecord.chromium
                32060 -> nutritionRecord.molybdenum
                32061 -> nutritionRecord.chloride
                32062 -> nutritionRecord.potassium
                32063 -> nutritionRecord.caffeine
                else -> null
            }


            // Nutrient masses convert only to micrograms, milligrams or grams; any other unit
            // gives null.
            return when (unit) {
                FlowsheetReadingUnit.Microgram -> mass?.inMicrograms
                FlowsheetReadingUnit.Milligram -> mass?.inMilligrams
                FlowsheetReadingUnit.Gram -> mass?.inGrams
                else -> null
            }
        }

        // Handles Health Connect exceptions based on the kind of exception, and returns null
        // in place of aggregated results.
        internal fun handleHealthConnectFailure(
            ctx: Context?,
            exception: Exception,
            syncDateTracker: String,
            rowType: Int,
            orgId: String
        ): List<AggregationResultGroupedByPeriod>? {
            handleHealthConnectException(ctx, exception, syncDateTracker, rowType, orgId)
            return null
        }

        // Handles Health Connect exceptions based on the kind of exception, and returns null
        // in place of records.
        internal fun recordHealthConnectFailure(
            ctx: Context?,
            exception: Exception,
            syncDateTracker: String,
            rowType: Int,
            orgId: String
        ): List<Record>? {
            handleHealthConnectException(ctx, exception, syncDateTracker, rowType, orgId)
            return null
        }

        // Handles Health Connect exceptions based on the kind of exception.
        private fun handleHealthConnectException(
            ctx: Context?,
            exception: Exception,
            syncDateTracker: String,
            rowType: Int,
            orgId: String
        ) {
            // With no context nothing is reported or shown.
            if (ctx == null) return

            when (exception) {
                is IllegalStateException -> {
                    ErrorReporter.reportError(ctx, rowType, exception, syncDateTracker)
                }

                is IOException -> {
                    ErrorReporter.reportIoError(ctx, exception, syncDateTracker)
                }

                is RemoteException -> {
                    ErrorReporter.reportError(ctx, rowType, exception, syncDateTracker)
                }

                is SecurityException -> {
                    // For example, on Android 13 with a last sync 100 days ago, the notification
                    // is shown once for this org and row type. Every later SecurityException for
                    // that pair is reported instead. On Android 14 and above it is always
                    // reported.
                    val lastSuccessfulSyncTime: Long =
                        SyncCursorStore.getLastSyncMillis(orgId, rowType)
                    val after90Days = Calendar.getInstance()
                    after90Days.add(Calendar.DATE, -90)
                    val exceeds90Days = Date(lastSuccessfulSyncTime).before(after90Days.time)

                    val notificationKey =
                        buildSecurityNotificationKey(
                            orgId,
                            rowType
                        )

                    if (isBeforeAndroid14() && exceeds90Days &&
                        !PreferenceUtils.getBoolean(
                            notificationKey
                        )
                    ) {
                        // Before Android 14, notify the user once when the last successful
                        // sync is more than 90 days old.
                        NotificationHelper.showNotification(
                            ctx,
                            rowType,
                            syncDateTracker
                        )

                        // Mark the notification as displayed so that it does not show again.
                        PreferenceUtils.putBoolean(
                            notificationKey,
                            true
                        )
                    } else {
                        // Otherwise report the error.
                        ErrorReporter.reportError(ctx, rowType, exception, syncDateTracker)
                    }
                }

                else -> {}
            }
        }

        // Returns a string to store to prefs after the notification has been shown for a security
        // exception.
        //
        // Parameters:
        //  - orgId: The ID of the organization.
        //  - rowType: The row type of the flowsheet measurement.
        //
        // Returns: The built String for storing in Preferences.
        internal fun buildSecurityNotificationKey(orgId: String, rowType: Int): String {
            // The key combines org and row type, so each pair is notified at most once. For
            // example, "ORG" and 32105 give "ORGHealthConnectSecurityExceptionNotification32105".
            return orgId + "HealthConnectSecurityExceptionNotification" + rowType
        }
    }
}
