// Stand-in for androidx.work.impl.background.systemjob.a_2, a shortened library class with ContentInfo.Builder helpers.
package androidx.work.impl.background.systemjob;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class a_2 {
    public static ContentInfo.Builder g(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void q(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void r(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void s(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
