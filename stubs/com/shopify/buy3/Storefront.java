/*
 * Stand-in for the Shopify Mobile Buy SDK's Storefront (com.shopify.buy3): the query builders and
 * response types of the shop's collections and their products. Builders record the selection (see
 * com.shopify.graphql.support.Query); responses hold what the stand-in GraphClient found in its
 * local catalogue (ShopCatalogue). As in the SDK, the builders of Node types always select id.
 */
package com.shopify.buy3;

import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;

import java.util.Map;

/**
 * Only the collections-and-products part of the SDK's Storefront is imitated here: query builders
 * record their selections for ShopCatalogue instead of building GraphQL text, and responses are
 * filled from the local catalogue rather than parsed from a server's JSON reply.
 */
public class Storefront {
    public static QueryRootQuery query(QueryRootQueryDefinition queryDef) {
        QueryRootQuery query = new QueryRootQuery();
        queryDef.define(query);
        return query;
    }

    public interface QueryRootQueryDefinition {
        void define(QueryRootQuery query);
    }

    public static class QueryRootQuery extends Query<QueryRootQuery> {
        public QueryRootQuery shop(ShopQueryDefinition queryDef) {
            ShopQuery query = new ShopQuery();
            queryDef.define(query);
            return select("shop", query);
        }

        public QueryRootQuery node(ID id, NodeQueryDefinition queryDef) {
            NodeQuery query = new NodeQuery();
            query.arguments.put("id", id.toString());
            queryDef.define(query);
            return select("node", query);
        }
    }

    /**
     * Has no typed getters such as getShop or getNode in this stub, unlike the SDK's QueryRoot.
     */
    public static class QueryRoot extends AbstractResponse<QueryRoot> {
    }

    public interface ShopQueryDefinition {
        void define(ShopQuery query);
    }

    public static class ShopQuery extends Query<ShopQuery> {
        public static class CollectionsArguments extends Arguments {
            CollectionsArguments(Map<String, Object> arguments) {
                super(arguments);
            }

            public CollectionsArguments first(Integer value) {
                if (value != null) arguments.put("first", value);
                return this;
            }

            public CollectionsArguments after(String value) {
                if (value != null) arguments.put("after", value);
                return this;
            }

            public CollectionsArguments sortKey(CollectionSortKeys value) {
                if (value != null) arguments.put("sortKey", value);
                return this;
            }
        }

        public interface CollectionsArgumentsDefinition {
            void define(CollectionsArguments args);
        }

        public ShopQuery collections(CollectionsArgumentsDefinition argsDef, CollectionConnectionQueryDefinition queryDef) {
            CollectionConnectionQuery query = new CollectionConnectionQuery();
            argsDef.define(new CollectionsArguments(query.arguments));
            queryDef.define(query);
            return select("collections", query);
        }
    }

    public static class Shop extends AbstractResponse<Shop> {
    }

    /**
     * Has only TITLE here, while the SDK's enum offers more sort keys.
     */
    public enum CollectionSortKeys { TITLE }

    public interface CollectionConnectionQueryDefinition {
        void define(CollectionConnectionQuery query);
    }

    public static class CollectionConnectionQuery extends Query<CollectionConnectionQuery> {
        public CollectionConnectionQuery edges(CollectionEdgeQueryDefinition queryDef) {
            CollectionEdgeQuery query = new CollectionEdgeQuery();
            queryDef.define(query);
            return select("edges", query);
        }

        public CollectionConnectionQuery pageInfo(PageInfoQueryDefinition queryDef) {
            PageInfoQuery query = new PageInfoQuery();
            queryDef.define(query);
            return select("pageInfo", query);
        }
    }

    public static class CollectionConnection extends AbstractResponse<CollectionConnection> {
    }

    public interface CollectionEdgeQueryDefinition {
        void define(CollectionEdgeQuery query);
    }

    public static class CollectionEdgeQuery extends Query<CollectionEdgeQuery> {
        public CollectionEdgeQuery cursor() {
            return select("cursor", null);
        }

        public CollectionEdgeQuery node(CollectionQueryDefinition queryDef) {
            CollectionQuery query = new CollectionQuery();
            queryDef.define(query);
            return select("node", query);
        }
    }

    public static class CollectionEdge extends AbstractResponse<CollectionEdge> {
    }

    public interface CollectionQueryDefinition {
        void define(CollectionQuery query);
    }

    public static class CollectionQuery extends Query<CollectionQuery> {
        public CollectionQuery() {
            select("id", null);
        }

