/*
 * Media player listener that turns each player event into a script call. onEvent builds a list of
 * this forwarder, the event and the player, then appends the extra arguments fixed at
 * construction. It then invokes the stored target with the context, the context's variables, the
 * load request and that list.
 */
package ads.bridge;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public final class PlayerEventForwarder implements MediaPlayerListener {
    public final CallTarget callback;
    public final CommandContext context;
    public final List<Object> extraArgs;
    public final LoadRequest scope;
    public final JsBridgeHandlers owner;

    public PlayerEventForwarder(JsBridgeHandlers owner, CallTarget callback,
                                CommandContext context, LoadRequest scope,
                                List<Object> extraArgs) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
        this.scope = scope;
        this.extraArgs = extraArgs;
    }

    @Override
    public final void onEvent(MediaEvent event, MediaPlayer player) {
        List<Object> list = this.extraArgs;
        Object[] objArr = {this, event, player};
        // concatArgs copies the three values into a new list before appending, so the stored
        // extras list is not modified between events.
        ArrayList arrayList = JsBridgeHandlers.concatArgs(this.owner, list, objArr);
        CallTarget callTarget = this.callback;
        CommandContext ctx = this.context;
        callTarget.invoke(ctx, ctx.variables, this.scope, arrayList);
    }
}
