/*
 * Hosts the messages screen in one fragment container, showing either a message list or one
 * message's detail. setupViews reads the launch intent: a message id from query parameters, or
 * from the extras that putMessageExtras writes, opens that message directly, and otherwise a new
 * list fragment is added. The list and detail fragments call back into the activity through the
 * listener methods, which pass message changes, send results and folder titles on to the list held
 * in messageListFragment. messageFragment tracks the current detail so that attachments picked
 * through handleActivityResult reach it.
 */
package epic.mychart.android.library.messages;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Slide;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.springboard.BaseFeatureType;
import com.brivitra.patientengagement.core.mychartweb.Parameter;

/**
 * The Messages Activity
 */

public class MessagesActivity extends TitledMyChartActivity implements MessageFragment.MessageFragmentListener, MessageListFragment.MessageListFragmentListener, MessageService.MessageActionListener {
    public static String MESSAGE_ID_EXTRA = "messageid";
    public static String IS_ENCRYPTED_EXTRA = "isencrypted";
    public static String ASK_QUESTION_EXTRA = "ASK_QUESTION";

    /**
     * Set only in setupViews when no message id is given, so it stays null when the activity opens
     * straight to one message; the relay methods check for null for that reason.
     */
    private MessageListFragment messageListFragment;
    /**
     * The detail fragment most recently shown; handleActivityResult hands picked attachments to
     * it.
     */
    private MessageFragment messageFragment;

    /**
     * Container for both fragments; onOffsetChanged makes its bottom margin follow the app bar.
     */
    private FrameLayout fragmentContainer;

    /**
     * Writes the same two keys that setupViews falls back to when no query parameter carries an
     * id, and returns the same intent for chaining.
     */
    public static Intent putMessageExtras(Intent intent, String messageId, boolean isEncrypted) {
        intent.putExtra(".messages.MessageService#KEY_MESSAGE_ID", messageId);
        intent.putExtra(".messages.MessageService#KEY_MESSAGE_ID_ENCRYPTED", isEncrypted);
        return intent;
    }

    /**
     * setupViews passes this flag to a new list fragment as an argument, unless the list being
     * replaced reports that it already added a message.
     */
    public static Intent putAskQuestionExtra(Intent intent) {
        intent.putExtra(MessagesActivity.ASK_QUESTION_EXTRA, true);
        return intent;
    }

    /**
     * Sent messages get SentMessageDetailFragment and every other folder gets
     * MessageDetailFragment; the title changes only when the tabbed inbox is enabled.
     */
    public void showMessageDetail(MessageService.MessageFolder folder, Message message, View messageView) {
        if (folder == MessageService.MessageFolder.SENT) {
            if (MessageService.isTabbedInboxEnabled()) {
                setTitle(R.string.wp_messages_tabbar_sent_title);
            }
            messageFragment = SentMessageDetailFragment.newInstance(message);
        } else {
            if (MessageService.isTabbedInboxEnabled()) {
                setTitle(R.string.wp_messages_tabbar_inbox_title);
            }
            messageFragment = MessageDetailFragment.newInstance(message);
        }
        // Transitions are set before the commit so the detail slides in, the tapped row animates
        // back on return, and the list fades in over 250 ms when the back stack pops.
        messageFragment.setEnterTransition(new Slide());
        messageFragment.setSharedElementReturnTransition(new MessageDetailsTransition());
        messageListFragment.setReenterTransition(new Fade().setDuration(250));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The list is hidden rather than removed and the transaction goes on the back stack, so
        // back pops to the same list with its state intact; messageView is paired under the
        // transition name messageanimation.
        transaction.add(R.id.wp_message_fragment_container, messageFragment)
                .addSharedElement(messageView, "messageanimation")
                .hide(messageListFragment)
                .show(messageFragment)
                .addToBackStack("");
        transaction.commit();
    }

    /**
     * Replaces whatever fragment is in the container with a detail loaded by id and adds no
     * back-stack entry, so there is no list to pop back to.
     */
    public void showMessageById(String messageId, boolean isEncrypted, String organizationId){
        MessageDetailFragment detailFragment = MessageDetailFragment.newInstance(messageId, isEncrypted, organizationId);
        messageFragment = detailFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment oldFragment = getSupportFragmentManager().findFragmentById(R.id.wp_message_fragment_container);
        if (oldFragment != null) {
            transaction.remove(oldFragment);
        }
        transaction.add(R.id.wp_message_fragment_container, detailFragment).show(detailFragment).commit();
    }


    /**
     * Passes an updated message on to the list, and does nothing when no list fragment exists.
     */
    @Override
    public void forwardMessage(Message message) {
        if(messageListFragment != null) {
            messageListFragment.updateMessage(message);
        }
    }

    @Override
    public void forwardMessageToFolder(Message message, MessageService.MessageFolder folder) {
        if(messageListFragment != null) {
            messageListFragment.addMessageToFolder(message, folder);
        }
    }

    @Override
    public void forwardMessageDeleted(Message message) {
        if (messageListFragment != null) {
            messageListFragment.removeMessage(message);
        }
    }

    /**
     * With the tabbed inbox off, the title set in setupViews is left unchanged.
     */
    @Override
    public void updateTitleForFolder(MessageService.MessageFolder folder) {
        if (!MessageService.isTabbedInboxEnabled()) {
            return;
        }

        if (folder == MessageService.MessageFolder.SENT) {
            setTitle(R.string.wp_messages_tabbar_sent_title);
        } else {
            setTitle(R.string.wp_messages_tabbar_inbox_title);
        }
    }


