/*
 * Stand-in for the Shopify Mobile Buy SDK's GraphCallResult (com.shopify.buy3): a call's outcome,
 * a Success with the response or a Failure with the error. The stand-in never fails.
 */
package com.shopify.buy3;

import com.shopify.graphql.support.AbstractResponse;

public abstract class GraphCallResult<T> {
    public static final class Success<T extends AbstractResponse<T>> extends GraphCallResult<T> {
        private final GraphResponse<T> response;

        public Success(GraphResponse<T> response) {
            this.response = response;
        }

        public GraphResponse<T> getResponse() {
            return response;
        }
    }

    public static final class Failure extends GraphCallResult<Void> {
        private final GraphError error;

        public Failure(GraphError error) {
            this.error = error;
        }

        public GraphError getError() {
            return error;
        }
    }
}
