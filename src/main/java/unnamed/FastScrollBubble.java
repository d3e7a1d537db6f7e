/*
 * Supplies the fast scroller's default bubble and handle views: the bubble is inflated from a
 * layout and the handle is built in code with an inset background sized for the scroller's
 * orientation. createBubbleView and createHandleView store the views in fields that
 * calculateOffset, getTextView and createBubbleAnimator read later, so those must run after the
 * views are created. No handle animator is supplied.
 */
package unnamed;

import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.futuremind.recyclerviewfastscroll.R;

/**
 * Default bubble and handle views for the fast scroller.
 */
public class FastScrollBubble extends ScrollerViewProvider {

    public View bubbleView;

    public View handleView;

    @Override
    public int calculateOffset() {
        int offset;
        if(getScroller().isVertical()){
            // Puts the bubble's far edge at the handle's midpoint; for example, a handle 40 high
            // and a bubble 60 high give 20 - 60 = -40, and fractional results truncate toward
            // zero.
            offset = (int) (handleView.getHeight()/2f - bubbleView.getHeight());
        } else {
            offset = (int) (handleView.getWidth()/2f - bubbleView.getWidth());
        }
        return offset;
    }

    @Override
    public ViewBehavior createBubbleAnimator() {
        // Both pivot values of 1 are passed to the visibility animation manager wrapping the
        // bubble.
        return new DefaultBubbleBehavior(new VisibilityAnimationManager.Builder(bubbleView)
                .withPivotX(1f)
                .withPivotY(1f)
                .build());
    }

    @Override
    public ViewBehavior createHandleAnimator() {
        // no handle animation as default
        return null;
    }

    @Override
    public TextView getTextView() {
        // Relies on the inflated bubble layout's root being a TextView, and returns null before
        // createBubbleView has run.
        return (TextView) bubbleView;
    }

    @Override
    public View createBubbleView(ViewGroup parent) {
        this.bubbleView = LayoutInflater.from(getContext()).inflate(R.layout.fastscroll__default_bubble, parent, false);
        return bubbleView;
    }

    @Override
    public View createHandleView(ViewGroup parent) {
        this.handleView = new View(getContext());

        // The inset goes across the scroll axis only: a vertical scroller gets horizontal padding
        // and a horizontal one gets vertical padding, both from the same dimension.
        int verticalPadding = getScroller().isVertical()? 0: getContext().getResources()
                .getDimensionPixelSize(R.dimen.fastscroll__handle_inset);
        int horizontalPadding = !getScroller().isVertical()? 0: getContext().getResources()
                .getDimensionPixelSize(R.dimen.fastscroll__handle_inset);

        InsetDrawable insetDrawable = new InsetDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.fastscroll__default_handle),
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
        );

        ViewBackgrounds.setBackground(handleView, insetDrawable);

        // Width and height swap with orientation, so the clickable width lies across the scroll
        // axis and the handle height along it.
        int width = getContext().getResources()
                .getDimensionPixelSize(getScroller().isVertical() ? R.dimen.fastscroll__handle_clickable_width : R.dimen.fastscroll__handle_height);
        int height = getContext().getResources()
                .getDimensionPixelSize(getScroller().isVertical() ? R.dimen.fastscroll__handle_height : R.dimen.fastscroll__handle_clickable_width);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
        handleView.setLayoutParams(lp);
        return handleView;
    }

}
