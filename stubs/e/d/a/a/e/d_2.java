/*
 * Stand-in, under its obfuscated name, for the charting library's axis value formatter (the
 * library is not served by the Maven registry): the app subclasses it to label axis values.
 */
package e.d.a.a.e;

import com.github.mikephil.charting.components.AxisBase;

public abstract class d_2 {
    public String getFormattedValue(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}
