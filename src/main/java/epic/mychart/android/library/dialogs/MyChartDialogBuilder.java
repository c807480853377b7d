/*
 * Collects a dialog's settings through chained setters, each of which returns the builder. Nothing
 * is built until create is called, so the order of the setters does not matter. Each call to
 * create makes a new AppCompat AlertDialog and new views, so one builder can make several alike
 * dialogs.
 */
package epic.mychart.android.library.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Describes one of the library's dialogs (its message, its button, whether it shows a progress
 * spinner and may be cancelled) and makes it.
 */
public class MyChartDialogBuilder {
    private final Context context;
    private CharSequence message;
    private int positiveTextId;
    private DialogInterface.OnClickListener positiveListener;
    private boolean showProgress;
    /**
     * Dialogs may be dismissed with back or an outside tap unless setCancelable(false) is called.
     */
    private boolean cancelable = true;

    public MyChartDialogBuilder(Context context) {
        this.context = context;
    }

    public MyChartDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public MyChartDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        this.positiveTextId = textId;
        this.positiveListener = listener;
        return this;
    }

    public MyChartDialogBuilder setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public MyChartDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Makes the dialog; with a progress spinner, the message shows beside the spinner. */
    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (showProgress) {
            // The padding is 24 dp turned into pixels by the screen density and rounded; for
            // example, density 2.0 gives 48 px around the layout.
            int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            // With no message only the spinner shows; otherwise the text's left padding puts the
            // same 24 dp gap between it and the spinner.
            if (message != null) {
                TextView text = new TextView(context);
                text.setText(message);
                text.setPadding(padding, 0, 0, 0);
                layout.addView(text);
            }
            builder.setView(layout);
        } else {
            builder.setMessage(message);
        }
        // A button is added only when a listener was given, so a text id set with a null listener
        // shows no button.
        if (positiveListener != null) {
            builder.setPositiveButton(positiveTextId, positiveListener);
        }
        builder.setCancelable(cancelable);
        return builder.create();
    }
}
