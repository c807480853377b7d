package app.generated.res;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the styles that this package uses.
 */
public final class AlertDialogStyles {
    public static final int AppCompatAlertDialogStyle = R.style.AppCompatAlertDialogStyle;
}
