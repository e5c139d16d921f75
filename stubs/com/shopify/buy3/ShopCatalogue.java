/*
 * Not part of the SDK: the local catalogue the stand-in GraphClient answers from, and the answering.
 * TEXT holds the shop's collections, each followed by its products, one per line:
 * "collection|id|title|description|image URL" and "product|id|title|description|image URL" (an
 * empty URL means no image). A query is answered field by field from these objects; the lists of
 * collections and products are answered as connections, paged by first/after (the cursor is the
 * object's id) and sorted by title when sortKey is TITLE.
 */
package com.shopify.buy3;

import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopCatalogue {
    static final String TEXT = """
            collection|gid://shopify/Collection/1|Resistance bands|Bands and tubes for arms, chest and back at home.|
            product|gid://shopify/Product/11|Light band|A 5 kg latex loop band for warm-ups and shoulder work.|
            product|gid://shopify/Product/12|Medium band|A 15 kg latex loop band for rows and presses.|
            product|gid://shopify/Product/13|Heavy band|A 25 kg latex loop band for assisted pull-ups.|
            product|gid://shopify/Product/14|Tube set with handles|Three tubes, two handles and a door anchor.|
            collection|gid://shopify/Collection/2|Bars and weights|Kit for push-ups, pull-ups and curls.|
            product|gid://shopify/Product/21|Doorway pull-up bar|Fits doorways 62 to 100 cm wide; no screws.|
            product|gid://shopify/Product/22|Push-up handles|A pair of non-slip handles that take strain off the wrists.|
            product|gid://shopify/Product/23|Adjustable dumbbell|One dumbbell from 2 to 10 kg in 2 kg steps.|
            collection|gid://shopify/Collection/3|Recovery|Stretch and roll out after a session.|
            product|gid://shopify/Product/31|Foam roller|A 33 cm firm roller for back and shoulders.|
            product|gid://shopify/Product/32|Exercise mat|A 10 mm mat, 183 by 61 cm, with a carry strap.|
            """;

    static final Map<String, Object> ROOT = object("QueryRoot", "shop", object("Shop", "collections", parse()));

    private static List<Map<String, Object>> parse() {
        List<Map<String, Object>> collections = new ArrayList<>();
        for (String line : TEXT.split("\n")) {
            String[] f = line.split("\\|", -1);
            Map<String, Object> image = f[4].isEmpty() ? null : object("Image", "src", f[4]);
            if (f[0].equals("collection")) {
                collections.add(object("Collection", "id", f[1], "title", f[2], "description", f[3], "image", image, "products", new ArrayList<>()));
            } else {
                ((List<Object>) collections.get(collections.size() - 1).get("products")).add(object("Product", "id", f[1], "title", f[2], "description", f[3], "featuredImage", image));
            }
        }
        return collections;
    }

    /** An object of the catalogue: its GraphQL type name and its fields, given as name, value pairs. */
    static Map<String, Object> object(String typename, Object... fields) {
        Map<String, Object> object = new LinkedHashMap<>();
        object.put("__typename", typename);
        for (int i = 0; i < fields.length; i += 2) object.put((String) fields[i], fields[i + 1]);
        return object;
    }

    static Storefront.QueryRoot answer(Storefront.QueryRootQuery query) {
        Storefront.QueryRoot root = new Storefront.QueryRoot();
        answer(ROOT, query, root);
        return root;
    }

    /** Puts into out the fields query selects from source. */
    @SuppressWarnings("unchecked")
    private static void answer(Map<String, Object> source, Query<?> query, AbstractResponse<?> out) {
        for (Map.Entry<String, Query<?>> field : query.fields.entrySet()) {
            String name = field.getKey();
            Query<?> sub = field.getValue();
            if (name.startsWith("on ")) {
                if (name.substring(3).equals(source.get("__typename"))) answer(source, sub, out);
                continue;
            }
            Object value = source == ROOT && name.equals("node") ? find(sub.arguments.get("id")) : source.get(name);
            if (value instanceof List && !name.equals("edges")) value = connection(name, (List<Map<String, Object>>) value, sub.arguments);
            if (name.equals("id")) value = new ID((String) value);
            out.responseData.put(name, convert(value, sub));
        }
    }

    /** A catalogue object becomes the Storefront response of its type, with the fields sub selects. */
    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Query<?> sub) {
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(convert(item, sub));
            return list;
        }
        if (!(value instanceof Map)) return value;
        Map<String, Object> object = (Map<String, Object>) value;
        AbstractResponse<?> response = switch ((String) object.get("__typename")) {
            case "Shop" -> new Storefront.Shop();
            case "CollectionConnection" -> new Storefront.CollectionConnection();
            case "CollectionEdge" -> new Storefront.CollectionEdge();
            case "Collection" -> new Storefront.Collection();
            case "Image" -> new Storefront.Image();
            case "PageInfo" -> new Storefront.PageInfo();
            case "ProductConnection" -> new Storefront.ProductConnection();
            case "ProductEdge" -> new Storefront.ProductEdge();
            case "Product" -> new Storefront.Product();
            default -> throw new IllegalStateException("The stand-in Storefront has no type " + object.get("__typename"));
        };
        answer(object, sub, response);
        return response;
    }

    /** The collection or product with the given id, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(Object id) {
        for (Map<String, Object> collection : (List<Map<String, Object>>) ((Map<String, Object>) ROOT.get("shop")).get("collections")) {
            if (collection.get("id").equals(id)) return collection;
            for (Map<String, Object> product : (List<Map<String, Object>>) collection.get("products")) {
                if (product.get("id").equals(id)) return product;
            }
        }
        return null;
    }

    /** One page of a list field ("collections", "products") as a connection of edges with its pageInfo. */
    private static Map<String, Object> connection(String name, List<Map<String, Object>> items, Map<String, Object> args) {
        String type = Character.toUpperCase(name.charAt(0)) + name.substring(1, name.length() - 1);
        List<Map<String, Object>> sorted = new ArrayList<>(items);
        if (args.get("sortKey") == Storefront.CollectionSortKeys.TITLE) sorted.sort(Comparator.comparing(item -> (String) item.get("title")));
        int start = 0;
        for (int i = 0; i < sorted.size(); i++) {
            if (sorted.get(i).get("id").equals(args.get("after"))) start = i + 1;
        }
        int end = args.get("first") == null ? sorted.size() : Math.min(sorted.size(), start + (Integer) args.get("first"));
        List<Map<String, Object>> edges = new ArrayList<>();
        for (Map<String, Object> item : sorted.subList(start, end)) edges.add(object(type + "Edge", "cursor", item.get("id"), "node", item));
        return object(type + "Connection", "edges", edges, "pageInfo", object("PageInfo", "hasNextPage", end < sorted.size(), "hasPreviousPage", start > 0));
    }
}
