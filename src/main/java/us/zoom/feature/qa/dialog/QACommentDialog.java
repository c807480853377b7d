/*
 * Lets a meeting attendee type and send an answer to one Q&A question inside a dialog fragment.
 * The question id comes from the fragment arguments or saved state, the question text loads on
 * resume, and unsent text is kept per question in a small shared draft map that survives the
 * dialog being closed. Submitting checks for repeated taps and empty text, then runs a DLP check
 * when that is enabled for the user, and finally asks QAManager to create the answer. A QA
 * listener registered in onResume and removed in onPause closes the dialog when user info tied to
 * the same question changes or is removed.
 */
package us.zoom.feature.qa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.helper.ConfStateHelper;
import com.belrozo.videobox.conference.module.confinst.ConfInstanceMgr;

import java.util.LinkedHashMap;
import java.util.Map;

import us.zoom.core.helper.Logger2;
import us.zoom.feature.qa.QAUIApi;
import us.zoom.feature.qa.ZmAbsQAUIApi;
import us.zoom.feature.qa.QAQuestion;
import us.zoom.feature.qa.QAManager;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.CrashReporter;
import us.zoom.libtools.utils.KeyboardUtils;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.fragment.WaitingDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.utils.DialogUtils;
import us.zoom.uicommon.widget.ToastHelper;
import us.zoom.videomeetings.R;

/**
 * Dialog fragment opened by openForQuestion and found again by dismissDialog, both using the class
 * name as the fragment tag.
 */
