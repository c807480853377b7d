/*
 * Gives typed access to the views of the zm_qa_list_item_question layout. Both inflate overloads
 * build the view tree from that resource and end in bind. bind looks up eleven child views by id,
 * casts each one to its declared type and stores it in a public final field, so callers can fill
 * the row without calling findViewById. The lookups run in a fixed order and stop at the first
 * child that is absent, throwing an exception that names that id. An instance holds only these
 * view references and no other state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMLinearLayoutButton;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmQaListItemQuestionBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind stores the passed view here after
     * casting it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ImageView imgUpVote;
    @NonNull
    public final LinearLayout llTyping;
    @NonNull
    public final ZMLinearLayoutButton llUpvote;
    @NonNull
    public final ZMTextView txtQuestion;
    @NonNull
    public final ZMCommonTextView txtQuestionName;
    @NonNull
    public final ZMCommonTextView txtQuestionTime;
    @NonNull
    public final ZMCommonTextView txtStatusHint;
    @NonNull
    public final ZMTextView txtTyping;
    @NonNull
    public final ZMCommonTextView txtUpVoteCount;
    
    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is not
     * attached anywhere. The caller must add it.
     */
    @NonNull
    public static ZmQaListItemQuestionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * viewGroup may be null only when attachToParent is false. A null viewGroup with
     * attachToParent true throws NullPointerException at addView.
     */
    @NonNull
    public static ZmQaListItemQuestionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the inflated root rather than the
        // parent. A non-null viewGroup only supplies LayoutParams here, and attaching is done
        // explicitly below.
        final View inflate = inflater.inflate(R.layout.zm_qa_list_item_question, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so if a child is missing the view has already been added to
        // viewGroup when bind throws.
        return bind(inflate);
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Each lookup runs only if every earlier one succeeded, so the order of ids decides which one
     * the exception names. For example, with avatarView, dividerLine and imgUpVote found but
     * llTyping absent, id ends as R.id.llTyping and the later ids are never checked. A view of
     * another class under one of these ids throws ClassCastException at its cast.
     */
    @NonNull
    public static ZmQaListItemQuestionBinding bind(@NonNull final View view) {
        // id holds the last looked-up view so the error names the missing one
        int id = R.id.avatarView;
        final AvatarView avatarView = (AvatarView)ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.dividerLine;
            final View childViewById = ViewBindings.findChildViewById(view, id);
            if (childViewById != null) {
                id = R.id.imgUpVote;
                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.llTyping;
                    final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.llUpvote;
                        final ZMLinearLayoutButton zmLinearLayoutButton = (ZMLinearLayoutButton)ViewBindings.findChildViewById(view, id);
                        if (zmLinearLayoutButton != null) {
                            id = R.id.txtQuestion;
                            final ZMTextView zmTextView = (ZMTextView)ViewBindings.findChildViewById(view, id);
                            if (zmTextView != null) {
                                id = R.id.txtQuestionName;
                                final ZMCommonTextView zmCommonTextView = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                if (zmCommonTextView != null) {
                                    id = R.id.txtQuestionTime;
                                    final ZMCommonTextView zmCommonTextView2 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                    if (zmCommonTextView2 != null) {
                                        id = R.id.txtStatusHint;
                                        final ZMCommonTextView zmCommonTextView3 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                        if (zmCommonTextView3 != null) {
                                            id = R.id.txtTyping;
                                            final ZMTextView zmTextView2 = (ZMTextView)ViewBindings.findChildViewById(view, id);
                                            if (zmTextView2 != null) {
                                                id = R.id.txtUpVoteCount;
                                                final ZMCommonTextView zmCommonTextView4 = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
                                                if (zmCommonTextView4 != null) {
                                                    // Reached only when all eleven children were found.
                                                    // The root cast requires the passed view itself to
                                                    // be a LinearLayout, otherwise it throws
                                                    // ClassCastException.
                                                    return new ZmQaListItemQuestionBinding((LinearLayout)view, avatarView, childViewById, imageView, linearLayout, zmLinearLayoutButton, zmTextView, zmCommonTextView, zmCommonTextView2, zmCommonTextView3, zmTextView2, zmCommonTextView4);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns the int id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * Private, so bind is the only way to create an instance, and every field holds a view that
     * bind found.
     */
    private ZmQaListItemQuestionBinding(@NonNull final LinearLayout rootView, @NonNull final AvatarView avatarView, @NonNull final View dividerLine, @NonNull final ImageView imgUpVote, @NonNull final LinearLayout llTyping, @NonNull final ZMLinearLayoutButton llUpvote, @NonNull final ZMTextView txtQuestion, @NonNull final ZMCommonTextView txtQuestionName, @NonNull final ZMCommonTextView txtQuestionTime, @NonNull final ZMCommonTextView txtStatusHint, @NonNull final ZMTextView txtTyping, @NonNull final ZMCommonTextView txtUpVoteCount) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.dividerLine = dividerLine;
        this.imgUpVote = imgUpVote;
        this.llTyping = llTyping;
        this.llUpvote = llUpvote;
        this.txtQuestion = txtQuestion;
        this.txtQuestionName = txtQuestionName;
        this.txtQuestionTime = txtQuestionTime;
        this.txtStatusHint = txtStatusHint;
        this.txtTyping = txtTyping;
        this.txtUpVoteCount = txtUpVoteCount;
    }
}
