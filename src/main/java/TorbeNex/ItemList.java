package TorbeNex;

import java.util.ArrayList;

/**
 * A list of statement tree items.
 */
public class ItemList<T> extends ArrayList<T> {
    public ItemList() {
    }

    @Override
    public Object clone() {
        // Shallow: the copy holds the same element objects.
        return super.clone();
    }
}
