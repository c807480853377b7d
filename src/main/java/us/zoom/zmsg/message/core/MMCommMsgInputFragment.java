/*
 * Base message-list fragment that owns an optional embedded chat input fragment and routes message
 * events into it. Most input helpers do nothing when that child is null, and several also require
 * it to be added. Translation requests flow from toggleTranslation or processTranslation into
 * translateMessage. translateMessage pushes the cached text to the subclass's InputCallback before
 * starting a view-model request. Factory methods build handler objects that forward clicks,
 * actions and input queries back into this fragment. Subclasses supply the chat context, the
 * translation view model, the input callback and the navigation hooks shouldOpenChat and
 * scrollToMessage.
 */
package us.zoom.zmsg.message.core;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.bridge.core.ServiceLocator;
import us.zoom.bridge.core.interfaces.service.PageWindowManager;
import us.zoom.core.helper.Logger2;
import us.zoom.libtools.fragmentmanager.SafeFragmentManager;
import us.zoom.libtools.fragmentmanager.SafeFragmentTransaction;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.module.api.bridge.aic.AicBridgeListener;
import us.zoom.zmsg.fragment.MMChatInputFragment;
import us.zoom.zmsg.fragment.MMCommonMsgFragment;
import us.zoom.zmsg.chat.ChatContext;
import us.zoom.zmsg.chat.ChatHelper;
import us.zoom.zmsg.message.MessageHandler;
import us.zoom.zmsg.message.handler.itf.base.BaseListener;
import us.zoom.zmsg.message.handler.itf.base.BaseMessageHandler;
import us.zoom.zmsg.message.handler.impl.base.BaseMessageHandlerImpl;
import us.zoom.zmsg.message.handler.itf.opt.ActionCallback;
import us.zoom.zmsg.message.handler.impl.opt.ActionCallbackImpl;
import us.zoom.zmsg.message.handler.itf.opt.ActionListProvider;
import us.zoom.zmsg.message.handler.impl.opt.ActionListProviderImpl;
import us.zoom.zmsg.message.handler.itf.opt.ChatInputCallback;
import us.zoom.zmsg.message.handler.impl.opt.ChatInputCallbackImpl;
import us.zoom.zmsg.message.handler.itf.opt.MessageOptionListener;
import us.zoom.zmsg.message.handler.impl.opt.MessageOptionListenerImpl;
import us.zoom.zmsg.message.handler.itf.opt.OptionCallback;
import us.zoom.zmsg.message.handler.impl.opt.OptionCallbackImpl;
import us.zoom.zmsg.message.handler.itf.opt.OptionListener;
import us.zoom.zmsg.message.handler.itf.opt.ViewActionListener;
import us.zoom.zmsg.model.IMPerformanceInfo;
import us.zoom.zmsg.model.ZmBuddyMetaInfo;
import us.zoom.zmsg.ptapp.ZoomLogEventTracking;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.util.MessageUtils;
import us.zoom.zmsg.util.SharedSpaceUtils;
import us.zoom.zmsg.util.telemetry.TelemetryTracker;
import us.zoom.zmsg.view.CommandEditText;
import us.zoom.zmsg.view.MessageViewHelper;
import us.zoom.zmsg.view.mm.MessageItemAction;
import us.zoom.zmsg.view.mm.MessageItemContext;
import us.zoom.zmsg.view.mm.MMMessageItem;
import us.zoom.zmsg.view.mm.message.AbsMessageView;
import us.zoom.zmsg.view.mm.message.ContextMenuItem;
import us.zoom.zmsg.viewmodel.TranslationViewModel;

public abstract class MMCommMsgInputFragment extends MMCommonMsgFragment implements AicBridgeListener {
    /**
     * Null while no input is attached. ensureInputFragment treats null as the signal to call
     * showInputFragment, and detachInputFragment clears it once removal is submitted.
     */
    @Nullable
    protected MMChatInputFragment chatInputFragment;
    
    protected TranslationState translationState;

    public void onMessageItemsChanged(MMMessageItem mmMessageItem, List<Integer> loadType) {
    }

    /**
     * Mutable holder for a translation's flags, text and timestamp; pending is not set by the
     * constructor, so it starts false.
     */
    public static class TranslationState {
        public boolean visible;
        public String text;
        public boolean enabled;
        public boolean pending;
        public long timestamp;

        public TranslationState(final boolean enabled, final boolean visible, final String text, final long timestamp) {
            this.enabled = enabled;
            this.visible = visible;
            this.text = text;
            this.timestamp = timestamp;
        }
    }

