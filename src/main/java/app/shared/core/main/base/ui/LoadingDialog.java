/*
 * The constructor builds the window once; show starts an endless rotation and dismiss stops it, so
 * the animation runs only while the dialog is up.
 */
package app.shared.core.main.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * A modal wait indicator: the given drawable turning in the middle of the screen, on a clear
 * window that the member can't dismiss.
 */
public class LoadingDialog extends Dialog {

    public final ImageView spinner;

    public LoadingDialog(Context context, int drawableRes) {
        super(context);
        // Must come before setContentView, because Android rejects a window feature requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinner = new ImageView(context);
        spinner.setImageResource(drawableRes);
        setContentView(spinner);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        // Pivots at half the image's own width and height, so the image spins about its centre.
        RotateAnimation rotation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000);
        // One turn a second at constant speed, repeating until dismiss clears it.
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        spinner.startAnimation(rotation);
    }

    @Override
    public void dismiss() {
        spinner.clearAnimation();
        super.dismiss();
    }
}
