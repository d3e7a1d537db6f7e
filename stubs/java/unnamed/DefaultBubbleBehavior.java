// Stand-in for a RecyclerView fast scroller internal (not served): the bubble's default behaviour.
package unnamed;

public final class DefaultBubbleBehavior implements ViewBehavior {
    public DefaultBubbleBehavior(VisibilityAnimationManager animationManager) {
    }
}
