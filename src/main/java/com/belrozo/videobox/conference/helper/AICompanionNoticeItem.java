package com.belrozo.videobox.conference.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting's AI Companion notice as its sheets show it: the description (which may carry a
 * link marker), the link's text and address, and one item per AI feature in use.
 */
public class AICompanionNoticeItem {

    @Nullable
    private String description;
    @Nullable
    private String linkText;
    @Nullable
    private String linkUrl;
    @NonNull
    private List<ZmAICompanionItemHelper> items = new ArrayList<>();

    @Nullable
    public String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public String getLinkText() {
        return linkText;
    }

    public void setLinkText(@Nullable String linkText) {
        this.linkText = linkText;
    }

    @Nullable
    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @NonNull
    public List<ZmAICompanionItemHelper> getItems() {
        return items;
    }

    public void setItems(@NonNull List<ZmAICompanionItemHelper> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public String toString() {
        return "AICompanionNoticeItem{description=" + description + ", linkText=" + linkText
                + ", linkUrl=" + linkUrl + ", items=" + items.size() + "}";
    }

    /** One AI feature of the notice: its name, the services it runs and where to learn more. */
    public static class ZmAICompanionItemHelper {

        private long id;
        @Nullable
        private String title;
        @Nullable
        private String learnMoreUrl;
        @NonNull
        private List<String> services = new ArrayList<>();

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        public void setTitle(@Nullable String title) {
            this.title = title;
        }

        @Nullable
        public String getLearnMoreUrl() {
            return learnMoreUrl;
        }

        public void setLearnMoreUrl(@Nullable String learnMoreUrl) {
            this.learnMoreUrl = learnMoreUrl;
        }

        public void setServices(@NonNull List<String> services) {
            this.services = services;
        }

        /** The services, in order, as one line. */
        @NonNull
        public String getServicesText() {
            return String.join(", ", services);
        }
    }
}
