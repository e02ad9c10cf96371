/*
 * Immutable holder for one android.view.ContentInfo, set at construction.
 */
package compat;

import android.view.ContentInfo;

public final class ContentHolder {
    public final ContentInfo content;

    public ContentHolder(ContentInfo content) {
        this.content = content;
    }
}
