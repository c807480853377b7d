/*
 * A login menu item whose icon lookup never returns null. When the base class cannot resolve the
 * icon descriptor, it draws a white-tinted question-mark image instead.
 */
package com.brivitra.patientengagement.authentication.login.models.menuitems;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.models.configparser.Feature;
import com.brivitra.patientengagement.core.images.DrawableImageSource;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;

public class LoginMethod extends LoginMenuItem {

    public LoginMethod(Feature feat, String cultureType) {
        super(feat, cultureType);
    }

    @Override
    public ImageSource getIcon(Context context) {
        ImageSource icon = super.getIcon(context);
        // The fallback drawable is built again on every call that has no resolvable icon; it is
        // not cached.
        if (icon == null) {
            BitmapDrawable questionMark = DrawableUtil.drawableToBitmapDrawable(context, R.drawable.wp_circle_with_question_mark);
            DrawableUtil.colorifyDrawable(questionMark, context.getResources().getColor(R.color.wp_White));
            return new DrawableImageSource(questionMark);
        }
        return icon;
    }

}
