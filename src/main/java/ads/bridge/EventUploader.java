/*
 * Buffers outgoing events and uploads them in batches, each batch sent as one JSON array in a POST
 * to the configured endpoint. send wraps the event in a message, logs it through the channel state
 * on the main handler, adds it to the pending list under this object's lock and schedules an
 * upload on a worker. post takes the whole pending list at once, sends it, hands the response or
 * the failure to a CredentialBridge, and finally runs every batched onSent callback. Several sends
 * made before the worker runs therefore share one request.
 */
package ads.bridge;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adbridge.ChannelState;
import adbridge.ItemEntry;
import adbridge.ResponseData;
import credentials.CredentialBridge;

public final class EventUploader implements EventChannel {
    public static final String TAG = "EventUploader";
    /**
     * Static slot for the uploader; EventDispatcher reads it as its default channel when
     * constructed, so it must be set before dispatchers are created to be picked up.
     */
    public static EventUploader current;

    public final ChannelState state;
    public final Monitor monitor = new Monitor();
    /**
     * Reflects only the most recent batch: true for a 2xx response, false for any other status or
     * an I/O failure.
     */
    public boolean delivered;
    private final ArrayList pending = new ArrayList();

    public EventUploader(DataHolder store) {
        this.state = new ChannelState(new LogContext(store, "event_", TAG));
    }

    @Override
    public void send(String event, JSONObject payload, JSONObject extras, Runnable onSent) {
        JSONObject message = new JSONObject();
        try {
            // A JSONException is swallowed, so a failed put leaves the message with only the
            // fields added before it.
            message.put("event", event).put("payload", payload).put("extras", extras);
        } catch (JSONException ignored) {
        }
        // Each message gets a random UUID as its identity.
        MessageData data = new MessageData(UUID.randomUUID().toString(), message);
        // The message goes to a kind-20 task on the main handler, along with the channel's log
        // context, before it is queued for upload.
        DataHolder.getMainHandler().post(new TaskRunnable(this.state.logContext, data, null, 20));
        synchronized (this) {
            // Each pending entry is a two-slot array: the item wrapper and the callback to run
            // once its batch has been sent.
            this.pending.add(new Object[]{new ItemEntry(data), onSent});
        }
        // Every send schedules an upload; a worker run that finds the list already drained returns
        // at once.
        upload();
    }

    public void upload() {
        MainThreadPoster.postOnWorker(this::post);
    }

    private void post() {
        ArrayList batch;
        // Copying and clearing under the lock means sends that arrive during the network call go
        // into the next batch, and no entry is sent twice.
        synchronized (this) {
            batch = new ArrayList(this.pending);
            this.pending.clear();
        }
        if (batch.isEmpty()) {
            return;
        }
        JSONArray events = new JSONArray();
        ArrayList items = new ArrayList();
        for (Object entry : batch) {
            ItemEntry item = (ItemEntry) ((Object[]) entry)[0];
            // The array keeps the order in which events were added, so the server sees them in
            // send order.
            events.put(item.message.value);
            items.add(item);
        }
        // The bridge gets the events, their items, the channel state and a handler tied to the
        // monitor, and is told the outcome below.
        CredentialBridge bridge = new CredentialBridge(new ChannelBundle(events, items, this.state,
                new TaskHandler(new MonitorController(this.monitor))), 6);
        synchronized (this.monitor) {
            // running is set under the monitor's own lock before the request starts.
            this.monitor.running = true;
        }
        try {
            // Each batch opens a new connection, and the endpoint is read from the SDK config at
            // that moment.
            HttpURLConnection connection = (HttpURLConnection) new URL(SdkInstance.getConfig().endpoint()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(events.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // For status 400 and above the body comes from the error stream; if that stream is
            // null the body is empty.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8) : "";
            // For example, 204 counts as delivered, while 302 and 500 do not.
            this.delivered = code >= 200 && code <= 299;
            bridge.onRequestCompleted(new AdResult(new ResponseData(code, body)));
        } catch (IOException e) {
            this.delivered = false;
            bridge.onRequestFailed(null, e.getMessage());
        }
        // Callbacks run after the outcome whether delivery succeeded or failed, so onSent signals
        // that the batch is finished, not that it succeeded.
        for (Object entry : batch) {
            Runnable onSent = (Runnable) ((Object[]) entry)[1];
            if (onSent != null) {
                onSent.run();
            }
        }
    }
}
