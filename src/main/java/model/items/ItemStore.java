/*
 * A static in-memory sample store of 25 items. It is filled once when the class loads and is
 * exposed both as an ordered list and as a map keyed by id.
 */
package model.items;

import common.helpers.LayoutUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemStore {

    public static final List<Item> items = new ArrayList<Item>();
    public static final Map<String, Item> itemsById = new HashMap<String, Item>();


    static {
        // Add items for this example store.
        for (int i = 1; i <= 25; i++) {
            // Ids are the decimal strings "1" to "25", so lookups in itemsById must use those
            // strings.
            String id = String.valueOf(i);
            String itemName = LayoutUtils.concat("Item ", i);
            StringBuilder sb = new StringBuilder();
            sb.append("Details about Item: ").append(i);
            for (int j = 0; j < i; j++) {
                sb.append("\nMore details information here.");
            }
            String details = sb.toString();
            Item item = new Item(id, itemName, details);
            items.add(item);
            // The list and the map hold the same Item instances, in the same order of creation.
            itemsById.put(id, item);
        }
    }

    public static class Item {
        public final String id;
        public final String title;

        public Item(String id, String itemName, String details) {
            this.id = id;
            this.title = itemName;
        }

        @Override
        public String toString() {
            // Views that render an item as text show its title.
            return title;
        }
    }
}
