/*
 * Drives ActionRunnable, which performs one action on the target it is given. Most cases pick the
 * action by an int code, and two are chosen by constructor shape. The covered actions are menu
 * rebuilds, autoscroll frames, ad requests, latch countdowns, timeouts, client connect and
 * disconnect, connection-cache cleanup, job queuing, encoder shutdown, and dialog and WebView
 * handling. Robolectric shadows provide the clock, looper, log, MediaCodec and WebView so each
 * effect can be checked synchronously.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Looper;
import android.view.Window;
import android.webkit.WebView;


import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Dynamic proxy that records every callback name into events. onCreatePanelMenu adds a "new"
     * item to the Menu passed as its second argument, and onPreparePanel answers with prepared.
     * Every other callback answers true.
     */
    private static Window.Callback panelCallback(List<String> events, boolean prepared) {
        Class<?> type = Window.Callback.class;
        return (Window.Callback) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("onCreatePanelMenu")) {
                ((android.view.Menu) args[1]).add("new");
            }
            events.add(name);
            return name.equals("onPreparePanel") ? prepared : true;
        });
    }

    @Test
    public void p1_menuRebuiltThroughWindowCallback() {
        List<String> events = new ArrayList<>();
        // Records stopUpdates and startUpdates so the test can check they bracket the panel
        // callbacks.
        menus.MenuModel menu = new menus.MenuModel(context) {
            @Override
            public void stopUpdates() {
                events.add("stop");
                super.stopUpdates();
            }

            @Override
            public void startUpdates() {
                events.add("start");
                super.startUpdates();
            }
        };
        menu.add("old");
        // Code 4 pauses updates, drops the existing "old" item, lets the callback create and
        // prepare the panel, then resumes updates.
        new ActionRunnable(new appbar.ToolbarMenuHost(panelCallback(events, true), menu), 4).run();
        assertEquals(Arrays.asList("stop", "onCreatePanelMenu", "onPreparePanel", "start"), events);
        assertEquals(1, menu.size());
        assertEquals("new", menu.getItem(0).getTitle());
        // When onPreparePanel answers false, the item added during creation does not survive, and
        // the menu ends empty.
        new ActionRunnable(new appbar.ToolbarMenuHost(panelCallback(events, false), menu), 4).run();
        assertEquals(0, menu.size());
    }

    @Test
    public void p2_autoScrollFollowsRampUntilItEnds() {
        List<Runnable> posted = new ArrayList<>();
        int[] scrolled = {0};
        // Captures animation posts instead of scheduling them, sums scroll amounts, and always
        // claims the list can scroll. Frames therefore run only when the test calls them.
        widget.PopupListView view = new widget.PopupListView(context) {
            @Override
            public void postOnAnimation(Runnable action) {
                posted.add(action);
            }

            @Override
            public void scrollListBy(int y) {
                scrolled[0] += y;
            }

            @Override
            public boolean canScrollList(int direction) {
                return true;
            }
        };
        autoscroll.ScrollRamp ramp = new autoscroll.ScrollRamp(500, 500, 2.0F);
        autoscroll.ListScrollHelper helper = new autoscroll.ListScrollHelper(view, ramp);
        // start() posts the first frame, and each frame that runs while the ramp is live posts the
        // next one. That is why three posts exist after two runs.
        helper.start();
        posted.get(0).run();
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        posted.get(1).run();
        // After the 250 ms clock step, the scroll total is pinned at 375.
        assertEquals(375, scrolled[0]);
        assertEquals(3, posted.size());

        // A stop time of 1 puts the ramp's end far in the past, so the next frame ends the
        // animation and posts nothing further.
        ramp.rampStopTime = 1L;
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        posted.get(2).run();
        assertFalse(helper.animating);
        assertEquals(3, posted.size());

        autoscroll.ListScrollHelper unstarted = new autoscroll.ListScrollHelper(view, new autoscroll.ScrollRamp(500, 500, 2.0F));
        // Forcing animating true without calling start() makes code 5 reach the delta computation,
        // which must throw.
        unstarted.animating = true;
        IllegalStateException error = assertThrows(IllegalStateException.class, new ActionRunnable(unstarted, 5)::run);
        assertEquals("Cannot compute scroll delta before calling start()", error.getMessage());

        view.hoverRunnable = () -> { };
        // Code 6 on the list view clears its pending hover runnable.
        new ActionRunnable(view, 6).run();
        assertNull(view.hoverRunnable);
    }

    @Test
    public void p3_requestersLoadWhatTheirBuilderBuilds() {
        Bundle extras = new Bundle();
        adnetwork.AdRequester banner = new adnetwork.BannerRequester(new requests.RequestBuilder(),
                new adnetwork.RequestConfig(extras), new adservices.AdServices());
        // Code 8 builds the request from the builder and config, and the request keeps the same
        // extras Bundle instance.
        new ActionRunnable(banner, 8).run();
        assertSame(extras, banner.request.extras);
        adnetwork.RewardedRequester rewarded = new adnetwork.RewardedRequester();
        // Code 10 marks the rewarded request completed.
        new ActionRunnable(rewarded, 10).run();
        assertTrue(rewarded.completed);
    }

    @Test
    public void p4_signalsTimeoutAndCancel() {
        CountDownLatch latch = new CountDownLatch(1);
        // Code 0 on a CountDownLatch counts it down once.
        new ActionRunnable(latch, 0).run();
        assertEquals(0, latch.getCount());

        v4.PendingResult pending = new v4.PendingResult();
        new ActionRunnable(pending, 11).run();
        // A second timeout run keeps the TIMEOUT error but adds no second "Rpc" log entry.
        new ActionRunnable(pending, 11).run();
        assertEquals("TIMEOUT", pending.error.getMessage());
        assertEquals(1, ShadowLog.getLogsForTag("Rpc").size());

        // DataHolder built with 19 holds a CountDownLatch as its backing. Code 19 through
        // CancelDispatcher releases it.
        DataHolder cancelLatch = new DataHolder(19);
        new ActionRunnable(new v4.CancelDispatcher(cancelLatch), 19).run();
        assertEquals(0, ((CountDownLatch) cancelLatch.backing).getCount());
    }

    @Test
    public void p5_clientConnectionsAndDispatchedFailure() {
        api.ApiClient client = new api.ApiClient();
        apiclient.ClientConnection connection = new apiclient.ClientConnection(client);
        // Code 15 connects the client, and code 16 through ConnectionRef disconnects it. The
        // reason string names the client's class.
        new ActionRunnable(connection, 15).run();
        assertTrue(client.connected);
        new ActionRunnable(new ConnectionRef(connection), 16).run();
        assertFalse(client.connected);
        assertEquals("api.ApiClient disconnecting because it was signed out.", client.disconnectReason);
        // Code 17 records a failure with code 4 on the connection.
        new ActionRunnable(new apiclient.FailureTask(connection), 17).run();
        assertEquals(4, connection.failure.code);

        apiclient.ApiManager manager = new apiclient.ApiManager(Looper.getMainLooper());
        apiclient.ClientConnection target = new apiclient.ClientConnection(new api.ApiClient());
        apiclient.ClientConnection other = new apiclient.ClientConnection(new api.ApiClient());
        // The dispatcher later looks up with a new ClientKey("a"), so keys must match by value.
        manager.connections.put(new apiclient.ClientKey("a"), target);
        manager.connections.put(new apiclient.ClientKey("b"), other);
        RequestDispatcher dispatcher = new RequestDispatcher();
        dispatcher.manager = manager;
        dispatcher.key = new apiclient.ClientKey("a");
        status.ConnectionStatus failure = new status.ConnectionStatus(7);
        // The failure is posted to the manager's looper, so nothing changes until the main looper
        // idles.
        dispatcher.onConnectionFailed(failure);
        assertNull(target.failure);
        ShadowLooper.idleMainLooper();
        assertSame(failure, target.failure);
        // Only the connection under key "a" receives the same status object, and "b" stays
        // untouched.
        assertNull(other.failure);
    }

    @Test
    public void p6_wakeLockHeldAtTimeoutIsForceReleased() {
        wake.WakeLockHolder held = new wake.WakeLockHolder(context, "held");
        // Acquired twice with a 1000 ms timeout, so the lock is still held when the timeout fires.
        held.acquire(1000L);
        held.acquire(1000L);
        wake.WakeLockHolder free = new wake.WakeLockHolder(context, "free");
        free.acquire(1000L);
        // Released before the timeout, so no force-release is logged for "free".
        free.release();
        // Idling 1000 ms fires the timeout.
        ShadowLooper.idleMainLooper(1000L, TimeUnit.MILLISECONDS);
        assertFalse(held.isHeld() || held.wakeLock.isHeld());
        // Only "held" produces the force-release log line.
        assertEquals(Arrays.asList("held ** IS FORCE-RELEASED ON TIMEOUT **"),
                ShadowLog.getLogsForTag("WakeLock").stream().map(item -> item.msg).toList());
    }

    @Test
    public void p7_connectionPoolEvictsIdleConnections() {
        List<String> closed = new ArrayList<>();
        long now = System.nanoTime();
        long keepAlive = TimeUnit.SECONDS.toNanos(60);
        pool.PooledConnection expired = new pool.PooledConnection(() -> closed.add("expired"));
        // Idle for twice the 60 s keep-alive, so it is past eviction.
        expired.idleAtNanos = now - 2 * keepAlive;
        pool.PooledConnection leaked = new pool.PooledConnection(() -> closed.add("leaked"));
        // A call reference that is already cleared counts as a leaked call.
        leaked.calls.add(new WeakReference<>(null));
        http.ConnectionCache cache = new http.ConnectionCache(5, keepAlive);
        cache.connections.addAll(Arrays.asList(leaked, expired));
        cache.cleanupRunning = true;
        // Code 20 closes both connections. "expired" is closed before "leaked" although the list
        // order is the reverse.
        new ActionRunnable(cache, 20).run();
        assertEquals(Arrays.asList("expired", "leaked"), closed);

        closed.clear();
        pool.PooledConnection recent = new pool.PooledConnection(() -> closed.add("recent"));
        pool.PooledConnection older = new pool.PooledConnection(() -> closed.add("older"));
        // Idle one second longer than recent.
        older.idleAtNanos = recent.idleAtNanos - TimeUnit.SECONDS.toNanos(1);
        // With zero idle connections allowed, every connection must go, and the one idle longest
        // is closed first.
        http.ConnectionCache full = new http.ConnectionCache(0, keepAlive);
        full.connections.addAll(Arrays.asList(recent, older));
        full.cleanupRunning = true;
        new ActionRunnable(full, 20).run();
        assertEquals(Arrays.asList("older", "recent"), closed);
        assertTrue(full.connections.isEmpty());
        // Once the pool empties, cleanupRunning falls back to false.
        assertFalse(full.cleanupRunning);
    }

    @Test
    public void p8_jobStepQueuedAndRunInTurn() {
        List<Runnable> executed = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        // The executor only records runnables, so the test controls when each job runs.
        queues.SerialQueue queue = new queues.SerialQueue(executed::add);
        new ActionRunnable(new jobs.JobOwner(new work.Job(queue, () -> ran.add("first"))), 99).run();
        new ActionRunnable(new jobs.JobOwner(new work.Job(queue, () -> ran.add("second"))), 99).run();
        // The second job waits in pending while the first is active, so only one runnable reaches
        // the executor.
        assertEquals(1, executed.size());
        assertEquals(1, queue.pending.size());
        // Finishing the first job hands the second to the executor, which is why index 1 now
        // exists.
        executed.get(0).run();
        executed.get(1).run();
        assertEquals(Arrays.asList("first", "second"), ran);
        // No job stays active once the queue drains.
        assertNull(queue.active);
    }

    @Test
    public void p9_encoderEndsInputAndFinishes() throws Exception {
        // Registers a no-op 64x64 "video/avc" encoder so createEncoderByType succeeds under
        // Robolectric.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> { }));
        media.EncoderTask task = new media.EncoderTask(MediaCodec.createEncoderByType("video/avc"));
        // Code 2 on the encoder signals end of input. Code 3 on the task then finishes it and
        // drops its codec reference.
        new ActionRunnable(new media.MediaEncoder(task), 2).run();
        new ActionRunnable(task, 3).run();
        assertTrue(task.finished);
        assertNull(task.codec);
    }

    @Test
    public void p10_dialogShownAndWebViewDestroyed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        // The (host, Activity) constructor shows the dialog, and the single-argument WebViewHolder
        // form destroys the WebView.
        new ActionRunnable(new dialogs.DialogHost(dialog), activity).run();
        assertTrue(dialog.isShowing());
        WebView webView = new WebView(activity);
        new ActionRunnable(new webview.WebViewHolder(webView)).run();
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}
