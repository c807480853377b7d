package us.zoom.prism.datetimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * The date picker's month and year selector: a month wheel and a year wheel side by side. Turning
 * either tells the listener the month now chosen (year, month with 0 = January).
 */
public class ZMPrismMothYearSelectorView extends LinearLayout {

    /** Spread of years either side of this year while no range is set. */
    private static final int DEFAULT_YEAR_SPREAD = 100;

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month);
    }

    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;
    @Nullable
    private OnDateSelectedListener listener;

    public ZMPrismMothYearSelectorView(@NonNull Context context) {
        this(context, null);
    }

    public ZMPrismMothYearSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols(Locale.getDefault()).getMonths(), 12));
        yearPicker = new NumberPicker(context);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        yearPicker.setMinValue(year - DEFAULT_YEAR_SPREAD);
        yearPicker.setMaxValue(year + DEFAULT_YEAR_SPREAD);
        yearPicker.setValue(year);
        yearPicker.setWrapSelectorWheel(false);
        addView(monthPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(yearPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onDateSelected(yearPicker.getValue(), monthPicker.getValue());
            }
        };
        monthPicker.setOnValueChangedListener(onChange);
        yearPicker.setOnValueChangedListener(onChange);
    }

    /** Shows the given month; the listener is not told. */
    public void setSelectedMonth(int year, int month) {
        yearPicker.setValue(year);
        monthPicker.setValue(month);
    }

    public void setOnDateSelectedListener(@Nullable OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Limits the years offered to startYear..endYear. */
    public void setYearRange(int startYear, int endYear) {
        yearPicker.setMinValue(startYear);
        yearPicker.setMaxValue(endYear);
    }
}
