/*
 * Orders any two objects by comparing their string forms with LogUtil.compareStrings; a null
 * compares as the text null.
 */
package ads.bridge;

import java.util.Comparator;

public final class VersionComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return LogUtil.compareStrings(String.valueOf(a), String.valueOf(b));
    }
}
