package h7;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class c_2 {
    public MethodChannel.Result c;
    public final AtomicBoolean d = new AtomicBoolean();
}
