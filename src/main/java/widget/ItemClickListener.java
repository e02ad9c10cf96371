/*
 * Empty marker interface; it declares no methods of its own.
 */
package widget;

public interface ItemClickListener {
}
