package com.brivitra.patientengagement.core.utilities.color;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorConverterTest {

    @Test
    public void givesTheHuslOfAColorAndTheColorBack() {
        assertArrayEquals(new double[]{12.177, 100, 53.237}, ColorConverter.convertColorToHUSLColor(Color.RED), 0.001);
        assertArrayEquals(new double[]{0, 0, 100}, ColorConverter.convertColorToHUSLColor(Color.WHITE), 0.001);
        assertArrayEquals(new double[]{0, 0, 0}, ColorConverter.convertColorToHUSLColor(Color.BLACK), 0.001);

        for (int color : new int[]{0xFF246FB5, 0xFFEDF3F9, 0xFF41A0FF, Color.RED, Color.BLACK}) {
            assertEquals(Integer.toHexString(color), color,
                    ColorConverter.convertHUSLColorToColor(ColorConverter.convertColorToHUSLColor(color)));
        }
    }
}
