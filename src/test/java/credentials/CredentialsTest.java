/*
 * Robolectric tests for CredentialBridge, which each test builds from a different payload object
 * and an int and then drives through the methods that go with that pair. The pairs cover passkey
 * registration replies and error mapping, credential provider selection by SDK level and declared
 * services, stored sign-in preferences, ContentInfo building, cipher provider preference,
 * output-device JSON by UI mode, key byte copies, Play services binder calls, file channels, and
 * ad-quality upload results and events. Tests that change JVM-wide or static state (SDK_INT,
 * security providers, the singleton, the main handler, log level) set it back at the end.
 */
package credentials;

import static android.view.ContentInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.*;
import android.view.ContentInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.security.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

import adbridge.*;
import ads.bridge.*;
import com.ironsource.adqualitysdk.sdk.*;
import content.BuiltContent;
import credentialerrors.*;
import credentialmanager.*;
import crypto.CipherFactory;
import passkeyerrors.CreatePasskeyException;
import passkeys.*;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class CredentialsTest {
    /**
     * Robolectric's application context, used where a test needs the package manager, preferences
     * or UI mode service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Provider class named in the declared services' metadata; its constructor ignores the context
     * and it always reports itself available, so selection depends only on how many services are
     * declared.
     */
    public static final class OemProvider implements CredentialProvider {
        public OemProvider(Context context) {
        }

        public boolean isAvailableOnDevice() {
            return true;
        }
    }

    @Test
    public void c1_registrationResponseRepliesCredentialOrError() {
        List<Object> replies = new ArrayList<>();
        // Body lacks its closing braces, so the variants can end it with transports ["usb"], end
        // it with no transports, or not be JSON at all.
        String body = "{\"id\":\"i\",\"rawId\":\"r\",\"response\":{\"clientDataJSON\":\"c\",\"attestationObject\":\"a\"";
        for (String json : new String[]{body + ",\"transports\":[\"usb\"]}}", body + "}}", "not json"}) {
            Bundle data = new Bundle();
            data.putString("androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON", json);
            // Each result reaches onResult with the JSON under the registration-response key, and
            // replies are collected in order.
            new CredentialBridge(new PasskeyChannel(replies::add), 1).onResult(new CreateResult(data));
        }
        RegistrationCredential first = (RegistrationCredential) ((List) replies.get(0)).get(0);
        assertEquals(List.of("i", "r", "c", "a", List.of("usb")),
                List.of(first.id, first.rawId, first.clientDataJSON, first.attestationObject, first.transports));
        // Missing transports give a list holding one empty string, not an empty list.
        assertEquals(List.of(""), ((RegistrationCredential) ((List) replies.get(1)).get(0)).transports);
        // Unparsable JSON answers with an error list whose second item is "JSONException".
        assertEquals("JSONException", ((List) replies.get(2)).get(1));
    }

    @Test
    public void c2_creationFailuresMapToCredentialErrors() {
        // CreateException gives "cancelled" only for the registration-key message; otherwise its
        // type is appended with no separator, while an unknown CreatePasskeyException message
        // gives "android-unhandled: " plus the type.
        Object[][] cases = {
            {new CreateException("t", "Unable to create key during registration"), "cancelled"},
            {new CancelledException("no"), "cancelled"},
            {passkey("User is unable to create passkeys."), "android-missing-google-sign-in"},
            {passkey("Unable to get sync account."), "android-sync-account-not-available"},
            {passkey("One of the excluded credentials exists on the local device"), "exclude-credentials-match"},
            {passkey("[15] Flow has timed out."), "android-timeout"},
            {new CreatePasskeyException("T", "odd"), "android-unhandled: T"},
            {new NoOptionException("none"), "android-no-create-option"},
            {new CreateException("T", "other"), "android-unhandledT"}};
        for (Object[] c : cases) {
            List<Object> replies = new ArrayList<>();
            new CredentialBridge(new PasskeyChannel(replies::add), 1).onError(c[0]);
            // Each error reply begins with the mapped code followed by the exception's own
            // message.
            assertEquals(List.of(c[1], ((Exception) c[0]).getMessage()), ((List) replies.get(0)).subList(0, 2));
        }
    }

    private static CreatePasskeyException passkey(String message) {
        return new CreatePasskeyException("t", message);
    }

    /**
     * Installs a package under the app's own name with count services, each naming OemProvider
     * under the provider key; the test relies on each install replacing the previous one.
     */
    private void declareProviders(int count) {
        PackageInfo info = new PackageInfo();
        info.packageName = context.getPackageName();
        info.services = new ServiceInfo[count];
        for (int i = 0; i < count; i++) {
            ServiceInfo service = info.services[i] = new ServiceInfo();
            service.name = "S" + i;
            service.metaData = new Bundle();
            service.metaData.putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", OemProvider.class.getName());
        }
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void c3_selectsFrameworkOrTheOneOemProvider() {
        CredentialBridge bridge = new CredentialBridge(context, 10);
        // At the SDK level the test runs under, the framework provider is chosen.
        assertTrue(CredentialBridge.selectProvider(bridge) instanceof FrameworkCredentialProvider);
        int sdk = Build.VERSION.SDK_INT;
        // At SDK 33 the provider comes from declared services: one gives OemProvider, two give
        // null rather than either one, and none gives null from findAvailableProvider.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            declareProviders(1);
            assertTrue(CredentialBridge.selectProvider(bridge) instanceof OemProvider);
            declareProviders(2);
            assertNull(CredentialBridge.selectProvider(bridge));
            declareProviders(0);
            assertNull(bridge.findAvailableProvider());
        } finally {
            // SDK_INT is static, so it is restored in finally for the tests that follow.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void c4_storedPreferencesLoadAndClear() {
        // The default account "a" and its options, under the key CredentialStore.key builds from
        // "googleSignInOptions" and "a"; commit() writes synchronously, so the bridge sees them.
        context.getSharedPreferences("com.google.android.gms.signin", 0).edit().putString("defaultGoogleSignInAccount", "a")
                .putString(CredentialStore.key("googleSignInOptions", "a"), "{\"scopes\":[\"email\"]}").commit();
        // Clears the singleton so getInstance builds a fresh bridge that reads these preferences.
        CredentialBridge.instance = null;
        CredentialBridge bridge = CredentialBridge.getInstance(context);
        assertSame(bridge, CredentialBridge.getInstance(context));
        CredentialStore store = (CredentialStore) bridge.payload;
        assertEquals("a", store.get("defaultGoogleSignInAccount"));
        // Clearing empties the store, so a later load returns an empty map.
        bridge.clearPreferences();
        assertTrue(store.load().isEmpty());
    }

    @Test
    public void c5_clipBuildsContentInfo() {
        ClipData clip = ClipData.newPlainText("l", "text");
        Uri link = Uri.parse("https://example.org");
        CredentialBridge bridge = new CredentialBridge(clip, SOURCE_INPUT_METHOD);
        bridge.setLinkUri(link);
        bridge.setFlags(FLAG_CONVERT_TO_PLAIN_TEXT);
        bridge.setExtras(Bundle.EMPTY);
        // The clip, source, link, flags and extras given to the bridge pass unchanged into the
        // built ContentInfo.
        ContentInfo info = ((BuiltContent) bridge.build()).holder.content;
        assertEquals(List.of(clip, SOURCE_INPUT_METHOD, link, FLAG_CONVERT_TO_PLAIN_TEXT, Bundle.EMPTY),
                List.of(info.getClip(), info.getSource(), info.getLinkUri(), info.getFlags(), info.getExtras()));
    }

    @Test
    public void c6_obtainPrefersInstalledProviders() throws Exception {
        CredentialBridge bridge = new CredentialBridge(new CipherFactory(), 3);
        // Registered under this name with only Cipher.AES, backed by SunJCE's implementation
        // class.
        Provider preferred = new Provider("GmsCore_OpenSSL", "1", "test") {
        };
        preferred.put("Cipher.AES", Security.getProvider("SunJCE").getService("Cipher", "AES").getClassName());
        Security.addProvider(preferred);
        // AES comes from the preferred provider, and RSA, which it doesn't offer, falls through to
        // another provider.
        assertSame(preferred, ((Cipher) bridge.obtain("AES/ECB/PKCS5Padding")).getProvider());
        assertNotSame(preferred, ((Cipher) bridge.obtain("RSA/ECB/PKCS1Padding")).getProvider());
        // Security providers are JVM-wide, so the test removes this one.
        Security.removeProvider("GmsCore_OpenSSL");
    }

    @Test
    public void c7_outputDeviceJsonByUiMode() throws Exception {
        CredentialBridge bridge = new CredentialBridge(context, 10);
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        IronSourceAdQuality.initialize(context, null);
        // Mode type 1 is Configuration.UI_MODE_TYPE_NORMAL and gives noOutputDevice false; 4 is
        // UI_MODE_TYPE_TELEVISION and gives true.
        shadowOf(manager).setCurrentModeType(1);
        assertFalse(bridge.buildOutputDeviceJson(null).getBoolean("noOutputDevice"));
        shadowOf(manager).setCurrentModeType(4);
        assertTrue(bridge.buildOutputDeviceJson(null).getBoolean("noOutputDevice"));
    }

    @Test
    public void c8_keyBytesCopyOrNull() {
        ConcurrentHashMap<Integer, KeyEntry> keys = new ConcurrentHashMap<>();
        CredentialBridge bridge = new CredentialBridge(keys, 4);
        // With no entry in the map there are no bytes to copy, so the result is null.
        assertNull(bridge.getKeyBytesCopy());
        byte[] raw = {1, 2, 3};
        keys.put(1, new KeyEntry(raw));
        byte[] copy = bridge.getKeyBytesCopy();
        // The result is a different array with equal contents, so writing to it leaves the stored
        // key unchanged.
        assertTrue(raw != copy && Arrays.equals(raw, copy));
    }

    @Test
    public void c9_acceptTransactsThroughPlayServices() throws Exception {
        List<Object> seen = new ArrayList<>();
        // One binder serves both clients: code 1 checks ServiceStub's descriptor and reads a
        // bundle, while other codes check ServiceProxy's and read a string; each call records
        // code, binder, int and payload.
        Binder service = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(code == 1 ? gmsservice.ServiceStub.DESCRIPTOR : gmsclient.ServiceProxy.DESCRIPTOR);
                seen.addAll(Arrays.asList(code, data.readStrongBinder(), data.readInt()));
                seen.add(code == 1 ? data.readBundle().getString("k") : data.readString());
                return true;
            }
        };
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        new CredentialBridge(new requests.ParcelableContent(bundle), 8).accept(new gmsservice.RemoteClient(service), new TaskSource());
        new CredentialBridge(new params.RequestParams("{}"), 9).accept(new gmsclient.ServiceClient(service), null);
        // Indices 1 and 5 hold the binders and are skipped: the first call is code 1, int 1, "v",
        // and the second is code 3, int 1, "{}".
        assertEquals(List.of(1, 1, "v", 3, 1, "{}"), List.of(seen.get(0), seen.get(2), seen.get(3), seen.get(4), seen.get(6), seen.get(7)));

        seen.clear();
        CredentialServiceProxy proxy = new CredentialServiceProxy(new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("proxy");
                seen.addAll(Arrays.asList(code, data.readInt(), flags));
                reply.writeNoException();
                return true;
            }
        }, "proxy", 0);
        // obtainData's parcel already carries the "proxy" token, since the handler's
        // enforceInterface passes.
        Parcel data = proxy.obtainData();
        data.writeInt(7);
        proxy.transact(data, 5);
        // The handler saw code 5, the int 7 written here, and flags 0.
        assertEquals(List.of(5, 7, 0), seen);
    }

    @Test
    public void c10_openChannelReadsFileDescriptor() throws Exception {
        File file = File.createTempFile("pfd", ".bin");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // Size 3 shows the channel spans the whole three-byte file behind the descriptor.
        assertEquals(3, new CredentialBridge(pfd, 5).openChannel().size());
    }

    @Test
    public void r6_uploadResultsStopTheMonitor() {
        List<Runnable> posted = new ArrayList<>();
        // Records each runnable posted to the main looper and still delivers it.
        DataHolder.mainHandler = new Handler(Looper.getMainLooper()) {
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                posted.add(msg.getCallback());
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
        };
        AdState state = AdState.getInstance();
        // DEBUG level makes the error details reach the log, so ShadowLog can be checked below.
        state.logLevel = ISAdQualityLogLevel.DEBUG;
        Monitor monitor = new Monitor();
        LogContext log = new LogContext(new DataHolder((Object) null), "p", "t");
        ChannelState channel = new ChannelState(log);
        channel.pendingTasks.add(new PendingTask(0));
        MessageData message = new MessageData("m", 1);
        CredentialBridge bridge = new CredentialBridge(new ChannelBundle(new JSONArray(List.of("e1")),
                new ArrayList(List.of(new ItemEntry(message))), channel, new TaskHandler(new MonitorController(monitor))), 6);
        state.complete(false);
        // 200, 403 and 500 go through onRequestCompleted, and 0 marks a failure with no response;
        // each must stop the monitor, which is set running again first.
        for (int code : new int[]{200, 403, 500, 0}) {
            monitor.running = true;
            if (code > 0) {
                bridge.onRequestCompleted(new AdResult(new ResponseData(code, "oops")));
            } else {
                bridge.onRequestFailed(null, "down");
            }
            // Runs the posted work, so the monitor is stopped before the assertion.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(monitor.running);
        }
        Task task = (Task) posted.get(0);
        // Across all four outcomes exactly one task was posted: kind 17, carrying the log context
        // and the message.
        assertEquals(List.of(1, 17, log, message), List.of(posted.size(), task.kind, task.first, task.second));
        assertTrue(state.completed);
        String logs = ShadowLog.getLogs().toString();
        assertTrue(logs.contains("e1") && logs.contains("500 oops"));
        // Restores the shared log level and main handler for the other tests.
        state.logLevel = ISAdQualityLogLevel.INFO;
        DataHolder.mainHandler = null;
    }

    @Test
    public void r9_adEventsReachTheAppListener() {
        // A fresh AdState rather than the singleton, so the listener set here touches no other
        // test.
        AdState state = new AdState();
        CredentialBridge bridge = new CredentialBridge(new Controller(state), 2);
        // With no listener set yet this call records nothing, so events holds only the two calls
        // below.
        bridge.adClosed("net", ISAdQualityAdType.BANNER);
        List<Object> events = new ArrayList<>();
        state.listener = new ISAdQualityAdListener() {
            public void adClosed(String network, ISAdQualityAdType type) { events.add("closed " + network + type); }
            public void adDisplayed(String network, ISAdQualityAdType type) { events.add("displayed " + network + type); }
        };
        bridge.adClosed("net", ISAdQualityAdType.BANNER);
        bridge.adDisplayed("net", ISAdQualityAdType.NATIVE);
        assertEquals(List.of("closed netBANNER", "displayed netNATIVE"), events);
    }
}
