/*
 * The base for expressions that refer to a value by name; equality and hash use the name after the
 * superclass check.
 */
package ads.bridge;

public abstract class ValueExpr extends Expr {
    public final String name;

    public ValueExpr(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && name.equals(((ValueExpr) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
