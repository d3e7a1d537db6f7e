/*
 * Callback interface with five events, each for a position: selected, deselected, highlighted,
 * dismissed and expanded.
 */
package unnamed;

public interface SelectionListener {
    void onSelected(int position);
    void onDeselected(int position);

    void onHighlighted(int position);
    void onDismissed(int position);

    void onExpanded(int position);
}
