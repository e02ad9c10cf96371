/*
 * Turns any Throwable into a three-element list and hands it to Reply.
 */
package passkeys;

import android.util.Log;

import java.util.ArrayList;

public final class PasskeyChannel {
    public final ArrayList results = new ArrayList();
    public final Reply reply;

    public PasskeyChannel(Reply reply) {
        this.reply = reply;
    }

    public void sendError(Throwable error) {
        ArrayList wrapped = new ArrayList();
        // CredentialError and its subclasses send code, message and details as stored.
        if (error instanceof CredentialError) {
            CredentialError known = (CredentialError) error;
            wrapped.add(known.code);
            wrapped.add(known.getMessage());
            wrapped.add(known.details);
        } else {
            // For other errors, IllegalStateException("boom") sends
            // "java.lang.IllegalStateException: boom", then "IllegalStateException", then the
            // cause (null here) and the stack trace.
            wrapped.add(error.toString());
            wrapped.add(error.getClass().getSimpleName());
            wrapped.add("Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        }
        reply.reply(wrapped);
    }

    public interface Reply {
        void reply(Object reply);
    }
}
