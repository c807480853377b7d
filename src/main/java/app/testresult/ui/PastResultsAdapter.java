/*
 * RecyclerView adapter that lists past test results, one row per PastResultWrapperObject, each
 * showing the formatted date and the value with its units. Both typefaces are loaded once in the
 * constructor and applied when each view holder is created, so later binds reuse them without
 * reloading fonts. The list is stored as passed, so changes to it appear only after the adapter is
 * notified.
 */
package app.testresult.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.testresults.TestResultIdRes;
import app.testresults.TestResultLayoutIds;
import app.testresults.util.TestResultsUtils;

import org.kp.tpmg.ttg.testresults.model.PastResultWrapperObject;

public class PastResultsAdapter extends RecyclerView.Adapter<PastResultsAdapter.PastResultViewHolder> {

    private Context context;
    private Typeface regularTypeface;
    private Typeface boldTypeface;
    private List<PastResultWrapperObject> pastResults;

    public PastResultsAdapter(Context context, List<PastResultWrapperObject> pastResults) {
        this.context = context;
        this.pastResults = pastResults;
        regularTypeface = TestResultsUtils.setFontStyle(this.context, "Roboto-Regular.ttf");
        boldTypeface = TestResultsUtils.setFontStyle(this.context, "Roboto-Bold.ttf");
    }

    @Override
    public int getItemCount() {
        return pastResults.size();
    }

    @Override
    public void onBindViewHolder(PastResultViewHolder holder, int position) {
        PastResultWrapperObject pastResultWrapperObject = pastResults.get(position);
        holder.dateView.setText(TestResultsUtils.getDate_MMMMdyyyy(TestResultsUtils.handleStrNull(pastResultWrapperObject.getDate())));
        String pastResultValue = TestResultsUtils.handleStrNull(pastResultWrapperObject.getNumericValue());
        String pastResultUnits = TestResultsUtils.handleStrNull(pastResultWrapperObject.getUnits());
        // If the value part is blank, the joined text starts with a space, e.g. " mg/dL", which
        // the regex below trims to "mg/dL".
        pastResultValue = pastResultValue + " " + pastResultUnits;
        // strip leading spaces and line breaks
        pastResultValue = pastResultValue.replaceAll("^ +|\r|\n", "");
        holder.valueView.setText(pastResultValue);
    }

    @Override
    public PastResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(TestResultLayoutIds.past_data_recycler_item, parent, false);
        return new PastResultViewHolder(itemView);
    }

    /**
     * Inner, non-static class, so it can read the adapter's typeface fields when each holder is
     * built.
     */
    class PastResultViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private TextView valueView;

        PastResultViewHolder(View itemView) {
            super(itemView);
            this.dateView = (TextView) itemView.findViewById(TestResultIdRes.pastResultDate);
            this.valueView = (TextView) itemView.findViewById(TestResultIdRes.pastResultValue);
            dateView.setTypeface(regularTypeface);
            valueView.setTypeface(boldTypeface);
        }
    }
}