    /**
     * Implemented by subclasses to receive translation events. Removal comes from
     * toggleTranslation, loading from processTranslation when a cached translation exists, and
     * text updates from translateMessage before each new request.
     */
    public interface InputCallback {
        void onTranslationRemoved(final MMMessageItem item);
        
        void onTranslationLoaded(final String translation, final String messageId);
        
        void onTranslationTextUpdated(final CharSequence text, final String messageId);
    }

    public static class TextInfo {
        public String text;

        public long timestamp;

        public TextInfo(final String text, final long timestamp) {
            this.text = text;
            this.timestamp = timestamp;
        }
    }

    @Override
    public OptionCallback createOptionCallback() {
        // Returns no callback here; the option chain is instead built by
        // createOptionCallbackChain.
        return null;
    }

    public boolean hasPendingInput(final boolean force) {
        // Input counts as pending when the child's checkInputState(force) returns false; without
        // an input fragment, nothing is pending.
        return this.chatInputFragment != null && !this.chatInputFragment.checkInputState(force);
    }

    public void trackMessagePerformance(final ZoomMessage zoomMessage) {
        // Without an input fragment or a performance record there is nothing to report, so the
        // method returns early.
        if (this.chatInputFragment == null || this.chatInputFragment.getPerformanceInfo() == null) {
            return;
        }
        final IMPerformanceInfo performanceInfo = this.chatInputFragment.getPerformanceInfo();
        // Message states other than 1, 2 and 3 are reported with an error code
        if (zoomMessage.getMessageState() != 2 && zoomMessage.getMessageState() != 1 && zoomMessage.getMessageState() != 3) {
            performanceInfo.setCode("1000");
            performanceInfo.setReasonKey("MessageState");
            performanceInfo.setReasonValue(String.valueOf(zoomMessage.getMessageState()));
        }
        // The record is completed with the message type and the current time, logged, and then
        // reset on the input fragment.
        performanceInfo.setMessageType(String.valueOf(zoomMessage.getMessageType()));
        performanceInfo.setEndTime(System.currentTimeMillis());
        ZoomLogEventTracking.eventTrackIMPerformance(performanceInfo);
        this.chatInputFragment.resetPerformanceInfo();
    }

    /**
     * The flag parameter is ignored: the text is always set with false as setText's second
     * argument, and only when the input fragment exists and is added.
     */
    public void setDraftText(final String text, final boolean flag) {
        if (this.chatInputFragment == null || !this.chatInputFragment.isAdded()) {
            return;
        }
        this.chatInputFragment.setText(text, false);
    }

    public void handleViewAction(final View view, final int action, final boolean flag) {
        // The handler is looked up by the ViewActionListener type and is called only if it
        // actually implements that interface; a null or other handler is ignored.
        final MessageHandler handler = this.getMessageHandler(ViewActionListener.class);
        if (handler instanceof ViewActionListener) {
            ((ViewActionListener)handler).onViewAction(view, action, flag);
        }
    }

    /**
     * Allowing state loss and committing immediately lets the removal go through after state is
     * saved. The caller can then clear chatInputFragment right after submit returns.
     */
    private void configureFragmentTransaction(final SafeFragmentTransaction safeFragmentTransaction) {
        safeFragmentTransaction.setAllowStateLoss(true);
        safeFragmentTransaction.setCommitNow(true);
        safeFragmentTransaction.remove(this.chatInputFragment);
    }

    public String getDraftText() {
        return (this.chatInputFragment != null) ? this.chatInputFragment.getInputText() : null;
    }

    /**
     * Returns true only when it had to ask for a new input through showInputFragment(sessionId,
     * false); false means one was already held.
     */
    public boolean ensureInputFragment() {
        if (this.chatInputFragment == null) {
            this.showInputFragment(this.getSessionId(), false);
            return true;
        }
        return false;
    }

    public boolean sendCommand(final CharSequence text, final String extra, final CommandEditText.SendMsgType sendMsgType) {
        // Short-circuits to false when there is no input, when it is not added, or when sendText
        // itself reports failure.
        return this.chatInputFragment != null && this.chatInputFragment.isAdded() && this.chatInputFragment.sendText(text, extra, sendMsgType);
    }

