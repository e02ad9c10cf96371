/*
 * Finds views of a given class under a root, filtered by tag and by class-name include and exclude
 * lists, and adds the matches to a list the caller supplies. scanActivity picks the root, scanView
 * walks the children depth-first, and isMatch applies the filters.
 */
package ads.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewScanner {
    public static boolean isMatch(View view, Class targetClass, Object tag, ArrayList includes, ArrayList excludes) {
        // A null tag accepts any view tag; otherwise the view's tag must equal it.
        if (view == null || !targetClass.isInstance(view) || (tag != null && !tag.equals(view.getTag()))) {
            return false;
        }
        // Exclusion wins over inclusion, and both compare the exact runtime class name.
        if (excludes != null && excludes.contains(view.getClass().getName())) {
            return false;
        }
        // A null or empty include list accepts every class.
        return includes == null || includes.isEmpty() || includes.contains(view.getClass().getName());
    }

    public static boolean scanView(View root, Class targetClass, Object tag, boolean firstOnly, boolean recursive,
            ArrayList includes, ArrayList excludes, ArrayList found) {
        // Only children are tested, never the root itself, so a root that is not a ViewGroup
        // yields no matches.
        if (!(root instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean match = isMatch(child, targetClass, tag, includes, excludes);
            if (match) {
                found.add(child);
                // With firstOnly, true is passed up through every level, which stops the whole
                // scan at the first match.
                if (firstOnly) {
                    return true;
                }
            }
            // Without recursive, the subtree of a matching child is skipped, while non-matching
            // children are always searched.
            if ((!match || recursive) && scanView(child, targetClass, tag, firstOnly, recursive, includes, excludes, found)) {
                return true;
            }
        }
        return false;
    }

    public static boolean scanActivity(Activity activity, Class targetClass, int rootId, Object tag, boolean firstOnly,
            boolean recursive, ArrayList includes, ArrayList excludes, ArrayList found) {
        // A rootId of -1 scans from the window's decor view; an id that is not found gives a null
        // root and no matches.
        View root = rootId == -1 ? activity.getWindow().getDecorView() : activity.findViewById(rootId);
        return scanView(root, targetClass, tag, firstOnly, recursive, includes, excludes, found);
    }
}
