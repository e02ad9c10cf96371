// Comparator k (shortened name); kind 1 orders version strings.
package androidx.recyclerview.widget;

import java.util.Comparator;

public final class k_2 implements Comparator {
    public k_2(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        String[] x = String.valueOf(a).split("\\.");
        String[] y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