    @Override
    public void jumpToMessage(final String sessionId, final String threadId, final String messageId, final long serverTime) {
        // Both the session and thread IDs are required; an empty messageId still proceeds.
        if (StringUtils2.isEmptyOrNull(sessionId) || StringUtils2.isEmptyOrNull(threadId)) {
            return;
        }
        // If the subclass says the target belongs to this chat, the list scrolls in place.
        // Otherwise the window cache strategy is updated (if the PageWindowManager service is
        // registered), the app navigates through SharedSpaceUtils, and this fragment is dismissed.
        if (this.shouldOpenChat(sessionId, threadId, messageId)) {
            this.scrollToMessage(threadId, messageId, serverTime);
        }
        else {
            final PageWindowManager manager = ServiceLocator.getService(PageWindowManager.class);
            if (manager != null) {
                manager.updateWindowCacheStratety(new PageWindowManager.WindowCacheStrategy(false, 5, false, true));
            }
            SharedSpaceUtils.navigateToMessage(this.getMessengerInst(), this.getNavContext(), this.getActivity(), sessionId, threadId, messageId, serverTime);
            this.dismiss();
        }
    }

    @NonNull
    public abstract ArrayList<ContextMenuItem> createMessageItems(final FragmentActivity activity, final MMMessageItem item);

    private void retranslateMessage(final MMMessageItem mmMessageItem) {
        // A null language makes translateMessage take the requestTranslation path instead of
        // translate.
        this.translateMessage(mmMessageItem, null);
    }

    /**
     * Does nothing without a session ID or message ID. Otherwise it first reports the currently
     * cached translated text, possibly null, to onTranslationTextUpdated, then starts a new
     * request.
     */
    private void translateMessage(final MMMessageItem mmMessageItem, final String language) {
        final String sessionId = this.getSessionId();
        final TranslationViewModel viewModel = this.getTranslationViewModel();
        if (sessionId == null) {
            return;
        }
        if (mmMessageItem.messageId == null) {
            return;
        }
        final CharSequence text = viewModel.getTranslatedText(sessionId, mmMessageItem.messageId);
        this.getInputCallback().onTranslationTextUpdated(text, mmMessageItem.messageId);
        String requestId;
        // A null or empty language uses requestTranslation. Any other value calls translate with
        // an empty first argument and that language.
        if (StringUtils2.isEmptyOrNull(language)) {
            requestId = viewModel.requestTranslation(sessionId, mmMessageItem.messageId);
        }
        else {
            requestId = viewModel.translate("", language, sessionId, mmMessageItem.messageId);
        }
        Logger2.info(this.getLogTag(), "translateMessage requestId=" + requestId, new Object[0]);
        if (requestId != null) {
            // The tracking key is the log tag followed by the request ID: for example, tag "Chat"
            // and request "42" give "Chat42". It is tracked against the item's own sessionId.
            viewModel.trackRequest(this.getLogTag() + requestId, mmMessageItem.sessionId, mmMessageItem.messageId);
        }
    }

    public void processTranslation(final MMMessageItem mmMessageItem, final String language) {
        // Both IDs pass through safeString before reaching the MessageViewHelper lookups.
        final String sessionId = StringUtils2.safeString(this.getSessionId());
        final String messageId = StringUtils2.safeString(mmMessageItem.messageId);
        // Availability is read before the current language is overwritten on the next line, so it
        // reflects the stored translation for the requested language.
        final boolean hasTranslation = MessageViewHelper.hasTranslation(sessionId, messageId, language);
        MessageViewHelper.setCurrentLanguage(sessionId, messageId, language);
        final String currentLanguage = this.getTranslationViewModel().getTargetLanguage();
        // When the requested language differs from the view model's target language, the
        // translation shown in the target language is hidden first.
        if (!StringUtils2.isSameText(currentLanguage, language)) {
            MessageViewHelper.setTranslationVisible(sessionId, messageId, false, currentLanguage);
        }
        // A stored translation is shown at once and passed to onTranslationLoaded. Otherwise a new
        // request is made, with telemetry recorded only when a specific language was given.
        if (hasTranslation) {
            final String translation = MessageViewHelper.getTranslation(sessionId, messageId, language);
            MessageViewHelper.setTranslationVisible(sessionId, messageId, true, language);
            this.getInputCallback().onTranslationLoaded(translation, mmMessageItem.messageId);
        }
        else {
            if (!StringUtils2.isEmptyOrNull(language)) {
                TelemetryTracker.trackTranslationRequested(this.getMessengerInst(), 3);
            }
            this.translateMessage(mmMessageItem, language);
        }
    }

    public abstract void refreshInputState();

    public abstract boolean shouldOpenChat(final String sessionId, final String threadId, final String messageId);