        public CollectionQuery title() {
            return select("title", null);
        }

        public CollectionQuery description() {
            return select("description", null);
        }

        public CollectionQuery image(ImageQueryDefinition queryDef) {
            ImageQuery query = new ImageQuery();
            queryDef.define(query);
            return select("image", query);
        }

        public static class ProductsArguments extends Arguments {
            ProductsArguments(Map<String, Object> arguments) {
                super(arguments);
            }

            public ProductsArguments first(Integer value) {
                if (value != null) arguments.put("first", value);
                return this;
            }

            public ProductsArguments after(String value) {
                if (value != null) arguments.put("after", value);
                return this;
            }
        }

        public interface ProductsArgumentsDefinition {
            void define(ProductsArguments args);
        }

        public CollectionQuery products(ProductsArgumentsDefinition argsDef, ProductConnectionQueryDefinition queryDef) {
            ProductConnectionQuery query = new ProductConnectionQuery();
            argsDef.define(new ProductsArguments(query.arguments));
            queryDef.define(query);
            return select("products", query);
        }
    }

    /**
     * Has no typed getters such as getTitle, getImage or getProducts in this stub, unlike the
     * SDK's Collection.
     */
    public static class Collection extends AbstractResponse<Collection> implements Node {
    }

    public interface ImageQueryDefinition {
        void define(ImageQuery query);
    }

    public static class ImageQuery extends Query<ImageQuery> {
        public ImageQuery src() {
            return select("src", null);
        }
    }

    public static class Image extends AbstractResponse<Image> {
        public String getSrc() {
            return (String) get("src");
        }
    }

    public interface PageInfoQueryDefinition {
        void define(PageInfoQuery query);
    }

    /**
     * Offers only hasNextPage here, although the SDK's PageInfoQuery can also select
     * hasPreviousPage.
     */
    public static class PageInfoQuery extends Query<PageInfoQuery> {
        public PageInfoQuery hasNextPage() {
            return select("hasNextPage", null);
        }
    }

    public static class PageInfo extends AbstractResponse<PageInfo> {
    }

    public interface ProductConnectionQueryDefinition {
        void define(ProductConnectionQuery query);
    }

    public static class ProductConnectionQuery extends Query<ProductConnectionQuery> {
        public ProductConnectionQuery edges(ProductEdgeQueryDefinition queryDef) {
            ProductEdgeQuery query = new ProductEdgeQuery();
            queryDef.define(query);
            return select("edges", query);
        }

        public ProductConnectionQuery pageInfo(PageInfoQueryDefinition queryDef) {
            PageInfoQuery query = new PageInfoQuery();
            queryDef.define(query);
            return select("pageInfo", query);
        }
    }

    public static class ProductConnection extends AbstractResponse<ProductConnection> {
    }

    public interface ProductEdgeQueryDefinition {
        void define(ProductEdgeQuery query);
    }

    public static class ProductEdgeQuery extends Query<ProductEdgeQuery> {
        public ProductEdgeQuery cursor() {
            return select("cursor", null);
        }

        public ProductEdgeQuery node(ProductQueryDefinition queryDef) {
            ProductQuery query = new ProductQuery();
            queryDef.define(query);
            return select("node", query);
        }
    }

    public static class ProductEdge extends AbstractResponse<ProductEdge> {
    }

    public interface ProductQueryDefinition {
        void define(ProductQuery query);
    }

    public static class ProductQuery extends Query<ProductQuery> {
        public ProductQuery() {
            select("id", null);
        }

        public ProductQuery title() {
            return select("title", null);
        }

        public ProductQuery description() {
            return select("description", null);
        }

        public ProductQuery featuredImage(ImageQueryDefinition queryDef) {
            ImageQuery query = new ImageQuery();
            queryDef.define(query);
            return select("featuredImage", query);
        }
    }

    public static class Product extends AbstractResponse<Product> implements Node {
    }

    public interface NodeQueryDefinition {
        void define(NodeQuery query);
    }

    public static class NodeQuery extends Query<NodeQuery> {
        public NodeQuery() {
            select("id", null);
        }

        public NodeQuery onCollection(CollectionQueryDefinition queryDef) {
            CollectionQuery query = new CollectionQuery();
            queryDef.define(query);
            return select("on Collection", query);
        }
    }

    /**
     * Declares no getId here, unlike the SDK's Node interface.
     */
    public interface Node {
    }
}
