/*
 * Handles builder-style commands from the bridge. Each recognized method name writes one field of
 * a LimitConfig or of the ManagerHolder, then returns this handler so that calls can chain. The
 * build command attaches the ManagerHolder to the SettingsStore and returns that store. Unknown
 * names are reported through a CommandTask against the request URL and give null. Any exception
 * while reading or casting arguments is reported with the method name and also gives null.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import common.ValueBox;
import credentials.CredentialBridge;

public final class SettingsCommandHandler extends BridgeBase implements CommandHandler {
    /**
     * Command names compared against the method argument in handle. Matching uses exact
     * String.equals, and the first branch of the if-chain that matches wins.
     */
    public static final String KEY_MATCH_ASSIGNABLE = StringFog.decrypt("", "");
    public static final String KEY_MATCH_TYPE = StringFog.decrypt("", "");
    public static final String KEY_MATCH_SUBTYPES = StringFog.decrypt("", "");
    public static final String KEY_CALL_TARGET = StringFog.decrypt("", "");
    public static final String KEY_BASE_LIMIT = StringFog.decrypt("", "");
    public static final String KEY_CALL_LIMIT = StringFog.decrypt("", "");
    public static final String KEY_CALL_LIMIT_TOGGLE = StringFog.decrypt("", "");
    public static final String KEY_RETRY_LIMIT = StringFog.decrypt("", "");
    public static final String KEY_VIEW_LIMIT = StringFog.decrypt("", "");
    public static final String KEY_VIEW_LIMIT_TOGGLE = StringFog.decrypt("", "");
    public static final String KEY_QUEUE_LIMIT = StringFog.decrypt("", "");
    public static final String KEY_QUEUE_LIMIT_TOGGLE = StringFog.decrypt("", "");
    public static final String KEY_EVENT_LIMIT = StringFog.decrypt("", "");
    public static final String KEY_EVENT_LIMIT_TOGGLE = StringFog.decrypt("", "");
    public static final String KEY_ENABLED = StringFog.decrypt("", "");
    public static final String KEY_BUILD = StringFog.decrypt("", "");
    public static final String KEY_CACHE_LIMIT_TOGGLE = StringFog.decrypt("", "");
    public static final String KEY_CACHE_LIMIT = StringFog.decrypt("", "");

    /**
     * Built with code 5, so backing is a ManagerHolder; the type-filter and call-target commands
     * write into it.
     */
    public final DataHolder holder;
    /**
     * Holds the config box, item list and mode given to the constructor; build returns this same
     * instance.
     */
    public final SettingsStore settings = new SettingsStore();

    public SettingsCommandHandler(int mode, List list) {
        super(8);
        // The limit commands cast config.value to a CompositeValue whose payload is a LimitConfig.
        // Any other content throws ClassCastException, which the catch below reports.
        this.settings.config = new ValueBox(2);
        this.settings.items = list;
        this.settings.mode = mode;
        this.holder = new DataHolder(5);
    }

    @Override
    public final Object handle(LoadRequest request, String method, ArrayList args, CredentialBridge credentials, ConfigHolder contextHolder) {
        try {
            DataHolder holder = this.holder;
            SettingsStore store = this.settings;
            // A true toggle sets the limit to -1, a false one to Integer.MAX_VALUE
            if (method.equals(KEY_BASE_LIMIT)) {
                ValueBox config = store.config;
                // Plain limit commands store the integer unchanged, so zero or negative values
                // pass through exactly as given.
                int value = (Integer) getArg(args, 0, Integer.class);
                ((LimitConfig) ((CompositeValue) config.value).payload).baseLimit = value;
                // Returning this lets script callers chain more commands on the same handler.
                return this;
            } else if (method.equals(KEY_CALL_LIMIT)) {
                ValueBox config = store.config;
                int value = (Integer) getArg(args, 0, Integer.class);
                ((LimitConfig) ((CompositeValue) config.value).payload).callLimit = value;
                return this;
            } else if (method.equals(KEY_CALL_LIMIT_TOGGLE)) {
                ValueBox config = store.config;
                boolean value = (Boolean) getArg(args, 0, Boolean.class);
                ((LimitConfig) ((CompositeValue) config.value).payload).callLimit = !value ? Integer.MAX_VALUE : -1;
                return this;
            } else if (method.equals(KEY_RETRY_LIMIT)) {
                ValueBox config = store.config;
                int value = (Integer) getArg(args, 0, Integer.class);
                ((LimitConfig) ((CompositeValue) config.value).payload).retryLimit = value;
                return this;
            } else if (method.equals(KEY_VIEW_LIMIT)) {
                ValueBox config = store.config;
                int value = (Integer) getArg(args, 0, Integer.class);
                ((LimitConfig) ((CompositeValue) config.value).payload).viewLimit = value;
                return this;
            } else if (method.equals(KEY_VIEW_LIMIT_TOGGLE)) {
                ValueBox config = store.config;
                boolean value = (Boolean) getArg(args, 0, Boolean.class);
                ((LimitConfig) ((CompositeValue) config.value).payload).viewLimit = !value ? Integer.MAX_VALUE : -1;
                return this;
            } else if (method.equals(KEY_QUEUE_LIMIT)) {
                ValueBox config = store.config;
                int value = (Integer) getArg(args, 0, Integer.class);
                ((LimitConfig) ((CompositeValue) config.value).payload).queueLimit = value;
                return this;
            } else if (method.equals(KEY_QUEUE_LIMIT_TOGGLE)) {
                ValueBox config = store.config;
                boolean value = (Boolean) getArg(args, 0, Boolean.class);
                ((LimitConfig) ((CompositeValue) config.value).payload).queueLimit = !value ? Integer.MAX_VALUE : -1;
                return this;
            } else if (method.equals(KEY_EVENT_LIMIT)) {
                ValueBox config = store.config;
                int value = (Integer) getArg(args, 0, Integer.class);
                ((LimitConfig) ((CompositeValue) config.value).payload).eventLimit = value;
                return this;
            } else if (method.equals(KEY_EVENT_LIMIT_TOGGLE)) {
                ValueBox config = store.config;
                boolean value = (Boolean) getArg(args, 0, Boolean.class);
                ((LimitConfig) ((CompositeValue) config.value).payload).eventLimit = !value ? Integer.MAX_VALUE : -1;
                return this;
            } else if (method.equals(KEY_CACHE_LIMIT)) {
                ValueBox config = store.config;
                int value = (Integer) getArg(args, 0, Integer.class);
                ((LimitConfig) ((CompositeValue) config.value).payload).cacheLimit = value;
                return this;
            } else if (method.equals(KEY_CACHE_LIMIT_TOGGLE)) {
                ValueBox config = store.config;
                boolean value = (Boolean) getArg(args, 0, Boolean.class);
                ((LimitConfig) ((CompositeValue) config.value).payload).cacheLimit = !value ? Integer.MAX_VALUE : -1;
                return this;
            } else if (method.equals(KEY_ENABLED)) {
                ValueBox config = store.config;
                boolean value = (Boolean) getArg(args, 0, Boolean.class);
                ((LimitConfig) ((CompositeValue) config.value).payload).enabled = value;
                return this;
            } else if (method.equals(KEY_MATCH_ASSIGNABLE)) {
                // KEY_MATCH_ASSIGNABLE uses TypeFilter mode 2, KEY_MATCH_TYPE mode 0 and
                // KEY_MATCH_SUBTYPES mode 1. Each call replaces the previous filter, so only the
                // last match command takes effect.
                Class type = (Class) getArg(args, 0, Class.class);
                ((ManagerHolder) holder.backing).typeFilter = new TypeFilter(type, 2);
                return this;
            } else if (method.equals(KEY_MATCH_TYPE)) {
                Class type = (Class) getArg(args, 0, Class.class);
                ((ManagerHolder) holder.backing).typeFilter = new TypeFilter(type, 0);
                return this;
            } else if (method.equals(KEY_MATCH_SUBTYPES)) {
                Class type = (Class) getArg(args, 0, Class.class);
                ((ManagerHolder) holder.backing).typeFilter = new TypeFilter(type, 1);
                return this;
            } else if (method.equals(KEY_CALL_TARGET)) {
                // The same target is stored in both the manager and the limit config, so both
                // refer to one callback object.
                CallTarget callback = (CallTarget) getArg(args, 0, CallTarget.class);
                ((ManagerHolder) holder.backing).callTarget = callback;
                ((LimitConfig) ((CompositeValue) store.config.value).payload).target = callback;
                return this;
            } else if (method.equals(KEY_BUILD)) {
                // The store keeps a reference to the same ManagerHolder, so filters or targets set
                // after build still reach it; build may be called again.
                store.manager = (ManagerHolder) holder.backing;
                return store;
            } else {
                new CommandTask(request, contextHolder, StringFog.decrypt("", ""), method, 0).report(request.getUrl());
                return null;
            }
        } catch (Exception e) {
            // The report carries the method name, so it shows which command failed, and the
            // handler stays usable for later calls.
            String url = request.getUrl();
            StringBuilder sb = new StringBuilder();
            appendPart("", "", sb, method);
            ErrorReporter.reportError(url, buildMessage("", "", sb), e, null);
            return null;
        }
    }
}
