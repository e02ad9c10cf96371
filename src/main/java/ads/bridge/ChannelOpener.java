/*
 * Single-method source for a FileChannel that lets its IOException reach the caller.
 */
package ads.bridge;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface ChannelOpener {
    FileChannel openChannel() throws IOException;
}
