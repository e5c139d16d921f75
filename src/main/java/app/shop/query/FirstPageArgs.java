/*
 * Shared stateless instance that writes the single argument first, with the value 10, for a nested
 * selection.
 */
package app.shop.query;

import f.o.a.x1;

public final class FirstPageArgs implements x1.b_2 {

    public static final FirstPageArgs INSTANCE = new FirstPageArgs();

    @Override
    public final void a(x1.a args) {
        Integer first = 10;
        if (first != null) {
            args.a("first");
            args.this$0.a.append(first);
        }
    }
}
