/*
 * Shows a question list for the sign-on interrupt flow and hands the chosen question back to a
 * target fragment. The host activity and the argument list are captured before the view is built,
 * and the adapter is given both. Each tap from the adapter arrives in selectedQuestion, which
 * packs the question into an intent and calls the target's onActivityResult directly.
 */
package app.ui.questions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.util.AppUtils;

import analytics.Analytics;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.interrupts.InterruptsActivity;
import org.kp.tpmg.preventivecare.alpha.interrupts.model.Questions;

public class QuestionsFragment extends Fragment implements QuestionAdapter.OnQuestionSelectedListener {

    public RecyclerView recyclerView;
    public QuestionAdapter adapter;
    public TextView titleView;
    public List<Questions> questions;
    public Context context;
    public InterruptsActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an InterruptsActivity; any other host throws ClassCastException when
        // the fragment attaches.
        activity = (InterruptsActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, since getArguments is dereferenced; without a groupQuestions
        // entry the list stays null and is still passed to the adapter.
        if (getArguments().getSerializable("groupQuestions") != null) {
            questions = (List<Questions>) getArguments().getSerializable("groupQuestions");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_questions, container, false);

        // turn off keypad
        AppUtils.hideKeyboard(activity, rootView);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_questionsList);
        titleView = (TextView) rootView.findViewById(R.id.tv_chooseAQuestion);
        titleView.setTypeface(AppUtils.setFontStyle(activity, "Roboto-Regular.ttf"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new QuestionAdapter(questions, activity, this);
        recyclerView.setAdapter(adapter);
        context = getActivity();
        Analytics.getInstance().logScreenEvent(context, "SSO Interrupts: Secret Question List");
        return rootView;
    }

    @Override
    public void selectedQuestion(int position, Questions question) {
        Intent intent = new Intent(activity, QuestionsFragment.class);
        intent.putExtra("questionId", question.getQuestionId());
        intent.putExtra("questionText", question.getText());
        intent.putExtra("groupId", question.getGroupId());
        intent.putExtra("text", question.getText());

        // The caller must have set a target fragment and request code; the result goes straight to
        // it with RESULT_OK rather than through the activity. Both questionText and text carry the
        // question text.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }
}
