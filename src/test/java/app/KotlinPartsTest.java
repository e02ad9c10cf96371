/*
 * Robolectric JUnit tests that call the app's Kotlin-built pieces from Java: stream copying and
 * primitive boxing, value semantics of WindowMetrics, launching a share chooser, channel-backed
 * flows, sending volume events into a channel, and a store that emits its current value and then
 * its updates. Every coroutine body is run through runBlocking on the empty context, so the test
 * thread waits for it and any exception it throws comes straight out to the test. NONE is the
 * completion handed to each ShareCoroutine when it is built, and results are read from
 * runBlocking's return value instead.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.core.view.WindowInsetsCompat;
import androidx.window.core.Bounds;
import androidx.window.layout.adapter.WindowBackend;

import app.support.StreamTypes;
import app.ui.ShareCoroutine;
import app.ui.WindowMetrics;
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ProducerScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import reflection.TypeReference;

@RunWith(RobolectricTestRunner.class)
public class KotlinPartsTest {
    /**
     * Empty context, so runBlocking adds only its own event loop and job, and NONE reports no
     * dispatcher or job of its own.
     */
    private static final CoroutineContext NO_CONTEXT = EmptyCoroutineContext.INSTANCE;
    /**
     * Completion that discards whatever it is resumed with; nothing a test checks can come through
     * it.
     */
    private static final Continuation<Object> NONE = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return NO_CONTEXT;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    /**
     * ShareCoroutine is passed as the block of runBlocking, so its return value becomes this
     * method's result and its exceptions propagate unwrapped.
     */
    private static Object run(ShareCoroutine coroutine) throws InterruptedException {
        return BuildersKt.runBlocking(NO_CONTEXT, coroutine);
    }

    @Test
    public void k1_copyCountsWholeStreamAndBoxesPrimitives() throws IOException {
        // 20000 bytes of 7, so a copy that stopped early or repeated a chunk fails either the long
        // count or the byte-for-byte check.
        byte[] data = new byte[20000];
        Arrays.fill(data, (byte) 7);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(20000L, StreamTypes.copy(new ByteArrayInputStream(data), out));
        assertTrue(Arrays.equals(data, out.toByteArray()));
        // toBoxedClass maps int to Integer and void to Void, and returns a reference type such as
        // String unchanged.
        assertSame(Integer.class, StreamTypes.toBoxedClass(new TypeReference(int.class)));
        assertSame(Void.class, StreamTypes.toBoxedClass(new TypeReference(void.class)));
        assertSame(String.class, StreamTypes.toBoxedClass(new TypeReference(String.class)));
    }

    @Test
    public void k2_windowMetricsEqualityHashAndText() {
        // Two separate WindowInsetsCompat instances are used, so equality and hashCode must
        // compare by value rather than by identity.
        WindowMetrics metrics = new WindowMetrics(new Bounds(0, 0, 10, 20), new WindowInsetsCompat(null));
        WindowMetrics same = new WindowMetrics(new Bounds(0, 0, 10, 20), new WindowInsetsCompat(null));
        assertEquals(metrics, same);
        assertEquals(metrics.hashCode(), same.hashCode());
        // Changing only the bottom bound from 20 to 30 must break equality.
        assertTrue(!metrics.equals(new WindowMetrics(new Bounds(0, 0, 10, 30), new WindowInsetsCompat(null))));
        // The expected text has a space right after the opening parenthesis.
        assertEquals("WindowMetrics( bounds=" + metrics.getBounds() + ", windowInsetsCompat=" + metrics.getWindowInsetsCompat() + ")", metrics.toString());
    }

    @Test
    public void k3_shareStartsIntentAndFailureAnswersShareFailed() throws InterruptedException {
        // setup() moves the activity through create, start and resume, so it can start the
        // chooser.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> errors = new ArrayList<>();
        ShareResult pending = new ShareResult();
        // The error callback records only the error code, so errors ends up as a list of codes.
        ShareCall request = new ShareCall(new ShareHandler(pending), (code, message, details) -> errors.add(code));
        ShareLauncher launcher = new ShareLauncher(activity, Dispatchers.getIO());
        // A String under "text" succeeds: the started intent is a chooser wrapping an intent whose
        // EXTRA_TEXT is "hello".
        run(new ShareCoroutine(launcher, request, Map.of("text", "hello"), NONE));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertEquals("hello", ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(errors.isEmpty());

        // Giving pending the call's reply lets the failure path below find a callback to answer.
        pending.callback = request.reply;
        // The value under "text" is now an Integer, which takes the failure path.
        run(new ShareCoroutine(launcher, request, Map.of("text", 5), NONE));
        assertEquals(List.of("Share failed"), errors);
        // On failure the result is marked handled and its callback is cleared, as the last
        // assertion checks.
        assertTrue(pending.handled.get());
        assertEquals(null, pending.callback);
    }

    @Test
    public void k4_k6_channelFlowEmitsAllAndLayoutListenerIsRemovedOnClose() throws InterruptedException {
        List<Object> seen = new ArrayList<>();
        o8.f_2 collector = (value, completion) -> seen.add(value);
        // The producer block runs each of 1, 2 and 3 through a LayoutListener on its own producer
        // scope.
        o8.d_2 numbers = new o8.d_2(NO_CONTEXT, -3, BufferOverflow.SUSPEND, (scope, completion) -> {
            for (int n = 1; n <= 3; n++) {
                new app.ui.LayoutListener((ProducerScope<Object>) scope).accept(n);
            }
            return Unit.INSTANCE;
        });
        // Collection keeps emission order, so seen must read 1, 2, 3.
        run(new ShareCoroutine(collector, numbers, NONE, 3));
        assertEquals(List.of(1, 2, 3), seen);

        // The activity is only built, not set up, because the tracker needs nothing beyond the
        // instance.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        WindowBackend backend = new WindowBackend("layout");
        RuntimeException stop = new RuntimeException("stop");
        List<Object> registered = new ArrayList<>();
        // Snapshots the backend's listeners at the first emitted value, then throws so that
        // collection ends early.
        o8.f_2 firstOnly = (value, completion) -> {
            registered.addAll(backend.listeners.values());
            throw stop;
        };
        o8.d_2 layouts = new o8.d_2(NO_CONTEXT, -2, BufferOverflow.SUSPEND, new ShareCoroutine(new app.ui.WindowTracker(backend), activity, NONE, 0));
        try {
            // The collector's exception must come out of runBlocking as the same instance,
            // unwrapped.
            run(new ShareCoroutine(firstOnly, layouts, NONE, 3));
            fail();
        } catch (RuntimeException e) {
            assertSame(stop, e);
        }
        // While collecting, the backend held exactly one listener, whose value is the activity.
        assertEquals(List.of(activity), registered);
        // The listener is removed when the flow closes, even though collection ended by an
        // exception.
        assertTrue(backend.listeners.isEmpty());
    }

    @Test
    public void k5_volumeChangeSentOrFailedInsideResult() throws InterruptedException {
        // Capacity 1, so the first send completes without a receiver waiting.
        n8.e_2 channel = new n8.e_2(ChannelKt.Channel(1, BufferOverflow.SUSPEND, null));
        VolumeSettingsChange change = new VolumeSettingsChange.MuteChangeEvent(true);
        // A successful send returns a wrapper whose field a is Unit.
        assertSame(Unit.INSTANCE, ((n8.l_2) run(new ShareCoroutine(channel, change, NONE, 2))).a);
        // Receiving yields the very event object that was sent.
        assertSame(change, BuildersKt.runBlocking(NO_CONTEXT, (scope, completion) -> channel.c.receive(completion)));
        channel.c.close(null);
        // After close with no cause, the send does not throw: it returns a wrapper whose a holds
        // the ClosedSendChannelException.
        Object failed = ((n8.l_2) run(new ShareCoroutine(channel, change, NONE, 2))).a;
        assertTrue(((n8.j_2) failed).a instanceof kotlinx.coroutines.channels.ClosedSendChannelException);
    }

    @Test
    public void k7_storeEmitsCurrentThenUpdatesAndThrowsReadError() throws InterruptedException {
        // With the Unconfined dispatcher, launch runs the collector on this thread up to its first
        // suspension, so seen already holds "a" when launch returns.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        t0.f0_2 store = new t0.f0_2(scope, new t0.d_2("a", 0));
        List<Object> seen = new ArrayList<>();
        o8.f_2 collector = (value, completion) -> seen.add(value);
        Job collecting = BuildersKt.launch(scope, NO_CONTEXT, CoroutineStart.DEFAULT,
                (receiver, completion) -> new ShareCoroutine(store, NONE).invoke(collector, completion));
        assertEquals(List.of("a"), seen);
        // The update appends "b" to "a", and the result "ab" is returned and also reaches the
        // collector before run returns.
        Object updated = run(new ShareCoroutine(store, (value, completion) -> value + "b", NONE));
        assertEquals("ab", updated);
        assertEquals(List.of("a", "ab"), seen);
        // Cancels the collector, which would otherwise stay suspended on the store.
        collecting.cancel(null);

        IOException error = new IOException("unreadable");
        // A store seeded with the error makes collection rethrow that same IOException instead of
        // emitting.
        t0.f0_2 broken = new t0.f0_2(scope, new t0.r0_2(error));
        try {
            BuildersKt.runBlocking(NO_CONTEXT, (receiver, completion) -> new ShareCoroutine(broken, NONE).invoke(collector, completion));
            fail();
        } catch (Exception e) {
            assertSame(error, e);
        }
    }
}