    public OptionCallbackImpl createMessageActionHandler() {
        // Every action click, whatever its action, is handled as a translation request for the
        // context's item and language, and is reported as consumed.
        return new OptionCallbackImpl(null) {
            @Override
            public boolean onActionClick(final Fragment fragment, final AbsMessageView.MessageActionListener messageActionListener, final MessageItemAction messageItemAction, final MessageItemContext messageItemContext) {
                MMCommMsgInputFragment.this.processTranslation(messageItemContext.getMessageItem(), messageItemContext.getLanguage());
                return true;
            }
        };
    }

    @Override
    public void openSession(final String sessionId) {
        // Empty IDs and the session already open are ignored; any other session is navigated to,
        // and this fragment is dismissed.
        if (StringUtils2.isEmptyOrNull(sessionId)) {
            return;
        }
        final String currentSessionId = this.getSessionId();
        if (StringUtils2.isEqual(currentSessionId, sessionId)) {
            return;
        }
        SharedSpaceUtils.navigateToSession(this.getMessengerInst(), this.getActivity(), sessionId);
        this.dismiss();
    }

    @Nullable
    public String getSessionId() {
        // Relies on getChatContext never returning null.
        return this.getChatContext().getSessionId();
    }

    public abstract InputCallback getInputCallback();

    /**
     * Returns whether an input existed, even if it could not be removed. When
     * getFragmentManagerByType(2) returns null, the reference is kept and true is still returned.
     */
    public boolean detachInputFragment() {
        final boolean hadInput = this.chatInputFragment != null;
        if (this.chatInputFragment != null) {
            final FragmentManager fragmentManagerByType = this.getFragmentManagerByType(2);
            if (fragmentManagerByType != null) {
                new SafeFragmentManager(fragmentManagerByType).submit(this::configureFragmentTransaction);
                // Safe to clear here because the transaction commits immediately rather than
                // later.
                this.chatInputFragment = null;
            }
        }
        return hadInput;
    }

    public abstract void onMessageAction(final View view, final int position, final MMMessageItem item, final String action, final CharSequence text);

    public void setInputText(final String text) {
        if (this.chatInputFragment != null) {
            this.chatInputFragment.applyInputText(text);
        }
    }

    public abstract Rect getItemBounds(final MMMessageItem item);

    public abstract void showInputFragment(final String sessionId, final boolean show);

    public void updateInputText(final String text) {
        // A null text is ignored, as is a missing or unattached input.
        if (text == null) {
            return;
        }
        if (this.chatInputFragment == null || !this.chatInputFragment.isAdded()) {
            return;
        }
        this.chatInputFragment.updateText(text);
    }

    @Override
    public ActionCallback createActionCallback() {
        // Forwards each key and value pair to the input fragment, dropping it when no input
        // exists.
        return new ActionCallbackImpl() {
            @Override
            public void onAction(final String key, final String value) {
                if (MMCommMsgInputFragment.this.chatInputFragment != null) {
                    MMCommMsgInputFragment.this.chatInputFragment.handleAction(key, value);
                }
            }
        };
    }

    public abstract void onItemSelected(final MMMessageItem item);

    @Override
    public ActionListProvider createActionListProvider() {
        // Returns the base action list unchanged.
        return new ActionListProviderImpl(this) {
            @NonNull
            @Override
            public List<MessageItemAction> getActions() {
                return super.getActions();
            }
        };
    }

    /**
     * Visibility is checked for the message's current language. If visible, onTranslationRemoved
     * is called (only for a non-null message ID), hide telemetry is logged and the translation is
     * marked hidden. If hidden, the view model's target language becomes current and the message
     * is retranslated through requestTranslation.
     */
    public void toggleTranslation(final MMMessageItem mmMessageItem) {
        final String sessionId = StringUtils2.safeString(this.getSessionId());
        final String messageId = StringUtils2.safeString(mmMessageItem.messageId);
        MessageUtils.onTranslationToggled(this.getMessengerInst(), this.getChatContext().getChatType(), sessionId);
        final String language = MessageViewHelper.getCurrentLanguage(sessionId, messageId);
        if (MessageViewHelper.isTranslationVisible(sessionId, messageId, language)) {
            if (mmMessageItem.messageId != null) {
                this.getInputCallback().onTranslationRemoved(mmMessageItem);
            }
            TelemetryTracker.trackTranslationHidden(this.getMessengerInst(), 3);
            MessageViewHelper.setTranslationVisible(sessionId, messageId, false, language);
        }
        else {
            final String currentLanguage = this.getTranslationViewModel().getTargetLanguage();
            if (!StringUtils2.isEmptyOrNull(currentLanguage)) {
                TelemetryTracker.trackTranslationRequested(this.getMessengerInst(), 3);
            }
            MessageViewHelper.setCurrentLanguage(sessionId, messageId, currentLanguage);
            this.retranslateMessage(mmMessageItem);
        }
    }