public class QACommentDialog extends ZMDialogFragment implements View.OnClickListener {
    private static final String QUESTION_ID_KEY = "questionId";
    private static final String TAG = "QACommentDialog";
    private String answerId;
    private EditText contentEdit;
    /**
     * Runs the delayed focus and timeout tasks; onPause removes both so neither fires while the
     * fragment is paused.
     */
    private Handler handler = new Handler();
    /**
     * Posted only on tablets from loadQuestion, 100 ms after the question text is set, to focus
     * the input and raise the keyboard.
     */
    private Runnable focusRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            if (QACommentDialog.this.contentEdit != null) {
                QACommentDialog.this.contentEdit.requestFocus();
                KeyboardUtils.showKeyboard(QACommentDialog.this.getActivity(), QACommentDialog.this.contentEdit);
            }
        }
    };
    /**
     * Time of the last submit that got past the repeat-tap check; 0 means no submit yet, so the
     * first one always gets through.
     */
    private long lastClickTime = 0;
    private ZmAbsQAUIApi.QAUIListener qaListener;
    private String questionId;
    private TextView questionView;
    private View sendButton;
    /**
     * Fires 10 seconds after showWaitingDialog and treats the wait as a result of 1, which clears
     * the draft and closes both dialogs.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            QACommentDialog.this.handleResult(1);
        }
    };
    /**
     * Static, so it is shared by every instance and outlives each dialog; insertion order lets the
     * oldest draft be evicted first once the limit is reached.
     */
    private static LinkedHashMap<String, String> drafts = new LinkedHashMap<>();
    private static final int MAX_DRAFTS = 2;

    /**
     * Builds the view, wires the close and send controls, and restores a non-empty saved draft
     * into the input. Saved-state ids override the argument id that onCreateDialog has just set.
     */
    private View createContentView(Bundle bundle) {
        if (bundle != null) {
            this.questionId = bundle.getString("mQuestionId");
            this.answerId = bundle.getString("mAnswerId");
        }
        View contentView = View.inflate(new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material_RoundRect), R.layout.zm_qa_dialog_comment, null);
        contentView.findViewById(R.id.imgClose).setOnClickListener(this);
        TextView textView = (TextView) contentView.findViewById(R.id.txtQuestion);
        this.questionView = textView;
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.contentEdit = (EditText) contentView.findViewById(R.id.edtContent);
        this.sendButton = contentView.findViewById(R.id.btnSend);
        if (this.sendButton != null) {
            this.sendButton.setOnClickListener(this);
        }
        EditText editText = this.contentEdit;
        if (editText != null) {
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override // android.widget.TextView.OnEditorActionListener
                public boolean onEditorAction(TextView textView2, int actionId, KeyEvent keyEvent) {
                    // Returning false leaves the default editor handling in place.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        QACommentDialog.this.submitAnswer();
                        return false;
                    }
                    return false;
                }
            });
            // Saves each edit as the draft for the current question and enables Send only while
            // the text is non-empty.
            this.contentEdit.addTextChangedListener(new TextWatcher() {
                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable editable) {
                    String text = QACommentDialog.this.contentEdit.getEditableText().toString();
                    QACommentDialog.this.sendButton.setEnabled(text.length() != 0);
                    if (StringUtils2.isEmpty(QACommentDialog.this.questionId)) {
                        return;
                    }
                    // A changed draft is removed and put back so it moves to the newest position.
                    // An unchanged draft keeps its place, because put on an existing key does not
                    // reorder the map.
                    if (QACommentDialog.drafts.containsKey(QACommentDialog.this.questionId)) {
                        if (!StringUtils2.isSameString(QACommentDialog.drafts.get(QACommentDialog.this.questionId), text)) {
                            QACommentDialog.drafts.remove(QACommentDialog.this.questionId);
                        }
                    } else if (QACommentDialog.drafts.size() >= MAX_DRAFTS) {
                        // Example with the limit of 2: drafts for q1 then q2 exist and q3 is
                        // typed, so q1 (the first entry) is removed before q3 is added.
                        Map.Entry entry = QACommentDialog.drafts.entrySet().iterator().next();
                        QACommentDialog.drafts.remove(entry.getKey());
                    }
                    QACommentDialog.drafts.put(QACommentDialog.this.questionId, text);
                }

                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
            // setText below fires afterTextChanged with the same text, so the draft is stored
            // again without being moved or evicted.
            if (!StringUtils2.isEmpty(this.questionId) && drafts.containsKey(this.questionId)) {
                String draft = drafts.get(this.questionId);
                if (!StringUtils2.isEmpty(draft)) {
                    this.contentEdit.setText(draft);
                    EditText editText2 = this.contentEdit;
                    // Puts the cursor after the restored text so typing continues at the end.
                    editText2.setSelection(editText2.length());
                    View view = this.sendButton;
                    if (view != null) {
                        view.setEnabled(true);
                    }
                }
            }
        }
        return contentView;
    }

    /**
     * Deletes the stored answer only when the given id matches this dialog's answerId.
     */
    private void discardAnswer(String answerId) {
        if (answerId == null || !StringUtils2.isSameString(answerId, this.answerId)) {
            return;
        }
        QAManager.getInstance().deleteAnswer(this.answerId);
    }

    /**
     * Closes the dialog when the conference has DLP turned on.
     */
    private void dismissIfDlpEnabled() {
        if (ConfStateHelper.isDlpEnabled()) {
            dismiss();
        }
    }

    /**
     * Pending transactions are run first so that a waiting dialog just added by show() can be
     * found by its tag; a failure is reported instead of thrown.
     */
    private void dismissWaitingDialog() {
        Fragment waitingDialog;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        try {
            fragmentManager.executePendingTransactions();
        } catch (Exception unused) {
            CrashReporter.report(new IllegalStateException("FragmentManager is already executing transactions!"));
        }
        // The tag must match the one used in showWaitingDialog.
        if ((waitingDialog = fragmentManager.findFragmentByTag("WaitingDialog")) == null || !(waitingDialog instanceof ZMDialogFragment)) {
            return;
        }
        ((ZMDialogFragment) waitingDialog).dismissAllowingStateLoss();
    }

    /**
     * Returns the shared map itself, so changes made by a caller affect the drafts that every
     * dialog restores.
     */
    public static LinkedHashMap getDrafts() {
        return drafts;
    }

    private static void noOp(DialogInterface dialogInterface, int which) {
    }

    /**
     * Used by the QA listener to close this dialog the same way the close button does.
     */
    public static void onCancelRequested(QACommentDialog dialog) {
        dialog.cancelAnswer();
    }

    /**
     * Does nothing when the activity is null or not active, so no dialog is shown on an inactive
     * activity.
     */
    public static void openForQuestion(ZMActivity activity, String questionId) {
        if (activity == null || !activity.isActive()) {
            return;
        }
        QACommentDialog dialog = new QACommentDialog();
        Bundle bundle = new Bundle();
        bundle.putString(QUESTION_ID_KEY, questionId);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), QACommentDialog.class.getName());
    }

    /**
     * Finds the dialog by the tag used in openForQuestion; nothing happens when none is showing.
     */
    public static void dismissDialog(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        QACommentDialog dialog = (QACommentDialog) fragmentManager.findFragmentByTag(QACommentDialog.class.getName());
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Shown when the DLP check returns level 3; the answer is not sent.
     */
    private void showDlpBlockDialog() {
        Context activity = getActivity();
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        String string = activity.getString(R.string.zm_mm_lbl_dlp_user_action_block_dialog_message_341192);
        DialogUtils.show((ZMActivity) activity, activity.getString(R.string.zm_mm_lbl_dlp_user_action_block_dialog_title_216991), string);
    }

    /**
     * Shown when the DLP check returns level 2. Cancel does nothing, and Send sends the same text
     * without running the check again.
     */
    private void showDlpWarning(final String answer, final QAQuestion question) {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        DialogUtils.show((ZMActivity) activity, R.string.zm_mm_lbl_dlp_user_action_prompt_dialog_title_216991, R.string.zm_mm_lbl_dlp_user_action_prompt_dialog_message_341192, R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int which) {
                QACommentDialog.noOp(dialogInterface, which);
            }
        }, R.string.zm_btn_send, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int which) {
                QACommentDialog.this.onDlpSendConfirmed(answer, question, dialogInterface, which);
            }
        });
    }

    /**
     * Needs an attached activity; otherwise no failure message is shown.
     */
    private void showSendFailed() {
        if (getActivity() == null) {
            return;
        }
        ToastHelper.show(R.string.zm_qa_msg_send_answer_failed, 1);
    }

    /**
     * Shows a cancelable waiting dialog and starts the 10-second timeout that ends the wait
     * through handleResult.
     */
    private void showWaitingDialog() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        WaitingDialog newInstance = WaitingDialog.newInstance(R.string.zm_msg_waiting);
        newInstance.setCancelable(true);
        newInstance.show(fragmentManager, "WaitingDialog");
        if (this.timeoutRunnable != null) {
            this.handler.postDelayed(this.timeoutRunnable, 10000L);
        }
    }

    /**
     * The keyboard is hidden before dismissing, while the input view is still attached.
     */
    private void cancelAnswer() {
        KeyboardUtils.hideSoftKeyboard(getActivity(), this.contentEdit);
        dismiss();
    }

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    /**
     * A result of 1 clears the question's draft and closes both dialogs. A result of 3 closes only
     * the waiting dialog and shows the failure toast, so the typed text stays. Any other value
     * does nothing.
     */
    private void handleResult(int result) {
        if (result != 1) {
            if (result == 3) {
                dismissWaitingDialog();
                showSendFailed();
                return;
            }
            return;
        }
        if (!StringUtils2.isEmpty(this.questionId)) {
            drafts.remove(this.questionId);
        }
        dismissWaitingDialog();
        dismiss();
    }

    /**
     * Called on every resume. It deletes any answer id carried over from saved state, falls back
     * to the argument id, and shows the question text. When the question is not found, the text
     * stays empty and no focus task is posted.
     */
    private void loadQuestion() {
        if (!StringUtils2.isEmpty(this.answerId)) {
            QAManager.getInstance().deleteAnswer(this.answerId);
        }
        if (StringUtils2.isEmpty(this.questionId)) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                this.questionId = arguments.getString(QUESTION_ID_KEY);
            }
        }
        QAQuestion question = QAManager.getInstance().getQuestion(this.questionId);
        if (question == null) {
            return;
        }
        TextView textView = this.questionView;
        if (textView != null) {
            textView.setText(question.getText());
        }
        Context context = getContext();
        if (context != null && ZmDeviceUtils.isTablet(context) && this.focusRunnable != null) {
            this.handler.postDelayed(this.focusRunnable, 100L);
        }
    }

    /**
     * Only the close image and the send button are handled; clicks on other views do nothing.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id2 = view.getId();
        if (id2 != R.id.imgClose) {
            if (id2 == R.id.btnSend) {
                submitAnswer();
                return;
            }
            return;
        }
        cancelAnswer();
    }

    /**
     * The question id is read from the arguments before the content view is built, so a draft for
     * that question can be restored into the input.
     */
    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.questionId = arguments.getString(QUESTION_ID_KEY);
        }
        View createContentView = createContentView(bundle);
        if (createContentView == null) {
            return createEmptyDialog();
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }
        Dialog create = new ZMAlertDialog.Builder(activity).setCancelable(true).setTheme(R.style.ZMDialog_Material_RoundRect).setView(createContentView, true).create();
        // Back still cancels because the builder is cancelable, but a tap outside does not close
        // the dialog and lose the typing.
        create.setCanceledOnTouchOutside(false);
        return create;
    }

    /**
     * Removes both delayed tasks and the listener so nothing acts on this dialog while it is
     * paused.
     */
    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        if (this.focusRunnable != null) {
            this.handler.removeCallbacks(this.focusRunnable);
        }
        QAUIApi.getInstance().removeListener(this.qaListener);
        if (this.timeoutRunnable != null) {
            this.handler.removeCallbacks(this.timeoutRunnable);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // The listener is created once and reused, so the same object is added here and removed in
        // onPause.
        if (this.qaListener == null) {
            this.qaListener = new ZmAbsQAUIApi.QAUIListener() {
                @Override // us.zoom.feature.qa.ZmAbsQAUIApi.QAUIListener
                public void onUserInfoChanged(ConfAppProtos.QAUserInfo userInfo, String questionId) {
                    if (StringUtils2.isEqualString(questionId, QACommentDialog.this.questionId)) {
                        QACommentDialog.onCancelRequested(QACommentDialog.this);
                    }
                }

                @Override // us.zoom.feature.qa.ZmAbsQAUIApi.QAUIListener
                public void onUserInfoRemoved(ConfAppProtos.QAUserInfo userInfo, String questionId) {
                    if (StringUtils2.isEqualString(questionId, QACommentDialog.this.questionId)) {
                        QACommentDialog.onCancelRequested(QACommentDialog.this);
                    }
                }
            };
        }
        QAUIApi.getInstance().addListener(this.qaListener);
        loadQuestion();
    }

    /**
     * These keys are the ones createContentView reads back when state is restored.
     */
    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("mQuestionId", this.questionId);
        bundle.putString("mAnswerId", this.answerId);
    }

    private void onDlpSendConfirmed(String answer, QAQuestion question, DialogInterface dialogInterface, int which) {
        sendAnswer(answer, question);
    }

    private void sendAnswer(String answer, QAQuestion question) {
        // The answer goes to this.questionId; the question object is only used to check that the
        // question still exists.
        boolean createAnswer = QAManager.getInstance().createAnswer(answer, this.questionId);
        Logger2.i(TAG, "createAnswer result: " + createAnswer, new Object[0]);
        if (!createAnswer) {
            showSendFailed();
        } else {
            EditText editText = this.contentEdit;
            if (editText != null) {
                // Clearing the input fires afterTextChanged, which stores an empty draft for the
                // question, so nothing is restored the next time it opens.
                editText.setText("");
            }
            dismiss();
        }
    }

    /**
     * Entry point for both the send button and the keyboard's send action. It stops on a repeated
     * tap, empty trimmed text, an unknown question, or a null DLP result.
     */
    private void submitAnswer() {
        String answer;
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.lastClickTime;
        // Ignore repeated taps within one second
        if (elapsed > 0 && elapsed < 1000) {
            return;
        }
        // Updated before the empty-text check, so even an empty submit starts a new one-second
        // window. Example: taps at 5000 and 5600 ms mean the second is ignored, and a tap at 6100
        // ms passes because ignored taps leave this time unchanged.
        this.lastClickTime = currentTimeMillis;
        KeyboardUtils.hideSoftKeyboard(getActivity(), this.contentEdit);
        EditText editText = this.contentEdit;
        if (editText != null) {
            answer = editText.getText().toString().trim();
        } else {
            answer = "";
        }
        if (answer.length() == 0) {
            return;
        }
        QAQuestion question = QAManager.getInstance().getQuestion(this.questionId);
        if (question == null) {
            return;
        }
        // With DLP on, level 2 asks the user to confirm, level 3 blocks the send, and any other
        // level sends at once.
        if (ConfInstanceMgr.getInstance().getDlpController().isMyDlpEnabled()) {
            ConfAppProtos.DLPCheckResult dlpCheckAndReport = ConfInstanceMgr.getInstance().getDlpController().dlpCheckAndReport(answer, "");
            if (dlpCheckAndReport == null) {
                return;
            }
            int level = dlpCheckAndReport.getLevel();
            if (level == 2) {
                showDlpWarning(answer, question);
                return;
            }
            if (level == 3) {
                showDlpBlockDialog();
                return;
            }
        }
        sendAnswer(answer, question);
    }
}
