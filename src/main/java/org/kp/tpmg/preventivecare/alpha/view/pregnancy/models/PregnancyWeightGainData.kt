/*
 * A Gson-mapped, Parcelable record of one pregnancy's weight-gain data, with helpers that decide
 * whether a weight chart may be shown and that pick encounters for display. Several helpers treat
 * the latest encounter as the one whose encounterDate string sorts highest, with a null item or
 * date sorting as an empty string. Trimester helpers group encounters by gestational week, and the
 * range lookup scans weightRanges in list order.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.preventivecare.alpha.view.pregnancy.WeightRange

@Parcelize
data class PregnancyWeightGainData(

	@SerializedName("pregnancyOutCome")
	val pregnancyOutCome: String? = null,

	@SerializedName("pregnancyOutcomeDate")
	val pregnancyOutcomeDate: String? = null,

	@SerializedName("currentGestationalAgeWeeks")
	val currentGestationalAgeWeeks: Int? = null,

	@SerializedName("pregravidBmi")
	val pregravidBmi: Double? = null,

	@SerializedName("episodeId")
	val episodeId: String? = null,

	@SerializedName("encounterInfo")
	val encounterInfo: List<PregnancyEncounterInfoItem?>? = null,

	@SerializedName("estimatedDeliveryDate")
	val estimatedDeliveryDate: String? = null,

	@SerializedName("pregravidBmiCategory")
	val pregravidBmiCategory: String? = null,

	@SerializedName("pregravidWeight")
	val pregravidWeight: Int? = null,

	@SerializedName("currentGestationalAgeDays")
	val currentGestationalAgeDays: Int? = null,

	@SerializedName("weightRanges")
	val weightRanges: List<PregnancyWeightRangesItem?>? = null,

	@SerializedName("provider")
	val provider: PregnancyWeightGainProvider? = null,

	@SerializedName("pregnancyStartDate")
	val pregnancyStartDate: String? = null,

	@SerializedName("numberOfBabies")
	val numberOfBabies: Int? = null,

	@SerializedName("facility")
	val facility: PregnancyWeightGainFacility? = null,

	@SerializedName("outsideKPFacility")
	val outsideKPFacility: String? = null,

	@SerializedName("age")
	val age: Int? = null,

	@SerializedName("pregnancyOutcomeStatus")
	val pregnancyOutcomeStatus: String? = null,

	@SerializedName("pregnancyWeightGainTrend")
	val pregnancyWeightGainTrend: String? = null,

	@SerializedName("maxRange")
	val maxRange: String? = null,

	@SerializedName("minRange")
	val minRange: String? = null
) : Parcelable {

	fun weightGainAt(abstractText: String, unit: String): String {

		var weightAtText = ""

		// Dates are compared as strings, so ordering is only chronological if the date format
		// sorts that way; a null or empty list leaves the result empty.
		val latestWeightInfo = encounterInfo?.maxByOrNull { it?.encounterDate ?: "" }

		latestWeightInfo?.let {
			// The template needs at least two colons: the weight goes after the first, and
			// everything after the last is replaced by the total gain, so a single colon would
			// lose the weight.
			weightAtText = abstractText.replace("##WEEK_NUMBER##", "${it.gestationalAgeWeeks ?: ""}")
				.replaceFirst(":", ": <b>${it.encounterWeight} $unit</b>")
				.replaceAfterLast(":", " <b>${it.totalWeightGain} $unit</b>")
		}

		return weightAtText
	}

	// A nullable Int in a range is false when null, so this is true only for weeks 1 through 11.
	fun doNotShowChartIfWeeksLessThan12()
			= (1 until 12).contains(currentGestationalAgeWeeks)

	// Null weeks count as 0; with no encounters the result is false.
	fun showWeightChartIfMemberIs12AndWeightPtAAfter12Weeks()
		= encounterInfo?.maxByOrNull { it?.encounterDate ?: "" }?.let {
		(it.gestationalAgeWeeks ?: 0) >= 12 && (currentGestationalAgeWeeks ?: 0) >= 12
	} ?: false

	// The opposite case to the method above: the latest weight was taken before week 12 although
	// the pregnancy is now past it.
	fun showWeightChartIfWeekGreat12AndLatestWeighData()
			= encounterInfo?.maxByOrNull { it?.encounterDate ?: "" }?.let {
		(it.gestationalAgeWeeks ?: 0) < 12 && (currentGestationalAgeWeeks ?: 0) >= 12
	} ?: false

	// For example, BMI 22 with twins at week 12 passes, while BMI 14.9 or triplets fails.
	fun shouldShowChart() = (pregravidBmi != null && pregravidBmi in 15.00 .. 60.00) &&
			(numberOfBabies ?: 0) < 3 &&
			((currentGestationalAgeWeeks ?: 0) >= 12)

	fun getTheLatestGestationalAgeWeeks() = encounterInfo?.maxByOrNull { it?.encounterDate ?: ""}?.gestationalAgeWeeks

	// Picks the first range whose weekNumber is at least the given week, so ranges at weeks 12, 16
	// and 24 give the 24 entry for week 20; a null week gives null.
	fun getWeightRangeBasedOnGestationalAgeWeek(gestationalAgeWeeks: Int?)
		= weightRanges?.firstOrNull {
			val weekNumber = it?.weekNumber
			gestationalAgeWeeks != null && weekNumber != null && gestationalAgeWeeks <= weekNumber
		}

	// True when the list is null or has no items.
	fun doNotShowChartIfZeroEncounterData() = encounterInfo.let {
		it.isNullOrEmpty() || it.isEmpty() || it.size < 0
	}

	// True unless both days and weeks are nonzero, with null counted as zero; 20 weeks and 0 days
	// gives true.
	fun noChartIfGestationalDaysIsNull() = !((currentGestationalAgeDays ?: 0) != 0 &&
			(currentGestationalAgeWeeks ?: 0) != 0)

	fun getWeightRange(): WeightRange? {

		// Returns null when Utils.isEmpty treats the trend as empty.
		if (Utils.isEmpty(pregnancyWeightGainTrend))
			return null

		return when {
			pregnancyWeightGainTrend.equals("Higher than normal", ignoreCase = true) -> {
				WeightRange.HIGHER_THAN_NORMAL
			}
			pregnancyWeightGainTrend.equals("Normal", ignoreCase = true) -> {
				WeightRange.NORMAL
			}
			else -> {
				// Any other non-empty trend text, including unrecognised values, maps to lower
				// than normal.
				WeightRange.LOWER_THAN_NORMAL
			}
		}
	}

	// Null items and null weeks fall in no trimester, and neither do weeks above 43.
	fun firstTrimesterEncounterInfoItems() = encounterInfo?.filter { it?.gestationalAgeWeeks in 0..13
		} ?: listOf()

	fun secondTrimesterEncounterInfoItems() = encounterInfo?.filter { it?.gestationalAgeWeeks in 14..27
		} ?: listOf()

	fun thirdTrimesterEncounterInfoItems() = encounterInfo?.filter { it?.gestationalAgeWeeks in 28..43
		} ?: listOf()

	// Returns null as soon as an item or its weight gain is missing
	fun maxWeightEncounterInfo(): PregnancyEncounterInfoItem? {

		// The return inside the lambda exits the whole function, not just the selector.
		return encounterInfo?.maxByOrNull { it?.totalWeightGain ?: return null }
	}

	// Returns null as soon as an item or its weight gain is missing
	fun minWeightEncounterInfo(): PregnancyEncounterInfoItem? {

		return encounterInfo?.minByOrNull { it?.totalWeightGain ?: return null }
	}
}
