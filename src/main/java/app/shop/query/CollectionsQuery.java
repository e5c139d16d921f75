/*
 * Builds the selection text for one page of shop collections, appending straight to the
 * StringBuilder in query.a. It writes the arguments first: first as 10, after only when a cursor
 * is given, and sortKey. Then come each edge's cursor and the node's title, description and image
 * src, then pageInfo with hasNextPage, then a second edges block whose nested node selection takes
 * its arguments from FirstPageArgs and NoArguments. A null cursor asks for the first page.
 */
package app.shop.query;

import f.o.a.i6;
import f.o.a.j6;
import f.o.a.x1;

import java.util.HashSet;

public final class CollectionsQuery implements j6 {
    public final String cursor;

    public CollectionsQuery(String cursor) {
        this.cursor = cursor;
    }

    // Writes the selection for one page of collections, starting after the cursor when one is given.
    @Override
    public final void a(i6 query) {
        String after = cursor;
        query.b("collections");
        f.o.b.a.b_2 args = query.new a(query.a);
        Integer first = 10;
        if (first != null) {
            args.a("first");
            query.a.append(first);
        }
        if (after != null) {
            args.a("after");
            f.o.b.a.g_2.a(query.a, after);
        }
        args.a("sortKey");
        query.a.append(f.b.a.g.d.c_2.l(3));
        if (!args.c) {
            args.a_4.append(')');
        }
        query.a.append('{');
        StringBuilder builder = query.a;
        builder.append("edges");
        builder.append('{');
        builder.append("cursor");
        builder.append(',');
        builder.append("node");
        builder.append('{');
        f.o.b.a.g_2<x1> node = new x1(builder);
        node.b("title");
        node.b("description");
        new HashSet<>();
        node.b("image");
        new HashSet<>();
        builder.append('{');
        builder.append("src");
        builder.append('}');
        // These three braces close the image, node and edges blocks opened above; builder is the
        // same object as query.a, so every brace written here must match an opening one in order.
        builder.append('}');
        builder.append('}');
        builder.append(',');
        builder.append("pageInfo");
        builder.append('{');
        builder.append("hasNextPage");
        builder.append('}');
        builder.append(',');
        builder.append("edges");
        builder.append('{');
        builder.append("node");
        builder.append('{');
        new x1(builder).d(FirstPageArgs.INSTANCE, NoArguments.INSTANCE);
        builder.append('}').append('}');
        query.a.append('}');
    }
}
