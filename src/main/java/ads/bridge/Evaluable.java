/*
 * Base for script nodes run against a command context and load request. Subclasses implement
 * compute, and callers use evaluate. Evaluate adds the node to the context's evaluating
 * collection, calls compute, then calls finishEvaluating. If compute throws, finishEvaluating is
 * skipped. An EvaluationException passes through unchanged; any other throwable is wrapped in one
 * that carries the node's text and the cause. Equality and hashCode depend only on the concrete
 * class, so two instances of one subclass compare equal.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class Evaluable {

    public abstract EvalResult compute(CommandContext commandContext,
                                       LoadRequest loadRequest);

    public final EvalResult evaluate(CommandContext ctx,
                                     LoadRequest scope) {
        EvalResult result;
        try {
            ctx.evaluating.add(this);
            result = compute(ctx, scope);
            ctx.finishEvaluating(this);
            return result;
        } catch (EvaluationException e) {
            throw e;
        } catch (Throwable e) {
            throw new EvaluationException(scope, ctx,
                    StringFog.decrypt("", "") + this + "\n" + e, e);
        }
    }

    public int getPriority() {
        return 1;
    }

    public int getWeight(CommandContext commandContext) {
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && getClass() == obj.getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
