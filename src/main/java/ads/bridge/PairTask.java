/*
 * Task that, when run, calls the second object as a script function with the first object as its
 * receiver.
 */
package ads.bridge;

import java.util.ArrayList;

public class PairTask extends BaseTask {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairTask(Object first, Object second, int kind, boolean unused) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * Kind 4 returns second itself as the argument list; every other kind returns a new empty
     * list.
     */
    public ArrayList arguments() {
        return this.kind == 4 ? (ArrayList) this.second : new ArrayList();
    }

    @Override
    public void runTask() {
        // Does nothing unless second is a CallTarget; in that case it is invoked with a new
        // CommandContext and first as both receivers.
        if (this.second instanceof CallTarget) {
            ((CallTarget) this.second).invoke(new CommandContext(), this.first, this.first, arguments());
        }
    }
}
