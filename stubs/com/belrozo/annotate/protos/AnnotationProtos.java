// Stand-in for the generated message classes of the native annotation engine, which is not part of
// this build. Only the message and fields that the code names. A message holds what its builder was
// given; unset fields read as protobuf's defaults (empty text, 0, false). The getters are the
// session's reads; only the test, playing the session, calls them.
package com.belrozo.annotate.protos;

public final class AnnotationProtos {

    private AnnotationProtos() {
    }

    /** A text box's text data, as the text box hands it to the annotation session. */
    public static final class AnnoTextDataInfo {
        /**
         * Padding, width, height, textWidth, textHeight, textAlignment, lineCount and isUnderLine
         * are kept but have no getter in this stub, whereas a protobuf-generated message has a
         * getter for every field.
         */
        private final String text;
        private final int padding;
        private final int posX;
        private final int posY;
        private final int width;
        private final int height;
        private final int textWidth;
        private final int textHeight;
        private final int textAlignment;
        private final int fontSize;
        private final int textColor;
        private final int lineCount;
        private final boolean isBold;
        private final boolean isItalic;
        private final boolean isUnderLine;

        private AnnoTextDataInfo(Builder builder) {
            text = builder.text;
            padding = builder.padding;
            posX = builder.posX;
            posY = builder.posY;
            width = builder.width;
            height = builder.height;
            textWidth = builder.textWidth;
            textHeight = builder.textHeight;
            textAlignment = builder.textAlignment;
            fontSize = builder.fontSize;
            textColor = builder.textColor;
            lineCount = builder.lineCount;
            isBold = builder.isBold;
            isItalic = builder.isItalic;
            isUnderLine = builder.isUnderLine;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getText() {
            return text;
        }

        public int getPosX() {
            return posX;
        }

        public int getPosY() {
            return posY;
        }

        public int getFontSize() {
            return fontSize;
        }

        public int getTextColor() {
            return textColor;
        }

        public boolean getIsBold() {
            return isBold;
        }

        public boolean getIsItalic() {
            return isItalic;
        }

        public static final class Builder {
            private String text = "";
            private int padding;
            private int posX;
            private int posY;
            private int width;
            private int height;
            private int textWidth;
            private int textHeight;
            private int textAlignment;
            private int fontSize;
            private int textColor;
            private int lineCount;
            private boolean isBold;
            private boolean isItalic;
            private boolean isUnderLine;

            /**
             * This stub stores null, and getText then returns it; a protobuf-generated setter
             * throws NullPointerException on null.
             */
            public Builder setText(String value) {
                text = value;
                return this;
            }

            public Builder setPadding(int value) {
                padding = value;
                return this;
            }

            public Builder setPosX(int value) {
                posX = value;
                return this;
            }

            public Builder setPosY(int value) {
                posY = value;
                return this;
            }

            public Builder setWidth(int value) {
                width = value;
                return this;
            }

            public Builder setHeight(int value) {
                height = value;
                return this;
            }

            public Builder setTextWidth(int value) {
                textWidth = value;
                return this;
            }

            public Builder setTextHeight(int value) {
                textHeight = value;
                return this;
            }

            public Builder setTextAlignment(int value) {
                textAlignment = value;
                return this;
            }

            public Builder setFontSize(int value) {
                fontSize = value;
                return this;
            }

            public Builder setTextColor(int value) {
                textColor = value;
                return this;
            }

            public Builder setLineCount(int value) {
                lineCount = value;
                return this;
            }

            public Builder setIsBold(boolean value) {
                isBold = value;
                return this;
            }

            public Builder setIsItalic(boolean value) {
                isItalic = value;
                return this;
            }

            public Builder setIsUnderLine(boolean value) {
                isUnderLine = value;
                return this;
            }

            public AnnoTextDataInfo build() {
                return new AnnoTextDataInfo(this);
            }
        }
    }
}
