package h7;

import io.flutter.plugin.common.MethodChannel;

public final class a_2 {
    public final b_2 d;
    public final MethodChannel.Result e;

    public a_2(b_2 d, MethodChannel.Result e) {
        this.d = d;
        this.e = e;
    }
}
