/*
 * Holds one immutable annotation drawing setup: draw type, enabled flag, platform, title, subtitle
 * and priority. Equality and hashing are value-based over all six fields. Two instances built from
 * the same arguments are therefore interchangeable as map keys or set members.
 */
package us.zoom.feature.annotate.core.info;

import java.util.Arrays;

public final class AnnoDrawConfig extends Object {
    private final AnnoDrawType type;
    private final boolean enabled;
    private final AnnoPlatform platform;
    private final String title;
    private final String subtitle;
    private final int priority;

    public enum AnnoPlatform {
        // 客户端
        CLINET,
        ZR,
        PZR,
        CLIENT_DEMO,
    }

    // 绘制类型
    public enum AnnoDrawType{
        OLD_WB,
        // 屏幕共享类型
        SHAER_SCREEN,
        // 其它类型
        OTHER,
    }

    public AnnoDrawConfig(AnnoDrawType type, boolean enabled, AnnoPlatform platform, String title, String subtitle, int priority) {
        this.type = type;
        this.enabled = enabled;
        this.platform = platform;
        this.title = title;
        this.subtitle = subtitle;
        this.priority = priority;
    }

    public AnnoDrawType getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AnnoPlatform getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getPriority() {
        return priority;
    }

    // Record-style value comparison over all components
    private Object[] fieldValues() {
        // Boxes enabled and priority so that Arrays.equals and Arrays.hashCode can compare the six
        // fields element by element. Two null titles or subtitles count as equal.
        return new Object[]{type, enabled, platform, title, subtitle, priority};
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Requires an exact class match rather than instanceof, so equality stays symmetric. For
        // example, two configs that differ only in priority, 1 versus 2, are unequal.
        if (AnnoDrawConfig.class != o.getClass()) {
            return false;
        }
        return Arrays.equals(fieldValues(), ((AnnoDrawConfig) o).fieldValues());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(fieldValues());
    }

    @Override
    public final String toString() {
        return "AnnoDrawConfig[a=" + type + ", b=" + enabled + ", c=" + platform
                + ", d=" + title + ", e=" + subtitle + ", f=" + priority + "]";
    }
}
