// Stand-in for a RecyclerView fast scroller internal (not served): how a scroller view shows and hides.
package unnamed;

public interface ViewBehavior {
}
