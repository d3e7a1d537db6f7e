package unnamed;

import java.util.List;

/**
 * Saved cards; a tap opens the CVV entry for that card.
 */
public class CardsAdapter extends PaymentItemAdapter<CardDetails> {

    public final SelectionListener listener;

    public CardsAdapter(List<CardDetails> items, SelectionListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public String getLabel(CardDetails item) {
        return item.getCardNumber();
    }

    @Override
    public void onItemClicked(int position) {
        listener.onHighlighted(position);
    }
}
