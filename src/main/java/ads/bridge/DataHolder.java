/*
 * Wraps one backing object and reads it differently in each interface callback. Each method casts
 * backing to the type it needs, so an instance only serves the callbacks that match what it was
 * built with; any other call throws ClassCastException. The int constructor picks a deque, an
 * access-ordered map, a one-count latch, a linked set or a ManagerHolder, while other constructors
 * store whatever object they are given. Its jobs include opening file channels, sending a one-way
 * binder request, closing menus and panels, validating parsed expressions, counting down latches
 * from task listeners, checking a scope stack and working with an encoded key-value store. A
 * static handler is created lazily and shared by all callers.
 */
package ads.bridge;

import android.content.ClipDescription;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import api.ConnectionStatus;
import api.RemoteCall;
import api.ResultCallback;
import api.StatusHolder;
import app.PanelState;
import app.ToolbarBarHost;
import app.WindowDelegate;
import client.ApiOwner;
import common.ValueBox;
import connection.ConnectionOwner;
import connection.ConnectionState;
import connection.StatusListener;
import content.ContentInfoFramework;
import credentials.CredentialBridge;
import eval.ListEvaluator;
import menu.MenuCallback;
import menu.MenuChangeListener;
import menu.MenuModel;
import network.Endpoint;
import remote.BaseProxy;
import remote.ClientRef;
import remote.ParcelCodec;
import remote.ResultBinder;
import remote.ServiceClient;
import remote.ServiceProxy;
import results.Outcome;
import rpc.ServiceRequest;
import storage.ServiceHolder;
import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskSource;
import widget.ItemClickListener;

