/*
 * Helpers for reading view listeners and setting media player listeners. The click and touch
 * getters read a view's listener fields by reflection and return null on any failure. The static
 * setters attach callbacks to a MediaPlayer, and an instance adapts a MediaErrorListener into the
 * player's error listener.
 */
package ads.bridge;

import android.media.MediaPlayer;
import android.view.View;

import java.lang.reflect.Field;

public final class ViewListeners implements MediaPlayer.OnErrorListener, MediaPlayerHost {
    public final MediaErrorListener listener;

    public ViewListeners(MediaErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        // Returns the listener's answer, which MediaPlayer takes as whether the error was handled.
        return this.listener.onError(this, player, what, extra);
    }

    private static Object readListener(View view, String name) {
        try {
            // The listener info is a private field of View, so it is opened with setAccessible; a
            // null info object means no listener was ever set.
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            // The field is looked up on the info object's runtime class, by the name that each
            // getter passes.
            Field field = info.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(info);
        } catch (Throwable th) {
            // Catching Throwable also covers missing fields and refused access; the failure is
            // logged and null is returned.
            LogUtil.logError(TrackingClickListener.TAG, name, th, false);
            return null;
        }
    }

    public static View.OnClickListener getClickListener(View view) {
        return (View.OnClickListener) readListener(view, "mOnClickListener");
    }

    public static View.OnTouchListener getTouchListener(View view) {
        return (View.OnTouchListener) readListener(view, "mOnTouchListener");
    }

    public static void setCompletionCallback(MediaPlayer player, MediaCompletionCallback callback) {
        player.setOnCompletionListener(callback);
    }

    public static void setErrorCallback(MediaPlayer player, MediaErrorCallback callback) {
        player.setOnErrorListener(callback);
    }

    public static void setErrorListener(MediaPlayer player, MediaErrorListener listener) {
        // Each call wraps the listener in a new adapter and replaces any error listener the player
        // had.
        player.setOnErrorListener(new ViewListeners(listener));
    }

    public static void setPlayerListener(MediaPlayer player, MediaPlayerListener listener) {
        // All three events go to the same listener, and these calls replace any prepared,
        // completion or error listeners set earlier.
        player.setOnPreparedListener(p -> listener.onEvent(MediaEvent.PREPARED, p));
        player.setOnCompletionListener(p -> listener.onEvent(MediaEvent.COMPLETED, p));
        player.setOnErrorListener((p, what, extra) -> {
            listener.onEvent(MediaEvent.ERROR, p);
            // Returning false tells MediaPlayer the error was not handled, so it then calls the
            // completion listener as well.
            return false;
        });
    }
}
