/*
 * Holds one row of the adverts table as immutable values. AdvertDao.findAdvertsByUids fills each
 * field from the cursor column of the same name, and passes null through wherever a column is SQL
 * NULL.
 */
package com.qualeren.sdk.internal.framework.database;

public final class Advert {

  public final int rowid;

  public final String uid;

  public final String externalId;

  public final String title;

  public final String description;

  public final String price;

  public final org.threeten.bp.LocalDateTime validFrom;

  public final org.threeten.bp.LocalDateTime validTo;

  public final String rootDomain;

  public final String image;

  /**
   * These are boxed Integer rather than int, so a NULL image_width or image_height column stays
   * null instead of reading as 0. imageHeight works the same way.
   */
  public final Integer imageWidth;

  public final Integer imageHeight;

  public final String link;

  public Advert(final int rowid, String uid, String externalId,
                String title, String description,
                String price, org.threeten.bp.LocalDateTime validFrom,
                org.threeten.bp.LocalDateTime validTo, String rootDomain,
                String image, Integer imageWidth,
                Integer imageHeight, String link) {
    this.rowid = rowid;
    this.uid = uid;
    this.externalId = externalId;
    this.title = title;
    this.description = description;
    this.price = price;
    this.validFrom = validFrom;
    this.validTo = validTo;
    this.rootDomain = rootDomain;
    this.image = image;
    this.imageWidth = imageWidth;
    this.imageHeight = imageHeight;
    this.link = link;
  }

}
