/*
 * Robolectric tests for the expression nodes and small bridge helpers. Stub nodes supply fixed
 * values or record scope reads, so each case checks only the unit under test. The cases cover how
 * evaluate tracks a node in CommandContext.evaluating and wraps failures, and how
 * ReflectiveFieldValue reads fields or scope entries. They also cover how parseFunction binds call
 * arguments, how ProxyInvocationHandler orders listener and delegate, and how
 * TrackingClickListener orders tracker and click. Logged failures are checked through ShadowLog.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScriptEngineTest {

    public interface Greeter {
        String greet(String name);
    }

    public static class Holder {
        public String name = "n";
    }

    static final class Child extends Holder {
        private int count = 3;
    }

    /**
     * Returns its value from compute, or throws it when it is a RuntimeException. It records
     * whether it was already in context.evaluating during compute, which shows that evaluate adds
     * the node before compute runs.
     */
    static final class Fixed extends Expr {
        final Object value;
        boolean tracked;

        Fixed(Object value) {
            this.value = value;
        }

        @Override
        public EvalResult compute(CommandContext context, LoadRequest request) {
            tracked = context.evaluating.contains(this);
            if (value instanceof RuntimeException) {
                throw (RuntimeException) value;
            }
            return new EvalResult(value);
        }

        @Override
        public String toString() {
            // The wrapped failure's message is expected to contain this text.
            return "fixed";
        }
    }

    /**
     * Each run stores the value bound to parameter "a" in the request scope, so a test can see
     * which call argument was bound to the first parameter.
     */
    static final class ReadParam extends Expr {
        final List<Object> seen = new ArrayList<>();

        @Override
        public EvalResult compute(CommandContext context, LoadRequest request) {
            // lookup returns an entry whose value field holds the bound argument.
            seen.add(request.scope.lookup("a").value);
            return new EvalResult(null);
        }
    }

    private static ArrayList<Object> args(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    // S2: the value comes back and the node leaves the set; failures are wrapped once.
    @Test
    public void s2_evaluateTracksAndWrapsFailures() {
        CommandContext context = new CommandContext();
        Fixed ok = new Fixed("v");
        // The node must be in the set while compute runs (tracked) and gone afterwards, so a
        // finished evaluation leaves the context empty.
        assertEquals("v", ok.evaluate(context, null).value);
        assertTrue(ok.tracked);
        assertTrue(context.evaluating.isEmpty());

        IllegalStateException cause = new IllegalStateException();
        // A plain runtime failure comes out as EvaluationException, keeps the original as its
        // cause and names the node through toString.
        EvaluationException wrapped = assertThrows(EvaluationException.class,
                () -> new Fixed(cause).evaluate(context, null));
        assertSame(cause, wrapped.getCause());
        assertTrue(wrapped.getMessage().contains("fixed"));

        EvalException own = new EvalException(null, context, "own", null);
        // An EvalException thrown by compute passes through as the same instance and is not
        // wrapped a second time.
        assertSame(own, assertThrows(EvalException.class, () -> new Fixed(own).evaluate(context, null)));
    }

    // S2: a plain object's field (private or inherited), a nested request's scope entry, and a missing field.
    @Test
    public void s2_reflectiveFieldValueReadsFieldOrScope() {
        CommandContext context = new CommandContext();
        // The Child cases show that the lookup reaches fields declared in a superclass and private
        // fields, here count = 3.
        assertEquals("n", new ReflectiveFieldValue(new Fixed(new Holder()), "name").evaluate(context, null).value);
        assertEquals("n", new ReflectiveFieldValue(new Fixed(new Child()), "name").evaluate(context, null).value);
        assertEquals(3, new ReflectiveFieldValue(new Fixed(new Child()), "count").evaluate(context, null).value);

        LoadRequest nested = new LoadRequest(null);
        ScopeEntry entry = nested.scope.define("x", 5);
        // When the object is a LoadRequest, the name resolves in its scope and the ScopeEntry
        // itself comes back, not the 5 it holds.
        assertSame(entry, new ReflectiveFieldValue(new Fixed(nested), "x").evaluate(context, null).value);

        assertThrows(EvalException.class,
                () -> new ReflectiveFieldValue(new Fixed(new Holder()), "missing").evaluate(context, null));
    }

    // S3: a given task is kept; a call target gets the arguments after the optional number.
    @Test
    public void s3_parseFunctionAndLongArg() {
        CommandContext context = new CommandContext();
        LoadRequest scope = new LoadRequest(null);
        ReadParam body = new ReadParam();
        CallTarget target = new CallTarget("f", List.of("a"), body);
        BaseTask task = new CallTask(args(), target, context, scope, 0);
        // A BaseTask given as the first argument is returned unchanged instead of being wrapped
        // again.
        assertSame(task, WebViewBridgeFunctions.parseFunction(scope, context, args(task)));

        // With (target, 100, "x") the number is skipped and "x" binds to a. With (target, "y")
        // there is no number and "y" binds directly, which gives seen = [x, y].
        WebViewBridgeFunctions.parseFunction(scope, context, args(target, 100, "x")).run();
        WebViewBridgeFunctions.parseFunction(scope, context, args(target, "y")).run();
        assertEquals(List.of("x", "y"), body.seen);

        // The number after the target is read as a long, and a missing one gives 0.
        assertEquals(250L, WebViewBridgeFunctions.parseLongArg(args(target, 250)));
        assertEquals(0L, WebViewBridgeFunctions.parseLongArg(args(target)));
    }

    /**
     * Every call on the proxy, including toString and equals, goes to the handler.
     */
    private static Greeter proxy(ProxyInvocationHandler handler) {
        return (Greeter) Proxy.newProxyInstance(Greeter.class.getClassLoader(), new Class[]{Greeter.class}, handler);
    }

    // S4: the listener hears the call, the delegate answers; without a delegate the handler answers.
    @Test
    public void s4_proxyHandlerTellsListenerThenDelegate() {
        List<String> heard = new ArrayList<>();
        Greeter delegate = name -> "hi " + name;
        // The listener gets the method name before the delegate produces the return value.
        assertEquals("hi a", proxy(new ProxyInvocationHandler(delegate, (p, m, a) -> heard.add(m.getName()))).greet("a"));
        assertEquals(List.of("greet"), heard);

        RuntimeException boom = new RuntimeException();
        // A listener that throws does not stop the delegate, and the exception is logged rather
        // than rethrown.
        assertEquals("hi b", proxy(new ProxyInvocationHandler(delegate, (p, m, a) -> {
            throw boom;
        })).greet("b"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.throwable == boom));

        // With no delegate, toString and equals are answered by the handler itself and greet
        // returns null.
        ProxyInvocationHandler handler = new ProxyInvocationHandler(null, (p, m, a) -> { });
        Greeter empty = proxy(handler);
        assertEquals(handler.toString(), empty.toString());
        assertTrue(empty.equals(empty));
        assertNull(empty.greet("c"));
    }

    // S5: the tracker hears the click first; its failure does not stop the click.
    @Test
    public void s5_trackingClickListenerTracksThenClicks() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<String> order = new ArrayList<>();
        // The tracker runs before the wrapped listener.
        new TrackingClickListener(v -> order.add("click"), (l, v) -> order.add("track")).onClick(view);
        // The tracker's exception is swallowed, so click2 still runs and onClick does not throw.
        new TrackingClickListener(v -> order.add("click2"), (l, v) -> {
            throw new IllegalStateException();
        }).onClick(view);
        assertEquals(List.of("track", "click", "click2"), order);
    }
}
