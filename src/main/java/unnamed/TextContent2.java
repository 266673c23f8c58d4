/*
 * MessageContent variant that wraps a single non-null text string, with value equality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextContent2 implements MessageContent {
    public final String text;

    public TextContent2(String text) {
        text.getClass();
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextContent2)) {
            return false;
        }
        // Equal when the texts are equal; hashCode returns the text's own hash, which keeps it
        // consistent with this.
        return Intrinsics.areEqual(this.text, ((TextContent2) obj).text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        // Printed under the name TextContent, without the 2.
        return "TextContent(text=" + this.text + ")";
    }
}
