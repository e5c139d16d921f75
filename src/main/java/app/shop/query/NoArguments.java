/*
 * Shared stateless i5 instance that CollectionsQuery passes together with FirstPageArgs.
 */
package app.shop.query;

import f.o.a.i5;

public final class NoArguments implements i5 {
    public static final NoArguments INSTANCE = new NoArguments();
}
