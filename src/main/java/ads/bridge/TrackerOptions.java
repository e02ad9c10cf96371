/*
 * Immutable scan settings: the recursive flag, a postResult flag, and the class-name include and
 * exclude lists in the form ViewScanner takes.
 */
package ads.bridge;

import java.util.ArrayList;

public final class TrackerOptions {
    public final boolean recursive;
    public final boolean postResult;
    public final ArrayList includes;
    public final ArrayList excludes;

    public TrackerOptions(boolean recursive, boolean postResult, ArrayList includes, ArrayList excludes) {
        this.recursive = recursive;
        this.postResult = postResult;
        this.includes = includes;
        this.excludes = excludes;
    }
}
