// Stand-in for the shortened name of kotlinx.coroutines.channels.ChannelKt (the Channel factory).
package j9

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object b_2 {
  fun a(capacity: Int, mask: Int, overflow: BufferOverflow): Channel<Any?> = Channel(capacity, overflow)
}
