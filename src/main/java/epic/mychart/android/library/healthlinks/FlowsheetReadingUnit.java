package epic.mychart.android.library.healthlinks;

/**
 * The unit that a flowsheet row records its synced readings in: the device's measurements are
 * converted into it before they are sent.
 */
public enum FlowsheetReadingUnit {
    Ounce,
    Pound,
    Microgram,
    Milligram,
    Gram,
    Kilogram,
    Inch,
    Foot,
    Mile,
    Centimeter,
    Meter,
    Kilometer,
    DegreesFahrenheit,
    DegreesCelsius,
    MillimolesPerLiter,
    MilligramsPerDeciliter,
    Calories,
    Kilocalories,
    Joules,
    Kilojoules,
    FluidOunces,
    Milliliters,
    Liters,
    CountPerMinute,
    MillimetersOfMercury
}
