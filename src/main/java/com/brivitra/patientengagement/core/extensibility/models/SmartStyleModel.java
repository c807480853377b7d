/*
 * Holds style values (colors, dimensions and font families) as strings under fixed JSON keys, and
 * builds them from the app theme. getSmartStyleModelFromTheme reads four branded colors from
 * IPETheme and turns each into a #RRGGBB string with toHexColor. It passes them, together with
 * fixed defaults, to the constructor.
 */
package com.brivitra.patientengagement.core.extensibility.models;

import android.content.Context;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.google.gson.annotations.SerializedName;

public class SmartStyleModel {
    @SerializedName("ColorBackground")
    public String ColorBackground;
    
    @SerializedName("ColorError")
    public String ColorError;
    
    @SerializedName("ColorHighlight")
    public String ColorHighlight;
    
    @SerializedName("ColorModalBackdrop")
    public String ColorModalBackdrop;

    @SerializedName("ColorSuccess")
    public String ColorSuccess;

    @SerializedName("ColorText")
    public String ColorText;

    @SerializedName("DimBorderRadius")
    public String DimBorderRadius;

    @SerializedName("DimFontSize")
    public String DimFontSize;

    @SerializedName("DimSpacingSize")
    public String DimSpacingSize;

    @SerializedName("FontFamilyBody")
    public String FontFamilyBody;

    @SerializedName("FontFamilyHeading")
    public String FontFamilyHeading;

    /**
     * Arguments are positional and map one-to-one onto the fields in declared order, so callers
     * must keep that order. Swapping two strings still compiles but sets the wrong style key.
     */
    public SmartStyleModel(String skin_ColorBackground,
                            String skin_ColorError,
                            String skin_ColorHighlight,
                            String skin_ColorModalBackdrop,
                            String skin_ColorSuccess,
                            String skin_ColorText,
                            String skin_DimBorderRadius,
                            String skin_DimFontSize,
                            String skin_DimSpacingSize,
                            String skin_FontFamilyBody,
                            String skin_FontFamilyHeading) {
        ColorBackground = skin_ColorBackground;
        ColorError = skin_ColorError;
        ColorHighlight = skin_ColorHighlight;
        ColorModalBackdrop = skin_ColorModalBackdrop;
        ColorSuccess = skin_ColorSuccess;
        ColorText = skin_ColorText;
        DimBorderRadius = skin_DimBorderRadius;
        DimFontSize = skin_DimFontSize;
        DimSpacingSize = skin_DimSpacingSize;
        FontFamilyBody = skin_FontFamilyBody;
        FontFamilyHeading = skin_FontFamilyHeading;
    }

    public static String toHexColor(int color){
        // Masking with 0xFFFFFF drops the alpha byte and %06X pads to six uppercase hex digits, so
        // 0x80FF0000 gives "#FF0000" and 0xFF0000FF gives "#0000FF". Negative ints work the same
        // way because the mask leaves a non-negative value.
        return String.format("#%06X", (0xFFFFFF & color));
    }

    public static SmartStyleModel getSmartStyleModelFromTheme(Context context, IPETheme theme){
        String backgroundColor = toHexColor(theme.getBrandedColor(context, IPETheme.BrandedColor.BACKGROUND_COLOR));
        String negativeTextColor = toHexColor(theme.getBrandedColor(context,IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR));
        String positiveBackground = toHexColor(theme.getBrandedColor(context,IPETheme.BrandedColor.POSITIVE_BACKGROUND_COLOR));
        String positiveBackground2 = toHexColor(theme.getBrandedColor(context,IPETheme.BrandedColor.POSITIVE_BACKGROUND_COLOR));

        // The theme fills the background, error, highlight and success slots. The backdrop is
        // white and the text black, the border radius, font size and spacing are pixel strings,
        // and both font families get the same list.
        return new SmartStyleModel(
                backgroundColor,
                negativeTextColor,
                positiveBackground,
                "#ffffff",
                positiveBackground2,
                "#000000",
                "6px",
                "17px",
                "8px",
                "Source Sans Pro, Roboto",
                "Source Sans Pro, Roboto");
    }
}
