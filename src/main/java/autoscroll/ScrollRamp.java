/*
 * Maps a time to a ramp value, rising toward 0.5 before rampStopTime and toward 1 after it.
 */
package autoscroll;

public final class ScrollRamp {
    public final int rampUpDuration;
    public final int rampDownDuration;
    public final float targetVelocity;
    public long rampStartTime;
    public long rampStopTime;
    public long lastDeltaTime;
    public float rampStopValue;

    public ScrollRamp(int rampUpDuration, int rampDownDuration, float targetVelocity) {
        this.rampUpDuration = rampUpDuration;
        this.rampDownDuration = rampDownDuration;
        this.targetVelocity = targetVelocity;
    }

    public float rampValueAt(long time) {
        if (time < this.rampStartTime) {
            return 0.0F;
        }
        if (this.rampStopTime < 0L || time < this.rampStopTime) {
            // Example: rampStartTime 1000, rampUpDuration 500 and time 1250 give 0.5 * 0.5 = 0.25;
            // from 1500 on it stays 0.5.
            return 0.5F * Math.min(1.0F, (time - this.rampStartTime) / (float) this.rampUpDuration);
        }
        // Example: rampStopTime 3000, rampStopValue 0.5, rampDownDuration 500 and time 3250 give 1
        // - 0.5 + 0.5 * 0.5 = 0.75, reaching 1 at 3500.
        return 1.0F - this.rampStopValue
                + this.rampStopValue * Math.min(1.0F, (time - this.rampStopTime) / (float) this.rampDownDuration);
    }
}