    /**
     * Sends through MessageService. On success the message is added to its folder in the list; on
     * failure the list gets the message, folder and options so it can react to the failed send.
     */
    @Override
    public void loadMessage(final Message message, final MessageService.MessageFolder folder, final MessageCallbackOptions options) {
        MessageService.sendMessage(this, message, folder, new MessageService.MessageSendCallback() {
            @Override
            public void onSuccess(String confirmationMessage) {
                forwardMessageToFolder(message, folder);
            }

            @Override
            public void onFailure(ServiceError errorInfo) {
                // Looks the list up when the callback fires rather than capturing it, and skips
                // the call when the activity has no list.
                MessageListFragment messageList = getListFragment(MessagesActivity.this);
                if (messageList != null) {
                    messageList.onMessageSendFailed(message, folder, options);
                }
            }
        });
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);
        // Only request code 733 with RESULT_OK is handled; a missing intent, a missing URI or no
        // current detail fragment drops the pick without notice.
        if(requestCode == 733 && resultCode == Activity.RESULT_OK) {
            Uri filePath = null;
            if(data != null) {
                filePath = data.getData();
            }
            if(filePath != null && messageFragment != null) {
                messageFragment.addAttachment(filePath);
            }
        }
    }

    @Override
    public boolean validateResult(Object object) {
        return false;
    }

    @Override
    public boolean launchesH2GContextLocally() {
        return true;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public boolean isTitleEnabled() {
        return true;
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return true;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_msg_main_activity;
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public void saveState(Bundle outState) {

    }

    @Override
    public void restoreSavedState(Bundle savedInstanceState) {

    }

    @Override
    public void onComponentResume() {
    }

    @Override
    public void onComponentPause() {
    }

    /**
     * Sets the title first, then decides from the launch intent what to show.
     */
    @Override
    public void setupViews() {
        fragmentContainer = findViewById(R.id.wp_message_fragment_container);

        if (MessageService.isTabbedInboxEnabled()) {
            setTitle(R.string.wp_messages_tabbar_inbox_title);
        } else {
            setTitle(BaseFeatureType.MESSAGES_LIST.getName(this));
        }
        Intent intent = getIntent();

        String messageId = null;
        boolean isEncrypted = false;
        String organizationId = null;
        // Query parameters are read in order: mid gives a plain id, emid gives an id and marks it
        // encrypted, and h2g_org_id gives the organization; a later match overwrites the id set by
        // an earlier one.
        if (intent.hasExtra("queryparameters")) {
            for (Parameter parameter : intent.<Parameter>getParcelableArrayListExtra("queryparameters")) {
                if (parameter.getName().equalsIgnoreCase("mid")) {
                    messageId = parameter.getValue();
                }
                if (parameter.getName().equalsIgnoreCase("emid")) {
                    messageId = parameter.getValue();
                    isEncrypted = true;
                }
                if (parameter.getName().equalsIgnoreCase("h2g_org_id")) {
                    organizationId = parameter.getValue();
                }
            }
        }
        // Falls back to the putMessageExtras keys only when no query parameter supplied an id; in
        // that case the organization stays null.
        if (messageId == null) {
            messageId = intent.getStringExtra(".messages.MessageService#KEY_MESSAGE_ID");
            isEncrypted = intent.getBooleanExtra(".messages.MessageService#KEY_MESSAGE_ID_ENCRYPTED", false);
        }
        if (messageId != null) {
            showMessageById(messageId, isEncrypted, organizationId);
        } else {
            // Any fragment already in the container, for example one the fragment manager
            // restored, is removed and replaced with a new list.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment oldFragment = getSupportFragmentManager().findFragmentById(R.id.wp_message_fragment_container);
            boolean hasAddedMessage = false;
            if (oldFragment != null) {
                transaction.remove(oldFragment);
                if (oldFragment instanceof MessageListFragment) {
                    // Once the old list reports that it added a message, the ask-question flag is
                    // not passed to the new list again.
                    hasAddedMessage = ((MessageListFragment)oldFragment).hasAddedMessage();
                }
            }

            messageListFragment = new MessageListFragment();

            if (intent.hasExtra(ASK_QUESTION_EXTRA) &&
                    intent.getBooleanExtra(ASK_QUESTION_EXTRA, false) &&
                    !hasAddedMessage) {
                Bundle messageListArgs = new Bundle();
                messageListArgs.putBoolean(ASK_QUESTION_EXTRA, true);
                messageListFragment.setArguments(messageListArgs);
            }
            if (!messageListFragment.isAdded()) {
                transaction.add(R.id.wp_message_fragment_container, messageListFragment);
            }
            transaction.show(messageListFragment);
            transaction.commit();

        }
    }

    /**
     * Static accessor that the send callback uses to reach the activity's list; it returns null
     * when the activity opened a single message.
     */
    public static MessageListFragment getListFragment(MessagesActivity activity) {
        return activity.messageListFragment;
    }

    /**
     * Bottom margin = app bar height + vertical offset, and the offset is negative as the bar
     * collapses: a 200 px bar at offset 0 gives 200, and at offset -200 it gives 0.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
        if (fragmentContainer != null && appBarLayout != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragmentContainer.getLayoutParams();
            params.setMargins(0, 0, 0, appBarLayout.getMeasuredHeight() + verticalOffset);
            fragmentContainer.requestLayout();
        }
    }
}
