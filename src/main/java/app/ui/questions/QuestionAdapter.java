/*
 * Lists questions as checkbox rows where at most one can be checked, and reports each tap to a
 * listener. The choice is stored in selectedId as a parsed question id rather than as a position.
 * Binding checks the row whose id matches, and a tap updates the id, rebinds every row and then
 * calls the listener with the matching question.
 */
package app.ui.questions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.interrupts.model.Questions;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    public List<Questions> questions;
    public Context context;
    /**
     * -1 means nothing is chosen yet; ids must parse as int, or binding throws
     * NumberFormatException.
     */
    public int selectedId = -1;
    public OnQuestionSelectedListener listener;

    public interface OnQuestionSelectedListener {
        void selectedQuestion(int position, Questions question);
    }

    public QuestionAdapter(List<Questions> questions, Context context, OnQuestionSelectedListener listener) {
        this.questions = questions;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_row_item, parent, false);

        return new QuestionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(final QuestionViewHolder holder, final int position) {

        holder.checkBox.setText(questions.get(position).getText());
        if (Integer.parseInt(questions.get(position).getQuestionId()) == selectedId) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the adapter position at tap time, since the bound position may be stale.
                // Example: tapping the row with id "7" sets selectedId to 7, and the full-range
                // rebind unchecks every other row.
                selectedId = Integer.parseInt(questions.get(holder.getAdapterPosition()).getQuestionId());
                notifyItemRangeChanged(0, questions.size());
                listener.selectedQuestion(holder.getAdapterPosition(), getSelectedItem());
            }
        });

    }

    /**
     * Scans in order and returns the first question whose id equals selectedId, or null when none
     * matches, as before any tap.
     */
    public Questions getSelectedItem() {
        for (Questions question : questions) {
            if (Integer.parseInt(question.getQuestionId()) == selectedId) {
                return question;
            }

        }
        return null;
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;

        public QuestionViewHolder(View itemView) {
            super(itemView);

            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            checkBox.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));
        }
    }
}
