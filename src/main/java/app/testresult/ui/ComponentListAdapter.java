/*
 * Binds a list of test components to recycler rows, each showing a name, an optional low-to-high
 * reference range with its unit, and the value with its unit. Fonts are loaded once in the
 * constructor and applied by each view holder. The holder is an inner class so that it can read
 * those font fields. Tapping a row passes its current adapter position to the host's listener, but
 * only when the component's value passes the numeric check.
 */
package app.testresult.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resource.ids.LayoutIds;
import app.testresults.ViewIds;
import app.testresults.util.DebugLog;
import app.testresults.util.TestResultsUtils;

import java.util.List;

import org.kp.tpmg.ttg.testresults.model.jsonmodel.Components;

public class ComponentListAdapter extends RecyclerView.Adapter<ComponentListAdapter.ComponentViewHolder> {


    /**
     * The list is shared by reference with the caller, and binding and getItemCount read it
     * directly, so later changes to it need a notify call before they show.
     */
    public List<Components> components;
    public Context context;
    public OnItemClickListener listener;
    public Typeface regularFont, boldFont;


    public ComponentListAdapter(Context context, List<Components> components, OnItemClickListener listener) {
        this.context = context;
        this.components = components;
        this.listener = listener;
        // Both fonts must be loaded before any holder is created, because the ComponentViewHolder
        // constructor applies these fields.
        regularFont = TestResultsUtils.setFontStyle(this.context, "Roboto-Regular.ttf");
        boldFont = TestResultsUtils.setFontStyle(this.context, "Roboto-Bold.ttf");


    }

    @Override
    public ComponentListAdapter.ComponentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(LayoutIds.test_panel_recycler_item,
                parent, false);
        return new ComponentViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ComponentViewHolder holder, int position) {
        // The holder's current adapter position is read here rather than the position argument.
        final Components component = components.get(holder.getAdapterPosition());

        holder.nameView.setText(TestResultsUtils.formatHtmlText(TestResultsUtils.handleStrNull(component.getName()).trim()));

        StringBuilder rangeBuilder = new StringBuilder();
        // The range shows only when both low and high are non-empty after null handling; for
        // example, low "3.5" with an empty high hides the range view.
        if (!"".equalsIgnoreCase(TestResultsUtils.handleStrNull(component.getLow())) && !"".equalsIgnoreCase(TestResultsUtils.handleStrNull(component.getHigh()))) {
            holder.rangeView.setVisibility(View.VISIBLE);
            // Low "3.5", high "5.0" and unit "mmol/L" give "3.5 - 5.0 mmol/L"; with an empty unit,
            // the trim drops the trailing space.
            rangeBuilder.append(TestResultsUtils.formatHtmlText(TestResultsUtils.handleStrNull(component.getLow())))
                    .append(" - ")
                    .append(TestResultsUtils.formatHtmlText(TestResultsUtils.handleStrNull(component.getHigh())))
                    .append(" ")
                    .append(TestResultsUtils.handleStrNull(component.getUnit()));
            holder.rangeView.setText(rangeBuilder.toString().trim());

        } else {
            holder.rangeView.setVisibility(View.GONE);
        }

        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append(TestResultsUtils.formatHtmlText(TestResultsUtils.handleStrNull(component.getValue())))
                .append(" ")
                .append(TestResultsUtils.formatHtmlText(TestResultsUtils.handleStrNull(component.getUnit())));
        // The regex strips leading spaces and every carriage return and line feed, so a value
        // split over lines becomes one line; an empty value and an empty unit give "".
        holder.resultView.setText(resultBuilder.toString().trim().replaceAll("^ +|\r|\n", ""));
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only rows with a numeric value open the component details
                if (component.getValue() != null) {
                    // Any exception from the numeric check is logged, and the tap is then ignored.
                    try {
                        if (TestResultsUtils.isValidNumeric(component.getValue())) {
                            // The position is read at tap time, so it reflects where the row sits
                            // when tapped, not where it was when bound.
                            listener.onItemClick(holder.getAdapterPosition());
                        }
                    } catch (Exception e) {
                        DebugLog.info(e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return components.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The holder is non-static so that its constructor can use the adapter's regularFont and
     * boldFont.
     */
    public class ComponentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, rangeView, resultView;
        public LinearLayout rootLayout;

        public ComponentViewHolder(View view) {
            super(view);
            nameView = view.findViewById(ViewIds.testComponentNameLst);
            rangeView = view.findViewById(ViewIds.standardRangeLst);
            resultView = view.findViewById(ViewIds.usrtestResultLst);
            rootLayout = view.findViewById(ViewIds.root_element);
            nameView.setTypeface(regularFont);
            rangeView.setTypeface(regularFont);
            resultView.setTypeface(boldFont);
        }
    }

}
