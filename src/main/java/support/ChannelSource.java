/*
 * Marker interface that adds nothing to ChannelOpener.
 */
package support;

import ads.bridge.ChannelOpener;

public interface ChannelSource extends ChannelOpener {
}
