/*
 * Each instance adapts one payload object to many callback and builder interfaces. The constructor
 * fixes an integer kind and the payload. Every interface method casts the payload to the type it
 * needs and delegates to it, so a caller may only invoke methods that match the instance's
 * payload; any other call fails with ClassCastException. The paths covered are credential-provider
 * selection, stored sign-in options, mapping passkey registration results and errors onto a
 * channel, filling a ContentInfo builder, forwarding view-tracking events, handling ad request
 * outcomes, choosing a cipher provider and writing binder transactions.
 */
package credentials;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import actions.ActionListener;

import ads.bridge.AdQualityLogger;
import ads.bridge.AdResult;
import ads.bridge.AdState;
import adbridge.BuilderWrapper;
import ads.bridge.ChannelBundle;
import adbridge.ChannelState;
import ads.bridge.Controller;
import ads.bridge.DataHolder;
import ads.bridge.DelegatingWebViewClient;
import ads.bridge.DispatchTask;
import adbridge.EditTextHelper;
import ads.bridge.RequestListener;
import adbridge.ItemEntry;
import adbridge.KeyEntry;
import ads.bridge.LogContext;
import ads.bridge.MainThreadPoster;
import ads.bridge.MessageData;
import adbridge.PendingTask;
import ads.bridge.ResetTask;
import adbridge.ResponseData;
import ads.bridge.SessionHolder;
import ads.bridge.Task;
import ads.bridge.ViewTracker;

import callbacks.TaskCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import compat.ContentHolder;

import content.BuiltContent;
import content.ContentBuilderHost;

import credentialerrors.CancelledException;
import credentialerrors.CreateException;
import credentialerrors.NoOptionException;

import credentialmanager.CreateResult;
import credentialmanager.CredentialProvider;
import credentialmanager.FrameworkCredentialProvider;
import credentialmanager.ResultCallback;

import crypto.CipherFactory;
import crypto.CipherProvider;

import enums.EnumSupport;

import errors.ErrorHolder;
import errors.ErrorKind;
import errors.ErrorLevel;

import extras.ExtrasReceiver;

import gmsclient.BaseProxy;
import gmsclient.CallbackStub;
import gmsclient.ServiceClient;
import gmsclient.ServiceProxy;
import gmsclient.Transactions;

import gmsservice.Constants;
import gmsservice.RemoteClient;
import gmsservice.ServiceStub;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.channels.FileChannel;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.NoSuchPaddingException;

import lists.ListUtils;

import omid.JsonFactory;
import omid.ModeConstants;
import omid.ModeMaps;
import app.support.StreamTypes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import params.RequestParams;

import passkeyerrors.CreatePasskeyException;

import passkeys.CredentialError;
import passkeys.PasskeyChannel;
import passkeys.RegistrationCredential;

import requests.ParcelableContent;

import session.SessionConfig;

import support.AttributeSetter;
import support.ChannelSource;

import tasks.TaskSource;

import transport.Transport;

