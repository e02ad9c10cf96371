/*
 * Contract for setting a link Uri and producing a BuiltContent.
 */
package content;

import android.net.Uri;

public interface ContentBuilderHost {
    BuiltContent build();

    void setLinkUri(Uri uri);
}
