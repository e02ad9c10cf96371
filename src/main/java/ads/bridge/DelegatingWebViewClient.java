/*
 * Lets one WebView drive two clients, where a failure in the primary client never stops the
 * fallback client from running. Each primary call sits in its own try block that logs and swallows
 * any Throwable. In most callbacks the fallback call is not guarded, so its exceptions reach the
 * WebView. For the boolean and response-returning callbacks, the primary's return value is dropped
 * and only the fallback's answer, or the default one, is returned. The exception is URL loading,
 * where a true from the primary wins and is passed down any chain of nested
 * DelegatingWebViewClient fallbacks. handleCommand lets the command layer fetch either wrapped
 * client by name.
 */
package ads.bridge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import credentials.CredentialBridge;

// Passes every callback to the primary client first, then to the fallback client (or the default behaviour).
public final class DelegatingWebViewClient extends WebViewClient implements CommandHandler {
    /**
     * Tag for every error this class logs, both from the callbacks and from handleCommand's task.
     */
    public static final String LOG_TAG = StringFog.decrypt("", "");
    /**
     * Command name that handleCommand answers with fallbackClient.
     */
    public static final String CMD_FALLBACK_CLIENT = StringFog.decrypt("", "");
    /**
     * Command name that handleCommand answers with primaryClient.
     */
    public static final String CMD_PRIMARY_CLIENT = StringFog.decrypt("", "");

    /**
     * May be null. Each callback then calls the WebViewClient default instead, and
     * onRenderProcessGone returns true.
     */
    public final WebViewClient fallbackClient;
    /**
     * Called with no null check. Any exception from these calls, a NullPointerException included,
     * is caught and logged, so the fallback step still runs.
     */
    public final WebViewClient primaryClient;

    /**
     * The fallback client comes first in the argument list, so callers must pass the clients in
     * that order.
     */
    public DelegatingWebViewClient(WebViewClient fallbackClient, WebViewClient primaryClient) {
        this.fallbackClient = fallbackClient;
        this.primaryClient = primaryClient;
    }

    /**
     * Answers the two client-lookup commands by returning the matching client. Any other command
     * is handed to a new CommandTask, which is run with this request's id, and null is returned.
     */
    @Override
    public final Object handleCommand(LoadRequest request, String command, ArrayList args, CredentialBridge credentials, CommandContext context) {
        // Holds 0 for the fallback command, 1 for the primary command and -1 for anything else.
        int commandIndex;
        try {
            // The hash is checked before the string, as in a compiled string switch
            switch (command.hashCode()) {
                case 368095040:
                    commandIndex = command.equals(CMD_PRIMARY_CLIENT) ? 1 : -1;
                    break;
                case 381550901:
                    commandIndex = command.equals(CMD_FALLBACK_CLIENT) ? 0 : -1;
                    break;
                default:
                    commandIndex = -1;
            }

            switch (commandIndex) {
                case 0:
                    return this.fallbackClient;
                case 1:
                    return this.primaryClient;
                // A hash match whose text differs also lands here, because the equals check above
                // set the index to -1.
                default:
                    (new CommandTask(request, context, LOG_TAG, command, 0)).execute(request.getId());
                    return null;
            }
        } catch (Exception e) {
            String requestId = request.getId();
            StringBuilder message = new StringBuilder();
            LogUtil.appendPart("", "", message, command);
            ErrorReporter.reportError(requestId, LogUtil.buildMessage("", "", message), e, null);
            return null;
        }
    }

