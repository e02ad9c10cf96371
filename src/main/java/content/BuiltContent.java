/*
 * Result object wrapping the ContentHolder given at construction.
 */
package content;

import compat.ContentHolder;

public final class BuiltContent {
    public final ContentHolder holder;

    public BuiltContent(ContentHolder holder) {
        this.holder = holder;
    }
}
