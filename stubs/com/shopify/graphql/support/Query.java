/*
 * Stand-in for the Shopify GraphQL support library's Query (com.shopify.graphql.support), the base
 * of the Storefront query builders. Where the library writes GraphQL text, the stand-in keeps the
 * selection as a tree: each builder holds its field's arguments and the fields chosen inside it
 * (null for a plain value), and the stand-in GraphClient answers that tree.
 */
package com.shopify.graphql.support;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Query<T extends Query<T>> {
    public final Map<String, Object> arguments = new LinkedHashMap<>();
    public final Map<String, Query<?>> fields = new LinkedHashMap<>();

    /** Chooses a field (with sub's selection, or a plain value when sub is null); a field chosen twice merges. */
    @SuppressWarnings("unchecked")
    protected T select(String name, Query<?> sub) {
        Query<?> old = fields.get(name);
        if (old == null) {
            fields.put(name, sub);
        } else if (sub != null) {
            old.arguments.putAll(sub.arguments);
            for (Map.Entry<String, Query<?>> field : sub.fields.entrySet()) old.select(field.getKey(), field.getValue());
        }
        return (T) this;
    }
}