public final class DataHolder implements ChannelOpener, ListEvaluator, MenuChangeListener, RemoteCall, MenuCallback,
        ResultCallback, org.chromium.net.c_2, SuccessListener, FailureListener, CancelListener {

    /**
     * Shared handler that is created lazily; read it through getMainHandler so that it is created
     * only once, under the class lock.
     */
    public static Handler mainHandler;
    public final Object backing;

    /**
     * Chooses the backing by code. 14 gives a deque with initial capacity 16, and 17 gives a
     * LinkedHashMap whose iteration runs from least to most recently accessed. 19 gives a latch
     * that needs one countDown, and 21 gives an insertion-ordered set. Any other code, such as the
     * 5 used by SettingsCommandHandler, gives a ManagerHolder.
     */
    public DataHolder(int type) {
        switch (type) {
            case 14 -> this.backing = new ArrayDeque(16);
            case 17 -> this.backing = new LinkedHashMap<>(0, 0.75f, true);
            case 19 -> this.backing = new CountDownLatch(1);
            case 21 -> this.backing = new LinkedHashSet<>();
            default -> this.backing = new ManagerHolder(6);
        }
    }

    public DataHolder(Object value) {
        this.backing = value;
    }

    /**
     * Synchronizing on the class stops two callers from each creating a thread. The first caller
     * starts a HandlerThread and binds the Handler to its looper, so posted work runs on that
     * background thread rather than the UI thread, and later callers receive the same Handler.
     */
    public static Handler getMainHandler() {
        synchronized (DataHolder.class) {
            if (mainHandler == null) {
                HandlerThread handlerThread = new HandlerThread(StringFog.decrypt("", ""));
                handlerThread.start();
                mainHandler = new Handler(handlerThread.getLooper());
            }
            return mainHandler;
        }
    }

    @Override
    public FileChannel openChannel() throws FileNotFoundException {
        // backing must be a File; this throws FileNotFoundException when the file cannot be
        // opened, and the caller owns the returned channel.
        return new FileInputStream((File) this.backing).getChannel();
    }

    /**
     * Sends the ServiceRequest held in backing to the client's remote service as a one-way
     * transaction with code 1; any reply arrives through a ResultBinder tied to the task source.
     */
    @Override
    public void accept(Object clientArg, Object sourceArg) {
        com.google.android.gms.common.internal.GmsClient client = (ServiceClient) clientArg;
        TaskSource source = (TaskSource) sourceArg;
        ResultBinder binder = new ResultBinder(1, source);
        BaseProxy proxy = (ServiceProxy) client.getService();
        ServiceRequest serviceRequest = (ServiceRequest) this.backing;
        Parcel parcel = proxy.obtainParcel();
        int token = ParcelCodec.token;
        // The callback binder is written before the request, so the receiving side has to read the
        // binder first and the request second.
        parcel.writeStrongBinder(binder);
        ParcelCodec.writeParcelable(parcel, serviceRequest);
        proxy.transactOneway(parcel, 1);
    }

    /**
     * Resolves the root menu, finds the panel that owns it and closes that panel. When a submenu
     * was passed, the panel-closed callback fires with the root menu and the panel is closed with
     * true. For the root menu itself, the caller's closing flag is passed through.
     */
    @Override
    public void onMenuChanged(MenuModel menu, boolean closing) {
        WindowDelegate delegate = (WindowDelegate) this.backing;
        MenuModel currentMenu = menu.getRootMenu();
        boolean isSubMenu = currentMenu != menu;
        if (isSubMenu) {
            menu = currentMenu;
        }
        PanelState[] panels = delegate.panels;
        // A null panel array counts as zero panels, so no panel is found and nothing is closed.
        int length = panels != null ? panels.length : 0;
        PanelState foundItem = null;
        for (int i = 0; i < length; i++) {
            PanelState panel = panels[i];
            if (panel != null && panel.menu == menu) {
                foundItem = panel;
                break;
            }
        }
        if (foundItem != null) {
            if (isSubMenu) {
                delegate.callOnPanelClosed(foundItem.featureId, foundItem, currentMenu);
                delegate.closePanel(foundItem, true);
            } else {
                delegate.closePanel(foundItem, closing);
            }
        }
    }

    @Override
    public Object evaluateList(ArrayList list) {
        Parser parser = (Parser) this.backing;
        Expr expr = parser.parseTernary(list);
        if (expr instanceof ValueExpr || (expr instanceof CallExpr)) {
            return expr;
        }
        parser.fail(StringFog.decrypt("", "") + expr);
        throw null;
    }

    @Override
    public void onResult(Object result) {
        ConnectionStatus status;
        Outcome outcome = (Outcome) result;
        ConnectionState state = ((ConnectionOwner) this.backing).state;
        synchronized (state) {
            state.pending = false;
            status = (ConnectionStatus) ((StatusHolder) state.statusHolder).status;
        }
        if (status != null) {
            ((StatusListener) state.listener).onStatus(status, 2441);
        }
    }

    @Override
    public boolean onSubMenuOpen(MenuModel menu) {
        WindowDelegate delegate = (WindowDelegate) this.backing;
        if (menu == menu.getRootMenu() && delegate.hasActionBar) {
            Window.Callback callback = delegate.window.getCallback();
            if (callback != null && !delegate.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        ItemClickListener listener = ((ActionMenuView) this.backing).mOnMenuItemClickListener;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((ValueBox) listener).value;
            return (toolbar.mMenuHostHelper.onMenuItemSelected(menuItem) || (toolbar.mOnMenuItemClickListener != null && ((ToolbarBarHost) ((CredentialBridge) toolbar.mOnMenuItemClickListener).payload).windowCallback.onMenuItemSelected(0, menuItem))) ? true : false;
        }
        return false;
    }

    @Override
    public void signal() {
        ((CountDownLatch) this.backing).countDown();
    }

    @Override
    public void onMenuClosed(MenuModel menu) {
        MenuCallback callback = ((ActionMenuView) this.backing).mMenuBuilderCallback;
        if (callback != null) {
            callback.onMenuClosed(menu);
        }
    }

    /**
     * Removal is synchronized on this holder; removing an endpoint that is absent leaves the set
     * unchanged.
     */
    public synchronized void removeEntry(Endpoint endpoint) {
        ((LinkedHashSet) this.backing).remove(endpoint);
    }

    /**
     * Treats the deque as a stack of open scopes. Anything left on it means an item was started
     * but not finished, and the message reports the stack depth and the top scope.
     */
    public void checkComplete() throws IOException {
        if (!((ArrayDeque) this.backing).isEmpty()) {
            throw new IOException("data item not completed, stackSize: " + ((ArrayDeque) this.backing).size() + " scope: " + peekScope());
        }
    }

    /**
     * Passes when the top scope equals expected, or when it is any value other than -1 and -2. For
     * example, expected 3 with top 5 passes and expected 3 with top -1 throws. An empty stack
     * reads as 0, so it passes.
     */
    public void checkScope(long expected) throws IOException {
        long scope = peekScope();
        if (scope == expected) {
            return;
        }
        if (scope != -1 && scope != -2) {
            return;
        }
        throw new IOException("expected non-string scope or scope " + expected + " but found " + scope);
    }

    /**
     * Returns 0 for an empty stack; otherwise returns the head element, which must be a Long.
     */
    public long peekScope() {
        return ((ArrayDeque) this.backing).isEmpty() ? 0L : ((Long) ((ArrayDeque) this.backing).peek()).longValue();
    }

    /**
     * Deletes the row for key while holding the store's monitor, so the delete does not interleave
     * with other code that locks the same store. Any throwable is ignored, so a failed delete is
     * silent.
     */
    public void removeKey(String key) {
        ServiceHolder service = (ServiceHolder) this.backing;
        Objects.requireNonNull(service);
        try {
            KeyValueDatabase keyValues = service.store;
            synchronized (keyValues) {
                SQLiteDatabase database = keyValues.database;
                String table = KeyValueDatabase.TABLE_NAME;
                String where = StringFog.decrypt("", "");
                database.delete(table, where, new String[]{key});
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Null or empty stored values are returned unchanged, and other values are decoded with the
     * cipher. A CipherException gives an empty string, and any other throwable, such as a null
     * store, gives null.
     */
    public String readValue(String key) {
        ServiceHolder service = (ServiceHolder) this.backing;
        service.getClass();
        try {
            String stored = service.store.get(key);
            if (stored == null || TextUtils.isEmpty(stored)) {
                return stored;
            }
            try {
                return ((ValueCipher) service.cipher).decode(stored);
            } catch (CipherException e) {
                return "";
            }
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Counts the latch down on failure just as onSuccess does, so a waiter is released whatever
     * the outcome.
     */
    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.backing).countDown();
    }

    @Override
    public void onSuccess(Object result) {
        if (this.backing instanceof DispatchTask) {
            InitRequest request = (InitRequest) ((DispatchTask) ((DispatchTask) this.backing).data).data;
            JSONObject stored = null;
            try {
                stored = TextUtils.isEmpty((String) result) ? null : new JSONObject((String) result);
            } catch (JSONException ignored) {
            }
            TargetTask apply = new TargetTask(SdkInstance.getConfig(), request.context, new SdkSettings(stored), 0, false);
            new DispatchTask(new DispatchTask(apply, 0), 19).run();
            return;
        }
        ((CountDownLatch) this.backing).countDown();
    }

    /**
     * Encodes value with the cipher before storing it under key; any throwable from encoding or
     * storing is ignored.
     */
    public void storeValue(String key, String value) {
        ServiceHolder service = (ServiceHolder) this.backing;
        service.getClass();
        try {
            String encoded = ((ValueCipher) service.cipher).encode(value);
            service.store.put(key, encoded);
        } catch (Throwable ignored) {
        }
    }

    /**
     * On API level 25 and later the framework-backed content info is used; older versions fall
     * back to a CompositeValue of kind 15.
     */
    public DataHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.backing = new ContentInfoFramework(uri, clipDescription, uri2);
        } else {
            this.backing = new CompositeValue(uri, clipDescription, uri2, 15);
        }
    }

    public DataHolder(Context context, String name, String alias) {
        this.backing = new ServiceHolder(context, name, alias);
    }

    /**
     * Only the owner is kept as backing; the status argument is not stored.
     */
    public DataHolder(ApiOwner owner, ConnectionStatus status) {
        this((Object) owner);
    }

    public DataHolder(boolean value) {
        this.backing = new AtomicBoolean(value);
    }

    /**
     * Only the service request is kept as backing, which is what accept later sends; the client
     * reference is not stored.
     */
    public DataHolder(ClientRef client, ServiceRequest serviceRequest) {
        this((Object) serviceRequest);
    }
}
