// Stand-in for an obfuscated androidx.interpolator class that the portal's screens (LoginFragment's
// logo spin, HeaderView's animation) set as an animation's interpolator: an ease-in-out curve
// (slow start, fast middle, slow end).
package androidx.interpolator.view.animation;

import android.view.animation.Interpolator;

public class b implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
