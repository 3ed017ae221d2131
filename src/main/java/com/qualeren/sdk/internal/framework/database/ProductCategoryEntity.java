/*
 * Holds a row for products_categories that links a category string to a product rowid.
 * ProductInsertAdapter writes it when the adapter is of any kind other than 0.
 */
package com.qualeren.sdk.internal.framework.database;

import kotlin.jvm.internal.Intrinsics;
public final class ProductCategoryEntity {

  public final int id;

  public final String category;

  public final int rowid;

  public ProductCategoryEntity(String category, int rowid) {
    // id is always 0 here. The insert binds it through nullif(?, 0), so the id column receives
    // NULL rather than 0.
    this.id = 0;
    this.category = category;
    this.rowid = rowid;
  }

  @Override
  public String toString() {
    return "ProductCategoryEntity(id="
        + id
        + ", category="
        + category
        + ", rowid="
        + rowid
        + ")";
  }

  @Override
  public int hashCode() {
    int result = id;
    // Expects a non-null category, because category.hashCode() is called directly. equals, by
    // contrast, compares through Intrinsics.areEqual, which accepts null.
    result = 31 * result + category.hashCode();
    result = 31 * result + rowid;
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof ProductCategoryEntity)) {
      return false;
    }

    ProductCategoryEntity other = (ProductCategoryEntity) o;

    if (id != other.id) {
      return false;
    }

    if (!Intrinsics.areEqual(category, other.category)) {
      return false;
    }

    return rowid == other.rowid;
  }
}
