/*
 * Robolectric tests for DataHolder, whose constructor argument decides its role. A window delegate
 * or action menu view serves menu callbacks, and a latch is counted down by task callbacks. An int
 * picks a stack or set backing, and a context with names gives enciphered storage. A service
 * client with a request makes a binder call, an owner with a status handles connection results,
 * and a file opens a channel. Each test checks the calls the holder makes on real Android objects
 * or recording fakes.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ConnectionStatus;
import api.StatusHolder;
import app.PanelState;
import app.ToolbarBarHost;
import app.WindowDelegate;
import client.ApiOwner;
import common.ValueBox;
import connection.ConnectionState;
import content.ContentInfoFramework;
import credentials.CredentialBridge;
import menu.MenuCallback;
import menu.MenuModel;
import network.Endpoint;
import remote.ServiceClient;
import remote.ServiceProxy;
import results.Outcome;
import rpc.ServiceRequest;
import storage.ServiceHolder;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class DataHolderTest {
    /**
     * Records, in order, each window callback method name followed by its last argument.
     */
    private final List<Object> calls = new ArrayList<>();

    private Window.Callback windowCallback() {
        // A dynamic proxy, so every Window.Callback method lands in calls without a hand-written
        // stub.
        return (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Window.Callback.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    calls.add(args == null ? null : args[args.length - 1]);
                    // Boolean methods answer true, so a forwarded onMenuItemSelected counts as
                    // handled; all other methods return null.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
    }

    @Test
    public void p1_menuChangesClosePanelsAndTellTheWindow() {
        Window window = Robolectric.buildActivity(android.app.Activity.class).setup().get().getWindow();
        window.setCallback(windowCallback());
        WindowDelegate delegate = new WindowDelegate(window);
        MenuModel root = new MenuModel(window.getContext(), null);
        MenuModel sub = new MenuModel(window.getContext(), root);
        PanelState panel = new PanelState(0, root);
        // Slot 0 is null, so the test passes only if empty panel slots are tolerated. The open
        // panel is built on root.
        delegate.panels = new PanelState[]{null, panel};
        DataHolder holder = new DataHolder(delegate);

        panel.isOpen = true;
        // A change in the submenu closes the panel that holds its root, and reports onPanelClosed
        // twice, both times with root.
        holder.onMenuChanged(sub, false);
        assertFalse(panel.isOpen);
        assertEquals(List.of("onPanelClosed", root, "onPanelClosed", root), calls);

        calls.clear();
        panel.isOpen = true;
        // A change in root itself also closes the panel, but makes no window call, since calls
        // stays empty below.
        holder.onMenuChanged(root, false);
        assertFalse(panel.isOpen);
        // Without an action bar, the submenu open is reported as handled but nothing reaches the
        // window.
        assertTrue(holder.onSubMenuOpen(sub));
        assertTrue(calls.isEmpty());
        delegate.hasActionBar = true;
        // With an action bar, the open is forwarded as onMenuOpened carrying the menu passed in.
        holder.onSubMenuOpen(root);
        assertEquals(List.of("onMenuOpened", root), calls);
    }

    @Test
    public void p1_menuItemClickAndCloseGoThroughTheMenuView() {
        MenuModel menu = new MenuModel(RuntimeEnvironment.getApplication(), null);
        MenuItem item = menu.add("item");
        ActionMenuView view = new ActionMenuView();
        DataHolder holder = new DataHolder(view);
        // The menu view has no click listener yet, so the click is not handled.
        assertFalse(holder.onMenuItemClick(menu, item));

        Toolbar toolbar = new Toolbar();
        List<MenuItem> hosted = new ArrayList<>();
        // The host helper records every item it is offered and claims only id 1; the false result
        // below shows that it declines this item.
        toolbar.mMenuHostHelper = clicked -> hosted.add(clicked) && clicked.getItemId() == 1;
        view.mOnMenuItemClickListener = new ValueBox(toolbar);
        assertFalse(holder.onMenuItemClick(menu, item));
        // Once the toolbar has an item click listener, the declined click goes on to the window's
        // onMenuItemSelected and counts as handled.
        toolbar.mOnMenuItemClickListener = new CredentialBridge(new ToolbarBarHost(windowCallback()), 0);
        assertTrue(holder.onMenuItemClick(menu, item));
        // The helper was consulted on both clicks.
        assertEquals(List.of(item, item), hosted);
        assertEquals(List.of("onMenuItemSelected", item), calls);

        List<Menu> closed = new ArrayList<>();
        view.mMenuBuilderCallback = new MenuCallback() {
            public boolean onMenuItemClick(MenuModel m, MenuItem i) {
                return false;
            }

            public void onMenuClosed(MenuModel m) {
                closed.add(m);
            }
        };
        // Closing is forwarded to the menu view's builder callback with the same menu.
        holder.onMenuClosed(menu);
        assertEquals(List.of(menu), closed);
    }

    @Test
    public void p4_signalSuccessAndFailureCountTheLatchDown() {
        // The count starts at 3, one for each callback below, and the test expects all three to
        // count down.
        CountDownLatch latch = new CountDownLatch(3);
        DataHolder holder = new DataHolder(latch);
        holder.signal();
        holder.onSuccess("done");
        holder.onFailure(new Exception("no"));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void p11_scopeStackAndEntrySet() throws IOException {
        // Kind 14 gives an ArrayDeque backing used as a stack of scopes. On an empty stack
        // checkComplete passes and peekScope gives 0.
        DataHolder stack = new DataHolder(14);
        stack.checkComplete();
        assertEquals(0L, stack.peekScope());
        ((ArrayDeque) stack.backing).push(5L);
        // A scope still on the stack makes checkComplete throw, with the stack size and the top
        // scope in the message.
        IOException open = assertThrows(IOException.class, stack::checkComplete);
        assertTrue(open.getMessage().endsWith("stackSize: 1 scope: 5"));
        // With 5 on top, both 5 and 7 pass. Only after -1 is pushed does checking 7 throw, naming
        // the expected and the found scope.
        stack.checkScope(5);
        stack.checkScope(7);
        ((ArrayDeque) stack.backing).push(-1L);
        IOException wrong = assertThrows(IOException.class, () -> stack.checkScope(7));
        assertTrue(wrong.getMessage().endsWith("scope 7 but found -1"));

        // Kind 21 gives a LinkedHashSet backing, and removeEntry takes the endpoint back out.
        DataHolder entries = new DataHolder(21);
        Endpoint endpoint = new Endpoint("https://example.org");
        ((LinkedHashSet) entries.backing).add(endpoint);
        entries.removeEntry(endpoint);
        assertTrue(((LinkedHashSet) entries.backing).isEmpty());
    }

    @Test
    public void r5_storeAndReadThroughTheCipher() {
        // A context, a null name and an alias give a ServiceHolder backing, whose raw store is
        // read alongside the holder.
        DataHolder holder = new DataHolder(RuntimeEnvironment.getApplication(), null, "messages");
        KeyValueDatabase store = ((ServiceHolder) holder.backing).store;
        holder.storeValue("m1", "{\"id\":1}");
        // The value round-trips through the holder, but the stored row differs from the plain
        // text, so storeValue writes it enciphered.
        assertEquals("{\"id\":1}", holder.readValue("m1"));
        assertNotEquals("{\"id\":1}", store.get("m1"));
        // A row written without the cipher reads back as an empty string, and a missing key reads
        // as null.
        store.put("m2", "plain");
        assertEquals("", holder.readValue("m2"));
        assertNull(holder.readValue("m3"));
    }

    @Test
    public void r5_mainHandlerIsOneBackgroundHandler() {
        // Repeated calls return one instance, and its looper is not the main looper.
        assertSame(DataHolder.getMainHandler(), DataHolder.getMainHandler());
        assertNotEquals(Looper.getMainLooper(), DataHolder.getMainHandler().getLooper());
    }

    @Test
    public void c9_acceptTransactsTheRequestAndTheBinderAnswersTheTask() throws Exception {
        List<Object> seen = new ArrayList<>();
        // A fake remote service. It enforces the interface token, then records the code, the
        // flags, the callback binder, the int and the bundle's value, in that order.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(ServiceProxy.DESCRIPTOR);
                seen.add(code);
                seen.add(flags);
                seen.add(data.readStrongBinder());
                seen.add(data.readInt());
                seen.add(data.readBundle().getString("key"));
                return true;
            }
        };
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        ServiceClient client = new ServiceClient(service);
        TaskSource source = new TaskSource();
        // accept sends the request through the client's proxy as a one-way call with code 1.
        new DataHolder(client, new ServiceRequest(bundle)).accept(client, source);
        assertEquals(1, seen.get(0));
        assertEquals(IBinder.FLAG_ONEWAY, seen.get(1));
        // Positions 3 and 4 hold the int 1 and the bundle's value; position 2 is the callback
        // binder used below.
        assertEquals(List.of(1, "value"), seen.subList(3, 5));

        Parcel answer = Parcel.obtain();
        answer.writeInt(8);
        ((IBinder) seen.get(2)).transact(1, answer, null, 0);
        assertTrue(source.complete);
        assertTrue(source.exception.getMessage().contains("8"));
    }

    @Test
    public void c9_onResultTellsTheListenerTheStatus() {
        List<Object> told = new ArrayList<>();
        ConnectionStatus status = new ConnectionStatus(4);
        // The listener records the status it is told and the number that comes with it.
        ConnectionState state = new ConnectionState(new StatusHolder(status), (s, source) -> {
            told.add(s);
            told.add(source);
        });
        state.pending = true;
        // A result clears pending and passes the holder's status and 2441 to the listener.
        new DataHolder(new ApiOwner(state), status).onResult(new Outcome(null));
        assertFalse(state.pending);
        assertEquals(List.of(status, 2441), told);

        state.statusHolder.status = null;
        // With no status in the holder, the listener is not called again, so told keeps two
        // entries.
        new DataHolder(new ApiOwner(state), status).onResult(new Outcome(null));
        assertEquals(2, told.size());
    }

    @Test
    public void c10_openChannelReadsTheFile() throws IOException {
        File file = File.createTempFile("channel", ".bin");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The channel's size equals the three bytes written.
        assertEquals(3, new DataHolder(file).openChannel().size());
        file.delete();
        // Once the file is deleted, opening throws FileNotFoundException instead of returning a
        // channel.
        assertThrows(FileNotFoundException.class, () -> new DataHolder(file).openChannel());
    }
}
