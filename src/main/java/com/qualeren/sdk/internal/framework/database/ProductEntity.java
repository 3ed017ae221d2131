/*
 * Holds one products row in memory and turns it into the SDK's public Product through toProduct.
 */
package com.qualeren.sdk.internal.framework.database;

/** A row of products (see ProductInsertAdapter for its columns). */
public final class ProductEntity {
    /**
     * rowid mirrors the AUTOINCREMENT key of the products table.
     */
    public final int rowid;
    public final String uid;
    public final String name;
    public final String shortName;
    public final String sector;
    public final String price;
    public final String link;
    public final String offerLabel;
    public final int mochaRank;
    public final String rootDomain;
    public final String site;
    public final String thumbnail;
    public final String logo;
    public final String[] keywords;

    public ProductEntity(int rowid, String uid, String name, String shortName, String sector, String price,
            String link, String offerLabel, int mochaRank, String rootDomain, String site, String thumbnail,
            String logo, String[] keywords) {
        this.rowid = rowid;
        this.uid = uid;
        this.name = name;
        this.shortName = shortName;
        this.sector = sector;
        this.price = price;
        this.link = link;
        this.offerLabel = offerLabel;
        this.mochaRank = mochaRank;
        this.rootDomain = rootDomain;
        this.site = site;
        this.thumbnail = thumbnail;
        this.logo = logo;
        this.keywords = keywords;
    }

    /** Builds the public Product with a score of 0.0, its link made by the link factory. */
    public final com.qualeren.sdk.Product toProduct(com.qualeren.sdk.internal.framework.links.LinkFactory linkFactory) {
        // The score is fixed at 0.0 rather than computed, and only the link goes through the
        // factory, while the other fields are copied by position and keywords and rowid are left
        // out. For example, a row with link L and rank 3 yields a Product with score 0.0,
        // linkFactory.create(L) and rank 3.
        return new com.qualeren.sdk.Product(uid, 0.0, name, shortName, sector, price, linkFactory.create(link), offerLabel,
                mochaRank, rootDomain, site, thumbnail, logo);
    }
}
