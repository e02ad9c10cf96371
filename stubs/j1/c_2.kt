// Stand-in for a shortened name of a direct executor: runs each task on the calling thread.
package j1

import java.util.concurrent.Executor

class c_2(kind: Int) : Executor {
  override fun execute(command: Runnable) = command.run()
}