    /**
     * Returns true when the primary client claims the request or an outer wrapper already has. In
     * that case a fallback that is itself a DelegatingWebViewClient is still called with
     * alreadyHandled set to true. That way every level's primary sees the request while the whole
     * chain answers true. A plain fallback client is not consulted on that path.
     */
    public final boolean shouldOverrideRequest(WebView view, WebResourceRequest request, boolean alreadyHandled) {
        String tag = LOG_TAG;
        WebViewClient fallback = this.fallbackClient;

        try {
            // alreadyHandled is tested after the primary call, so the primary runs even when the
            // answer is already known to be true.
            if (this.primaryClient.shouldOverrideUrlLoading(view, request) || alreadyHandled) {
                // The nested result is ignored, because this level has already decided to return
                // true.
                if (fallback instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) fallback).shouldOverrideRequest(view, request, true);
                }

                return true;
            }
        } catch (Throwable e) {
            LogUtil.logError(tag, StringFog.decrypt("", ""), e, false);
        }

        // A throwing fallback is logged, and the default implementation then decides.
        if (fallback != null) {
            try {
                return fallback.shouldOverrideUrlLoading(view, request);
            } catch (Throwable e) {
                LogUtil.logError(tag, StringFog.decrypt("", ""), e, false);
            }
        }

        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Same chaining as shouldOverrideRequest, applied to the String URL overload, with one change
     * at the fallback step.
     */
    public final boolean shouldOverrideUrlText(WebView view, String url, boolean alreadyHandled) {
        String tag = LOG_TAG;
        WebViewClient fallback = this.fallbackClient;

        try {
            if (this.primaryClient.shouldOverrideUrlLoading(view, url) || alreadyHandled) {
                if (fallback instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) fallback).shouldOverrideUrlText(view, url, true);
                }

                return true;
            }
        } catch (Throwable e) {
            LogUtil.logError(tag, StringFog.decrypt("", ""), e, false);
        }

        // A fallback whose class is exactly WebViewClient is skipped and the default is called
        // directly. Subclasses are still consulted.
        if (fallback != null && !fallback.getClass().equals(WebViewClient.class)) {
            try {
                return fallback.shouldOverrideUrlLoading(view, url);
            } catch (Throwable e) {
                LogUtil.logError(tag, StringFog.decrypt("", ""), e, false);
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Like most callbacks below, only the primary step is guarded. An exception from the fallback
     * propagates to the WebView.
     */
    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            this.primaryClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        if (fallback != null) {
            fallback.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    /**
     * The fallback step is guarded here too, but only against Error, so a RuntimeException from
     * the fallback still propagates.
     */
    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        String tag = LOG_TAG;

        try {
            this.primaryClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable e) {
            LogUtil.logError(tag, StringFog.decrypt("", ""), e, false);
        }

        try {
            WebViewClient fallback = this.fallbackClient;
            if (fallback != null) {
                fallback.onFormResubmission(view, dontResend, resend);
            } else {
                super.onFormResubmission(view, dontResend, resend);
            }
        } catch (Error e) {
            LogUtil.logError(tag, StringFog.decrypt("", ""), e, false);
        }

    }

    /**
     * Runs the primary, then the fallback or default, for each resource the WebView loads.
     */
    @Override
    public final void onLoadResource(WebView view, String url) {
        try {
            this.primaryClient.onLoadResource(view, url);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        if (fallback != null) {
            fallback.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        try {
            this.primaryClient.onPageCommitVisible(view, url);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        if (fallback != null) {
            fallback.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }

    /**
     * Both clients see every page finish in the order primary then fallback, so fallback code
     * cannot rely on work the primary skipped after throwing.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        try {
            this.primaryClient.onPageFinished(view, url);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        if (fallback != null) {
            fallback.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            this.primaryClient.onPageStarted(view, url, favicon);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        if (fallback != null) {
            fallback.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Both steps catch Throwable here, so a failure in either client never leaves this method.
     */
    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        String tag = LOG_TAG;

        try {
            this.primaryClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable e) {
            LogUtil.logError(tag, StringFog.decrypt("", ""), e, false);
        }

        try {
            WebViewClient fallback = this.fallbackClient;
            if (fallback != null) {
                fallback.onReceivedClientCertRequest(view, request);
            } else {
                super.onReceivedClientCertRequest(view, request);
            }
        } catch (Throwable e) {
            LogUtil.logError(tag, StringFog.decrypt("", ""), e, false);
        }

    }

    /**
     * Legacy error overload. The WebView chooses which overload to call, so each one forwards on
     * its own without calling the other.
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            this.primaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        if (fallback != null) {
            fallback.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * With no fallback, the default implementation cancels the auth request.
     */
    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            this.primaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        if (fallback != null) {
            fallback.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    /**
     * Both clients receive the same request and error response objects.
     */
    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            this.primaryClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        if (fallback != null) {
            fallback.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    /**
     * Forwards the login request to both clients without inspecting it.
     */
    @Override
    public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            this.primaryClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        if (fallback != null) {
            fallback.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    /**
     * Both clients receive the same SslErrorHandler. With no fallback, the default implementation
     * cancels the load.
     */
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            this.primaryClient.onReceivedSslError(view, handler, error);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        if (fallback != null) {
            fallback.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * The primary's boolean is ignored. Only the fallback's value is used, or true when there is
     * no fallback.
     */
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            this.primaryClient.onRenderProcessGone(view, detail);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        // Returning true tells the WebView the crash was handled. The WebViewClient default
        // returns false, which makes the system kill the app process.
        return fallback != null ? fallback.onRenderProcessGone(view, detail) : true;
    }

    /**
     * Forwards each zoom change to both clients.
     */
    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            this.primaryClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        if (fallback != null) {
            fallback.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    /**
     * Forwards both messages to both clients, so either client may act on cancel or continue.
     */
    @Override
    public final void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            this.primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        if (fallback != null) {
            fallback.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    /**
     * Passes unhandled keys to the primary, then to the fallback or default.
     */
    @Override
    public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            this.primaryClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        if (fallback != null) {
            fallback.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    /**
     * Entry point from the WebView. Passing false means no outer wrapper has handled the request
     * yet.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return this.shouldOverrideRequest(view, request, false);
    }

    /**
     * The primary is called only for its side effects. Any response it builds is dropped, and only
     * the fallback's or default's response reaches the WebView.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            this.primaryClient.shouldInterceptRequest(view, url);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        return fallback != null ? fallback.shouldInterceptRequest(view, url) : super.shouldInterceptRequest(view, url);
    }

    /**
     * The primary's answer is dropped, so only the fallback or the default decides whether the key
     * event is consumed.
     */
    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            this.primaryClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        return fallback != null ? fallback.shouldOverrideKeyEvent(view, event) : super.shouldOverrideKeyEvent(view, event);
    }

    /**
     * Entry point for the String URL overload. False again means no outer wrapper has handled it.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return this.shouldOverrideUrlText(view, url, false);
    }

    /**
     * Newer error overload, forwarded the same way as the legacy one.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            this.primaryClient.onReceivedError(view, request, error);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        if (fallback != null) {
            fallback.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * As with the String overload, the primary's response is discarded and only the fallback's or
     * default's response is returned.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            this.primaryClient.shouldInterceptRequest(view, request);
        } catch (Throwable e) {
            LogUtil.logError(LOG_TAG, StringFog.decrypt("", ""), e, false);
        }

        WebViewClient fallback = this.fallbackClient;
        return fallback != null ? fallback.shouldInterceptRequest(view, request) : super.shouldInterceptRequest(view, request);
    }
}
