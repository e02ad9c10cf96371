/*
 * Task that stops the owner's monitor by clearing its running flag, which it reaches through the
 * owner's payload, handler and controller. Both switch branches end the same way, so every mode
 * gives the same result.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import credentials.CredentialBridge;

public final class ResetTask extends BaseTask {
    public final int mode;
    public final CredentialBridge owner;

    /**
     * Mode 0 has its own case, and every other value falls to default.
     */
    public ResetTask(CredentialBridge credentialBridge, int mode) {
        this.mode = mode;
        this.owner = credentialBridge;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The payload must be a ChannelBundle whose handler is a TaskHandler holding a
                // MonitorController, or a cast throws ClassCastException.
                MonitorController controller = (MonitorController) ((TaskHandler) ((ChannelBundle) this.owner.payload).handler).controller;
                Monitor monitor = controller.monitor;
                String tag = Monitor.TAG;
                // Writing the flag while holding the monitor's lock orders it with any other block
                // synchronized on the same object.
                synchronized (monitor) {
                    monitor.running = false;
                }
                return;
            default:
                TaskHandler handler = (TaskHandler) ((ChannelBundle) this.owner.payload).handler;
                StringFog.decrypt("", "");
                MonitorController defaultController = (MonitorController) handler.controller;
                Monitor defaultMonitor = defaultController.monitor;
                String defaultTag = Monitor.TAG;
                synchronized (defaultMonitor) {
                    defaultMonitor.running = false;
                }
                return;
        }
    }
}
