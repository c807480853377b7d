/*
 * Shows test result summaries mixed with year header rows, choosing each row's layout from the
 * summary's section-header flag. Binding the last item asks the listener to load more, passing
 * that item's start order id, so paging is driven by scrolling to the end of the list.
 * updateListData swaps in a new list and redraws every row.
 */
package app.testresult.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resource.ids.LayoutIds;
import app.testresults.ViewIds;
import app.testresults.util.TestResultsUtils;

import java.util.ArrayList;

import org.kp.tpmg.ttg.testresults.model.TestResultSummaryObject;

public class TestResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<TestResultSummaryObject> summaries;
    public Context context;
    public LoadMoreListener listener;
    public Typeface boldFont;

    public TestResultListAdapter(Context context, ArrayList<TestResultSummaryObject> summaries, LoadMoreListener listener) {
        this.summaries = summaries;
        this.context = context;
        this.listener = listener;
        boldFont = TestResultsUtils.setFontStyle(context,"Roboto-Bold.ttf");
        TestResultsUtils.setFontStyle(context,"Roboto-Regular.ttf");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a year header and any other type is a result row, matching the values
        // from getItemViewType.
        if (viewType == 0) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.test_result_header_row_item, parent, false));
        } else {
            return new RowViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.test_result_row_item, parent, false), context);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (summaries.get(position).isSectionHeader()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * This method replaces the list and redraws all rows; the old list object is emptied first, so
     * a caller that still holds it sees it cleared.
     */
    public void updateListData(ArrayList<TestResultSummaryObject> summaries) {
        this.summaries.clear();
        this.summaries = summaries;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            TestResultSummaryObject summary = summaries.get(position);
            headerHolder.yearView.setText(summary.getYear());
            headerHolder.yearView.setTypeface(boldFont);

        } else {
            ((RowViewHolder) holder).bindView(summaries.get(position), position);
        }

        // The load-more call runs each time the last position is bound, so it can repeat when that
        // row is rebound; for example, with 20 items, binding position 19 passes item 19's start
        // order id.
        if (position == summaries.size() - 1) {
            listener.loadMoreTestResults(summaries.get(position).getStartOrderID());
        }
    }

    /**
     * The holder is static, so it loads its own fonts from the context it is given instead of
     * reading the adapter's fonts.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView dateView;
        public Context context;
        public Typeface regularFont;
        public Typeface boldFont;

        public RowViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            nameView = view.findViewById(ViewIds.tv_test_result_name);
            dateView = view.findViewById(ViewIds.tv_test_result_date);
            boldFont = TestResultsUtils.setFontStyle(this.context, "Roboto-Bold.ttf");
            regularFont = TestResultsUtils.setFontStyle(this.context, "Roboto-Regular.ttf");
        }

        public void bindView(TestResultSummaryObject summary, int position) {

            // Read results use the regular font and unread ones the bold font, for both the name
            // and the date.
            if (summary.getRead()) {
                nameView.setTypeface(regularFont);
                dateView.setTypeface(regularFont);
            } else {
                nameView.setTypeface(boldFont);
                dateView.setTypeface(boldFont);
            }
            nameView.setText(TestResultsUtils.formatHtmlText(summary.getName()));
            // The date is formatted first, and null handling is applied to the formatted result.
            dateView.setText(TestResultsUtils.handleStrNull(TestResultsUtils.getDate_MMMMdyyyy(summary.getResultDateTime())));
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView yearView;

        public HeaderViewHolder(View view) {
            super(view);
            yearView = view.findViewById(ViewIds.headerTitleTextview);
        }
    }

    /**
     * The host implements this interface and receives the last item's start order id each time the
     * end of the list is bound.
     */
    public interface LoadMoreListener {
        void loadMoreTestResults(String startOrderID);
    }
}
