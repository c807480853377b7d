package epic.mychart.android.library.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.authentication.login.models.MyChartPatient;
import com.brivitra.patientengagement.authentication.login.models.MyChartUser;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.InitialsDrawable;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;

import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.timer.IdleTimeoutManager;

/**
 * The screens' taps and the colours and icons they draw: a tap is the user's activity (the idle
 * timeout starts again); each patient has a colour and an icon; the bars take the organization's
 * bar colour.
 */
public final class ClickTracker {

    /**
     * Gets a person's icon once their photo has loaded.
     */
    public interface IconCallback {
        void onIconLoaded(InitialsDrawable icon);
    }

    private ClickTracker() {
    }

    /**
     * The user tapped a control: the idle timeout starts again.
     */
    public static void trackClick(View view) {
        IdleTimeoutManager.reset();
    }

    /**
     * A colour written as hex text ("fff5edef", "#336699"; six digits are opaque); 0 when the text
     * is no colour.
     */
    @ColorInt
    public static int parseColor(String text) {
        if (text == null) {
            return 0;
        }
        String hex = text.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        try {
            long value = Long.parseLong(hex, 16);
            return hex.length() == 6 ? (int) (0xFF000000L | value) : (int) value;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The colour of the signed-in user's patient with that account; the current patient's when no
     * patient has it.
     */
    @ColorInt
    public static int getPatientColor(Context context, String accountId) {
        MyChartUser user = AppEnvironment.getCurrentUser();
        if (user != null) {
            for (MyChartPatient patient : user.getPatientData()) {
                if (patient.accountId.equals(accountId)) {
                    return patient.getColor(context);
                }
            }
        }
        return getCurrentPatientColor(context);
    }

    @ColorInt
    public static int getPatientColorAtIndex(Context context, int index) {
        MyChartUser user = AppEnvironment.getCurrentUser();
        MyChartPatient patient = user != null ? user.getPatient(index) : null;
        return patient != null ? patient.getColor(context) : getCurrentPatientColor(context);
    }

    /**
     * The current patient's colour; the organization's bar colour with no patient.
     */
    @ColorInt
    public static int getCurrentPatientColor(Context context) {
        MyChartPatient patient = AppEnvironment.getCurrentPatient();
        return patient != null ? patient.getColor(context) : getBarColor(context);
    }

    /**
     * The action bar's (and the tab bar's under it) background: the organization's bar colour.
     */
    public static Drawable getActionBarBackground(Context context) {
        return new ColorDrawable(getBarColor(context));
    }

    /**
     * Puts the icon, at size pixels and in the colour, before the text.
     */
    public static void setTextViewIcon(Context context, TextView textView, @DrawableRes int iconId, int size,
                                       @ColorInt int color) {
        Drawable icon = ContextCompat.getDrawable(context, iconId);
        if (icon == null) {
            return;
        }
        icon = icon.mutate();
        icon.setBounds(0, 0, size, size);
        DrawableUtil.colorifyDrawable(icon, color);
        textView.setCompoundDrawablesRelative(icon, null, null, null);
    }

    /**
     * The person's icon: their photo, or their initial, on their colour. Shown at once with what
     * the person holds now; the callback gets it again once the photo has loaded.
     */
    @Nullable
    public static InitialsDrawable loadPersonIcon(Context context, @Nullable Person person, IconCallback callback) {
        if (person == null) {
            return null;
        }
        String nickname = person.getNickname();
        char initial = nickname == null || nickname.isEmpty() ? ' ' : nickname.charAt(0);
        int color = person.getColor(context);
        Bitmap photo = person.getPhoto(context, new ImageLoadListener() {
            @Override
            public void onImageLoaded(@NonNull BitmapDrawable image, @NonNull ImageSource source) {
                callback.onIconLoaded(new InitialsDrawable(context, image.getBitmap(), initial, color, 2f));
            }

            @Override
            public void onImageLoadFailed(@NonNull ImageSource source) {
            }
        });
        return new InitialsDrawable(context, photo, initial, color, 2f);
    }

    @ColorInt
    private static int getBarColor(Context context) {
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        return theme != null ? theme.getBrandedColor(context, IPETheme.BrandedColor.BAR_TINT_COLOR) : 0;
    }
}
