/*
 * Abstract BaseTask subtype with no members of its own.
 */
package ads.bridge;

public abstract class WorkItem extends BaseTask {
}