public class CredentialBridge
        implements BuilderWrapper, ISAdQualityAdListener, RequestListener, ActionListener,
                   ContentBuilderHost, ExtrasReceiver, ChannelSource, ResultCallback,
                   AttributeSetter, CipherProvider, org.chromium.net.c_2 {

    /**
     * Shared instance created lazily by getInstance; because it is built with kind 0, its payload
     * is a CredentialStore rather than a Context.
     */
    public static CredentialBridge instance;

    /**
     * Chooses the constructor branch, and in accept it chooses which binder transaction is
     * written; the values set here are 0, 7, 8, 10, 14, 18 and 21.
     */
    public final int kind;

    /**
     * The single object every method works on; its runtime type depends entirely on the
     * constructor and kind used.
     */
    public final Object payload;

    /**
     * Kind 10 keeps the context itself, which selectProvider and findAvailableProvider need. Any
     * other kind wraps the context's CredentialStore, loads it, and looks up the stored sign-in
     * options of the default account, if one is recorded.
     */
    public CredentialBridge(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.payload = context;
                return;
            default:
                CredentialStore store = CredentialStore.getInstance(context);
                this.payload = store;
                // Loading must come before the reads below, or get would not see persisted values.
                store.load();
                String defaultAccount = store.get("defaultGoogleSignInAccount");
                if (!TextUtils.isEmpty(defaultAccount)) {
                    // The key combines the option name with the account value, so each account
                    // keeps its own options entry.
                    String optionsJson = store.get(CredentialStore.key("googleSignInOptions", defaultAccount));
                    if (optionsJson != null) {
                        try {
                            GoogleSignInOptions.b(optionsJson);
                        } catch (JSONException e) {
                            // stored options that cannot be parsed are ignored
                        }
                    }
                }
                return;
        }
    }

    /**
     * Only the transport is kept as payload; the config argument is not stored.
     */
    public CredentialBridge(SessionConfig config, Transport transport, int kind) {
        this.kind = kind;
        this.payload = transport;
    }

    /**
     * Kind 14 gets a plain HashMap and every other kind a ConcurrentHashMap; getKeyBytesCopy casts
     * to ConcurrentHashMap, so it needs a kind other than 14.
     */
    public CredentialBridge(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.payload = new HashMap<>();
                return;
            default:
                this.payload = new ConcurrentHashMap<>();
                return;
        }
    }

    /**
     * General constructor for payloads such as a ParcelFileDescriptor, Controller, PasskeyChannel,
     * ViewTracker, CipherFactory, ChannelBundle, ParcelableContent or RequestParams.
     */
    public CredentialBridge(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public CredentialBridge(EditText text) {
        this.kind = 21;
        this.payload = new EditTextHelper(text);
    }

    public CredentialBridge(ErrorHolder holder) {
        this.kind = 18;
        ErrorKind scope = ErrorKind.INSTANCE;
        ErrorLevel severity = ErrorLevel.INSTANCE;
        this.payload = holder;
    }

    /**
     * The wrapped ContentInfo.Builder is shared by setLinkUri, setFlags, setExtras and build, so
     * these setters must run before build. ContentInfo needs API 31 or later.
     */
    public CredentialBridge(ClipData clip, int mode) {
        this.kind = 7;
        this.payload = new ContentInfo.Builder(clip, mode);
    }

    // The framework provider is preferred on Android 14+, otherwise an OEM provider declared in the manifest is used.
    public static CredentialProvider selectProvider(CredentialBridge self) {
        // Example: on an API 34 device where the framework provider reports itself unavailable,
        // the candidate is dropped and the manifest scan runs; on API 33 or lower the scan runs
        // directly. The payload must be a Context, so only a kind 10 instance works here.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            FrameworkCredentialProvider candidate = new FrameworkCredentialProvider((Context) self.payload);
            // Clearing the candidate is what sends the next line to the manifest-scan fallback.
            if (!candidate.isAvailableOnDevice()) {
                candidate = null;
            }
            return candidate != null ? candidate : self.findAvailableProvider();
        }
        if (sdk > Build.VERSION_CODES.TIRAMISU) {
            return null;
        }
        return self.findAvailableProvider();
    }

    /**
     * The application context is used, so the long-lived singleton does not hold on to the
     * caller's Activity.
     */
    public synchronized static CredentialBridge getInstance(Context context) {
        CredentialBridge bridge;
        Context appContext = context.getApplicationContext();
        synchronized (CredentialBridge.class) {
            bridge = instance;
            if (bridge == null) {
                // Kind 0 takes the CredentialStore branch of the Context constructor, which loads
                // the store once at creation.
                bridge = new CredentialBridge(appContext, 0);
                instance = bridge;
            }
        }
        return bridge;
    }

    @Override
    public FileChannel openChannel() throws IOException {
        // A stat size of -1 means the descriptor has no known size, as with a pipe or socket. Such
        // a descriptor is closed and null is returned. Otherwise the channel comes from an
        // AutoCloseInputStream, which closes the descriptor when the stream is closed.
        ParcelFileDescriptor pfd = (ParcelFileDescriptor) payload;
        if (pfd.getStatSize() != -1L) {
            ParcelFileDescriptor.AutoCloseInputStream in = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
            return in.getChannel();
        } else {
            pfd.close();
            return null;
        }
    }

    @Override
    public void accept(Object first, Object second) {
        // Both branches wrap the TaskSource in a binder callback, write it into a request parcel
        // together with the payload, and transact. Kind 8 writes transaction code 1 with a
        // ParcelableContent payload. Every other kind writes code 3 with a RequestParams payload.
        switch (this.kind) {
            case 8: {
                com.google.android.gms.common.internal.GmsClient container = (RemoteClient) first;
                TaskSource callback = (TaskSource) second;
                TaskCallback helper = new TaskCallback(0, callback);
                ServiceStub service = (ServiceStub) container.getService();
                ParcelableContent content = (ParcelableContent) payload;
                // The parcel order is interface token, callback binder, the int 1 that marks a
                // present parcelable, then the content; the receiving side must read in the same
                // order.
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken(service.descriptor);
                int flag = Constants.flag;
                request.writeStrongBinder(helper);
                request.writeInt(1);
                content.writeToParcel(request, 0);
                service.transact(request, 1);
                return;
            }
            default: {
                com.google.android.gms.common.internal.GmsClient container = (ServiceClient) first;
                TaskSource callback = (TaskSource) second;
                CallbackStub helper = new CallbackStub(2, callback);
                BaseProxy service = (ServiceProxy) container.getService();
                RequestParams holder = (RequestParams) payload;
                // This branch writes no token here: the proxy supplies the parcel, and the
                // callback and parameters follow in that order.
                Parcel request = service.obtainData();
                int flag = Transactions.flag;
                request.writeStrongBinder(helper);
                Transactions.writeParcelable(request, holder);
                service.transact(request, 3);
                return;
            }
        }
    }

    @Override
    public void adClosed(String adNetwork, ISAdQualityAdType type) {
        // The event reaches the listener stored in the controller's ad state only when one is set;
        // with a null listener it is dropped.
        Controller controller = (Controller) payload;
        AdState state = (AdState) controller.adState;
        ISAdQualityAdListener listener = state.listener;
        if (listener != null) {
            listener.adClosed(adNetwork, type);
        }
    }

    @Override
    public void adDisplayed(String adNetwork, ISAdQualityAdType type) {
        // Forwarded the same way as adClosed; with no listener set it is dropped.
        Controller controller = (Controller) payload;
        AdState state = (AdState) controller.adState;
        ISAdQualityAdListener listener = state.listener;
        if (listener != null) {
            listener.adDisplayed(adNetwork, type);
        }
    }

    @Override
    public void onError(Object o) {
        // Builds a CredentialError made of a code, the exception message and a user-facing hint.
        // Exact message text is tested first and the exception subclass second. Because of that
        // order, "Unable to create key during registration" counts as cancelled whatever the
        // subclass. The result goes to the PasskeyChannel payload.
        CreateException exception = (CreateException) o;
        String message = exception.getMessage();
        CharSequence label = exception.errorMessage;
        CredentialError error;
        if (Objects.equals(message, "Unable to create key during registration")) {
            error = new CredentialError("cancelled", exception.getMessage(), "");
        } else if (exception instanceof CancelledException) {
            error = new CredentialError("cancelled", exception.getMessage(), "");
        } else if (exception instanceof CreatePasskeyException) {
            if (Objects.equals(exception.getMessage(), "User is unable to create passkeys.")) {
                error = new CredentialError("android-missing-google-sign-in", exception.getMessage(),
                        "Please sign in with a Google account first to create a new passkey.");
            } else if (Objects.equals(exception.getMessage(), "Unable to get sync account.")) {
                error = new CredentialError("android-sync-account-not-available", exception.getMessage(),
                        "Sync account could not be accessed. If you are running on an emulator, please restart that device (select 'Could boot now').");
            } else if (Objects.equals(exception.getMessage(), "One of the excluded credentials exists on the local device")) {
                error = new CredentialError("exclude-credentials-match", exception.getMessage(),
                        "You can not create a credential on this device because one of the excluded credentials exists on the local device.");
            } else if (Objects.equals(exception.getMessage(), "[15] Flow has timed out.")) {
                error = new CredentialError("android-timeout", exception.getMessage(),
                        "Passkey operation timed out, please try again");
            } else {
                // For an unrecognised passkey message the code is "android-unhandled: " plus the
                // exception type, and the exception's errorMessage becomes the hint.
                error = new CredentialError("android-unhandled: " + exception.getType(),
                        exception.getMessage(), label);
            }
        } else if (exception instanceof NoOptionException) {
            error = new CredentialError("android-no-create-option", exception.getMessage(),
                    "Please make sure you enable a passwords or passkeys provider in your device settings.");
        } else {
            // Here the type is appended directly after "android-unhandled", with no separator.
            StringBuilder sb1 = new StringBuilder();
            sb1.append("android-unhandled");
            sb1.append(exception.getType());
            error = new CredentialError(sb1.toString(), exception.getMessage(), label);
        }
        PasskeyChannel channel = (PasskeyChannel) payload;
        channel.sendError(error);
    }

    @Override
    public BuiltContent build() {
        // Each call builds a new ContentInfo from the current builder state and wraps it in
        // ContentHolder and BuiltContent.
        ContentInfo content = ((ContentInfo.Builder) payload).build();
        ContentHolder holder = new ContentHolder(content);
        return new BuiltContent(holder);
    }

    @Override
    public void onViewShown(JSONObject json, View view, Object activity) {
        // The tracker callbacks in this class all cast the view to WebView and the activity to
        // Activity before forwarding, so passing any other View or context object throws
        // ClassCastException.
        ViewTracker tracker = (ViewTracker) payload;
        tracker.onViewShown(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void onSessionStarted(JSONObject json, View view, SessionHolder session, Object activity) {
        ViewTracker tracker = (ViewTracker) payload;
        tracker.onSessionStarted(json, (WebView) view, session, (Activity) activity);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfo.Builder builder = (ContentInfo.Builder) payload;
        builder.setLinkUri(uri);
    }

    @Override
    public void onRequestFailed(AdResult result, String error) {
        // Whatever the result or error text, variant 0 of the reset task is posted to the main
        // thread.
        MainThreadPoster.post(new ResetTask(this, 0));
    }

    @Override
    public void setFlags(int flags) {
        ContentInfo.Builder builder = (ContentInfo.Builder) payload;
        builder.setFlags(flags);
    }

    @Override
    public Object get() {
        return payload;
    }

    @Override
    public void onStatusChanged(int status) {
    }

    @Override
    public void onRequestCompleted(AdResult result) {
        // A 2xx response logs the bundle's events, posts each queued item's message to the log
        // context on the main handler, then posts task 15 with the result. A 403 dispatches every
        // pending task with code 22, and any other code logs the code and body. Both failure cases
        // end with reset variant 1. Example: 204 succeeds, 403 dispatches, 500 only logs.
        ResponseData data = result.response;
        int code = data.code;
        String body = (String) data.body;
        if (code >= 200 && code <= 299) {
            ChannelBundle bundle = (ChannelBundle) payload;
            String tag = StringFog.decrypt("", "");
            String msg = StringFog.decrypt("", "");
            AdQualityLogger.logDebugInternal(tag, tag, msg, (JSONArray) bundle.events, true);
            ArrayList items = (ArrayList) ((ChannelBundle) payload).items;
            // The size is read once, so items added during the loop are not posted in this pass.
            int size = items.size();
            for (int index = 0; index < size; index++) {
                ItemEntry entry = (ItemEntry) items.get(index);
                LogContext ctx = ((ChannelState) ((ChannelBundle) payload).state).logContext;
                MessageData msgData = entry.message;
                // Calling getClass throws NullPointerException right away when the state has no
                // log context.
                ctx.getClass();
                DataHolder.getMainHandler().post(new Task(17, ctx, msgData));
            }
            MainThreadPoster.post(new Task(15, this, result));
            return;
        }
        if (code != 403) {
            AdQualityLogger.logDebugForced(StringFog.decrypt("", ""), StringFog.decrypt("", "") + code + " " + body);
        } else {
            ChannelState state = (ChannelState) ((ChannelBundle) payload).state;
            // Holding the state's monitor while iterating keeps code that locks the same object
            // from changing the queue mid-loop.
            synchronized (state) {
                ChannelState s2 = (ChannelState) ((ChannelBundle) payload).state;
                ArrayList queue = s2.pendingTasks;
                int size = queue.size();
                for (int index = 0; index < size; index++) {
                    PendingTask task = (PendingTask) queue.get(index);
                    MainThreadPoster.post(new DispatchTask(task, 22));
                }
            }
        }
        MainThreadPoster.post(new ResetTask(this, 1));
    }

    @Override
    public void onViewHidden(JSONObject json, View view, Object activity) {
        ViewTracker tracker = (ViewTracker) payload;
        tracker.onViewHidden(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void onWebViewLoaded(JSONObject json, WebView view, Object activity) {
        ViewTracker tracker = (ViewTracker) payload;
        tracker.onWebViewLoaded(json, view, (Activity) activity);
    }

    @Override
    public void onClientAttached(JSONObject json, View view, DelegatingWebViewClient client, Object activity) {
        ViewTracker tracker = (ViewTracker) payload;
        tracker.onClientAttached(json, (WebView) view, client, (Activity) activity);
    }

    @Override
    public Object obtain(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // GmsCore_OpenSSL is tried first, then AndroidOpenSSL, and providers that are not
        // installed are skipped. The first provider whose factory call succeeds wins, and a
        // failure moves on to the next.
        CipherFactory factory = (CipherFactory) payload;
        String[] names = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList providers = new ArrayList();
        for (int i = 0; i < 2; i++) {
            Provider p = Security.getProvider(names[i]);
            if (p != null) {
                providers.add(p);
            }
        }
        Exception error = null;
        for (Object o : providers) {
            Provider p = (Provider) o;
            try {
                return factory.create(transformation, p);
            } catch (Exception e) {
                if (error == null) {
                    error = e;
                }
            }
        }
        // Reached when no listed provider is installed or every one failed; a null provider leaves
        // the choice to the factory.
        return factory.create(transformation, null);
    }

    @Override
    public void onWebClientAttached(JSONObject json, WebView view, DelegatingWebViewClient client, Object activity) {
        ViewTracker tracker = (ViewTracker) payload;
        tracker.onWebClientAttached(json, view, client, (Activity) activity);
    }

    @Override
    public void onViewClicked(JSONObject json, View view, Object activity) {
        ViewTracker tracker = (ViewTracker) payload;
        tracker.onViewClicked(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void onResult(Object o) {
        // Reads the registration response JSON from the result bundle and turns it into a
        // RegistrationCredential, then replies with the channel's whole result list. A
        // JSONException, from malformed JSON or a missing required key, is logged with the raw
        // response and sent to the channel as an error.
        PasskeyChannel channel = (PasskeyChannel) payload;
        CreateResult result = (CreateResult) o;
        String responseJson = result.data.getString("androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON");
        try {
            JSONObject root = new JSONObject(responseJson);
            JSONObject response = root.getJSONObject("response");

            ArrayList<String> transports = new ArrayList<>();
            // optJSONArray returns null when the key is absent or does not hold an array, so
            // neither case throws.
            JSONArray transportsJson = response.optJSONArray("transports");
            if (transportsJson != null) {
                for (int i = 0; i < transportsJson.length(); ++i) {
                    transports.add(transportsJson.getString(i));
                }
            } else {
                // An empty-string placeholder keeps the transports list non-empty when the
                // response lists none.
                transports.add("");
            }

            // getString throws JSONException when a key is missing, so an absent id, rawId,
            // clientDataJSON or attestationObject reaches the catch block.
            String id = root.getString("id");
            String rawId = root.getString("rawId");
            String clientDataJSON = response.getString("clientDataJSON");
            String attestationObject = response.getString("attestationObject");

            RegistrationCredential cred = new RegistrationCredential();

            if (id == null) {
                throw new IllegalStateException("Nonnull field \"id\" is null.");
            }
            cred.id = id;

            if (rawId == null) {
                throw new IllegalStateException("Nonnull field \"rawId\" is null.");
            }
            cred.rawId = rawId;

            if (clientDataJSON == null) {
                throw new IllegalStateException("Nonnull field \"clientDataJSON\" is null.");
            }
            cred.clientDataJSON = clientDataJSON;

            if (attestationObject == null) {
                throw new IllegalStateException("Nonnull field \"attestationObject\" is null.");
            }
            cred.attestationObject = attestationObject;

            cred.transports = transports;

            channel.getClass();
            ArrayList list = channel.results;
            // The new credential is inserted at index 0, and the reply carries the whole list,
            // including any entries it already held.
            list.add(0, cred);
            channel.reply.reply(list);
        } catch (JSONException e) {
            Log.e("MessageHandler", "Error parsing response: " + responseJson, e);
            channel.sendError(e);
        }
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onViewClosed(JSONObject json, View view, Object activity) {
        ViewTracker tracker = (ViewTracker) payload;
        tracker.onViewClosed(json, (WebView) view, (Activity) activity);
    }

    /**
     * Without a mode manager, or with any mode type other than television, the type becomes 2. The
     * chosen type is mapped through ModeMaps by its ordinal, and noOutputDevice is true only when
     * that entry equals 1. If putting the key fails, the error is logged and the object is
     * returned without it.
     */
    public JSONObject buildOutputDeviceJson(View view) {
        boolean noOutput = false;
        JSONObject res = JsonFactory.create(0, 0, 0, 0);
        UiModeManager manager = StreamTypes.uiModeManager;
        int currentModeType;
        int modeType;
        // only a television mode type maps to its own output state
        if (manager != null && (currentModeType = manager.getCurrentModeType()) != Configuration.UI_MODE_TYPE_NORMAL
                && currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            modeType = ModeConstants.television;
        } else {
            modeType = 2;
        }

        int statusInt = ModeMaps.values[EnumSupport.ordinal(modeType)];
        if (statusInt == 1) {
            noOutput = true;
        }

        try {
            res.put("noOutputDevice", noOutput);
        } catch (JSONException e) {
            Log.e("OMIDLIB", "Error with setting output device status", e);
        }

        return res;
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) payload).setExtras(extras);
    }

    // Only one available OEM provider is allowed; a second one yields no provider at all.
    public CredentialProvider findAvailableProvider() {
        // Reads this app's own services with their meta-data and collects each class name stored
        // under the credential-provider key. Each class is built through its Context constructor,
        // and one that reports itself available on the device is kept. Example: A available and B
        // unavailable gives A. Both available gives null, and so does a manifest that names no
        // class.
        try {
            Context context = ((Context) payload);
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SERVICES | PackageManager.GET_META_DATA);
            ArrayList<String> providerClassNames = new ArrayList<>();
            ServiceInfo[] services = info.services;
            if (services != null) {
                for (ServiceInfo service : services) {
                    Bundle metaData = service.metaData;
                    if (metaData != null) {
                        String className = metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY");
                        if (className != null) {
                            providerClassNames.add(className);
                        }
                    }
                }
            }
            List providerClassNames2 = ListUtils.toList(providerClassNames);
            if (providerClassNames2.isEmpty()) {
                return null;
            }
            CredentialProvider provider = null;
            for (String className : (List<String>) providerClassNames2) {
                try {
                    Class<?> clazz = Class.forName(className);
                    Constructor<?> ctor = clazz.getConstructor(Context.class);
                    Object instance = ctor.newInstance(context);
                    // getClass works as a null check on the reflectively created instance before
                    // the cast.
                    instance.getClass();
                    CredentialProvider candidate = (CredentialProvider) instance;
                    if (candidate.isAvailableOnDevice()) {
                        if (provider != null) {
                            Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed");
                            return null;
                        }
                        provider = candidate;
                    }
                } catch (Throwable throwable) {
                    // providers that cannot be created are skipped
                }
            }
            return provider;
        } catch (Throwable throwable) {
            // Errors outside the per-class loop, such as a failed package lookup, are rethrown as
            // they are, without being wrapped in another exception.
            throw rethrow(throwable);
        }
    }

    /**
     * Holds both this instance's monitor and the store's lock while clearing. By SharedPreferences
     * rules, apply empties the in-memory values at once and writes to disk in the background.
     */
    public synchronized void clearPreferences() {
        CredentialStore store = ((CredentialStore) payload);
        ReentrantLock lock = store.lock;
        lock.lock();
        try {
            store.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Looks up the entry under the boxed Integer key 1 in the ConcurrentHashMap payload. When it
     * is absent, a warning is logged and null returned. Otherwise the caller gets a new array, so
     * changing it never touches the stored key bytes.
     */
    public byte[] getKeyBytesCopy() {
        ConcurrentHashMap<?, KeyEntry> map = ((ConcurrentHashMap<?, KeyEntry>) payload);
        KeyEntry entry = map.get(1);
        if (entry == null) {
            String tag = StringFog.decrypt("", "");
            Log.w(tag, "No key with id 1");
            return null;
        }
        byte[] raw = entry.bytes;
        byte[] first = Arrays.copyOf(raw, raw.length);
        byte[] second = new byte[first.length];
        System.arraycopy(first, 0, second, 0, first.length);
        return second;
    }

    /**
     * The unchecked cast to the inferred type lets checked throwables leave methods that do not
     * declare them. The declared return type lets callers write throw rethrow(e), so the compiler
     * treats that call as ending the path; the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