    @Override
    public ChatInputCallback createChatInputCallback() {
        // Refresh requests go to the subclass's refreshInputState. Input text queries read the
        // child and give null when there is no input.
        return new ChatInputCallbackImpl(this) {
            @Override
            public void onRefreshInput() {
                MMCommMsgInputFragment.this.refreshInputState();
            }
            
            @Override
            public String getCurrentInputText() {
                if (MMCommMsgInputFragment.this.chatInputFragment != null) {
                    return MMCommMsgInputFragment.this.chatInputFragment.getInputText();
                }
                return null;
            }
        };
    }

    public void prepareMessageText(final MMMessageItem mmMessageItem) {
        // Telemetry is recorded before the checks, so it is logged even when nothing is filled.
        TelemetryTracker.trackPrepareMessageText(this.getMessengerInst());
        if (this.chatInputFragment == null || !this.chatInputFragment.isAdded()) {
            return;
        }
        if (StringUtils2.isEmptyText(mmMessageItem.getFormattedContent())) {
            return;
        }
        // hasTranslation receives the safeString IDs, while getCurrentLanguage is given the raw
        // session and message IDs.
        final boolean hasTranslation = MessageViewHelper.hasTranslation(StringUtils2.safeString(this.getSessionId()), StringUtils2.safeString(mmMessageItem.messageId), MessageViewHelper.getCurrentLanguage(this.getSessionId(), mmMessageItem.messageId));
        CharSequence text = mmMessageItem.getFormattedContent();
        // Use the translated text when translation is enabled and one exists
        if (this.getTranslationViewModel().isTranslationEnabled() && hasTranslation && mmMessageItem.messageId != null) {
            // Only the input takes the translation; the item's formattedContent, the text its row
            // shows, stays as it is. A null translation leaves the input unchanged.
            text = this.getTranslationViewModel().getTranslatedText(mmMessageItem.sessionId, mmMessageItem.messageId);
        }
        if (text != null) {
            this.chatInputFragment.fillText(text);
        }
    }

    @Override
    public BaseMessageHandler createBaseMessageHandler() {
        return new BaseMessageHandlerImpl(this) {
            @Override
            public boolean onSenderClick(final MMMessageItem mmMessageItem) {
                // The sender is passed to the input as a selected buddy only when chat is
                // available, sender info resolves, its contact type is not 1073741824, and an
                // input exists; otherwise the method returns false.
                if (this.isChatAvailable()) {
                    final ZmBuddyMetaInfo buddyInfo = ChatHelper.getSenderInfo(mmMessageItem, this.getMessengerInst());
                    if (buddyInfo != null && buddyInfo.getContactType() != 1073741824 && MMCommMsgInputFragment.this.chatInputFragment != null) {
                        MMCommMsgInputFragment.this.chatInputFragment.onBuddySelected(buddyInfo);
                        return true;
                    }
                }
                return false;
            }
        };
    }

    @Override
    public MessageOptionListener createMessageOptionListener() {
        return new MessageOptionListenerImpl(this) {
            // Selecting a message is delegated to the subclass's onItemSelected.
            @Override
            public void onMessageSelected(final MMMessageItem mmMessageItem) {
                MMCommMsgInputFragment.this.onItemSelected(mmMessageItem);
            }
        };
    }

    @Override
    public BaseListener createBaseListener() {
        return super.createBaseListener();
    }

    @Override
    public OptionCallbackImpl createOptionCallbackChain() {
        // Wraps the translation handler from createMessageActionHandler, passed as the constructor
        // argument, in an otherwise empty OptionCallbackImpl.
        return new OptionCallbackImpl(this.createMessageActionHandler()) {};
    }

    @Override
    public OptionListener createOptionListener() {
        return super.createOptionListener();
    }

    /**
     * Must be non-null: getSessionId and toggleTranslation dereference it directly.
     */
    @NonNull
    public abstract ChatContext getChatContext();

    /**
     * Must be non-null: every translation path calls it without a check.
     */
    @NonNull
    public abstract TranslationViewModel getTranslationViewModel();

    /**
     * Called by jumpToMessage only when shouldOpenChat returns true for the target.
     */
    public abstract void scrollToMessage(final String threadId, final String messageId, final long serverTime);
}
