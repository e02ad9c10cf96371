/*
 * Builds an InputContentInfo at construction from a content Uri, its ClipDescription and a link
 * Uri, so any argument checks the framework makes fail here.
 */
package content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoFramework {
    public final InputContentInfo info;

    public ContentInfoFramework(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
