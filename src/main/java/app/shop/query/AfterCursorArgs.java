/*
 * Writes first as 10 and, when the cursor is non-null, after with that cursor; with a null cursor
 * the output is the same as FirstPageArgs.
 */
package app.shop.query;

import f.o.a.x1;

public final class AfterCursorArgs implements x1.b_2 {
    public final String cursor;

    public AfterCursorArgs(String cursor) {
        this.cursor = cursor;
    }

    @Override
    public final void a(x1.a args) {
        String after = cursor;
        Integer first = 10;
        if (first != null) {
            args.a("first");
            args.this$0.a.append(first);
        }
        if (after != null) {
            args.a("after");

            f.o.b.a.g_2.a(args.this$0.a, after);
        }
    }
}
