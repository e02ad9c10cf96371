/*
 * Expression node for target.name(args) in the script language. It evaluates the target, then all
 * arguments, and either calls a script function bound in a LoadRequest's scope or falls back to
 * Java reflection over the object's public methods.
 */
package ads.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

public final class MethodCallExpr extends Expr {
    public final Expr target;
    public final String name;
    public final ArrayList types;
    public final ArrayList args;

    public MethodCallExpr(Expr target, String name, ArrayList types, ArrayList args) {
        this.target = target;
        this.name = name;
        this.types = types;
        this.args = args;
    }

    @Override
    public EvalResult compute(CommandContext context, LoadRequest scope) {
        Object object = target.value(context, scope);
        ArrayList values = CallExpr.values(args, context, scope);
        // Script objects: the name is resolved in the request's scope and invoked with the request
        // as both receivers, and this path ignores types.
        if (object instanceof LoadRequest) {
            CallTarget call = (CallTarget) ((LoadRequest) object).scope.lookup(name).value;
            return new EvalResult(call.invoke(context, object, object, values));
        }
        // Reflection takes the first public method, in getMethods order, whose name and parameter
        // count match. When types is non-null, the parameter class names must also equal it
        // exactly, for example ["java.lang.String", "int"]. Without types, the choice among
        // overloads of the same arity depends on that unspecified order.
        for (Method method : object.getClass().getMethods()) {
            ArrayList typeNames = new ArrayList();
            for (Class type : method.getParameterTypes()) {
                typeNames.add(type.getName());
            }
            if (method.getName().equals(name) && typeNames.size() == values.size()
                    && (types == null || types.equals(typeNames))) {
                try {
                    return new EvalResult(method.invoke(object, values.toArray()));
                } catch (ReflectiveOperationException e) {
                    // Reflection failures, including exceptions thrown inside the called method,
                    // are rethrown as EvalException carrying the method name.
                    throw new EvalException(scope, context, name, e);
                }
            }
        }
        // No candidate matched, so evaluation fails instead of yielding null.
        throw new EvalException(scope, context, "no method " + name, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        MethodCallExpr other = (MethodCallExpr) obj;
        return target.equals(other.target) && name.equals(other.name) && Objects.equals(types, other.types)
                && args.equals(other.args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(target, name, types, args);
    }
}
