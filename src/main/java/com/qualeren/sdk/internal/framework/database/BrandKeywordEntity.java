/*
 * Immutable value object pairing a keyword with a brand uid and its own uid, compared by value
 * over all four fields. equals and hashCode use the same fields, so two instances that compare
 * equal also hash alike.
 */
package com.qualeren.sdk.internal.framework.database;

import app.model.StringBuilderExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrandKeywordEntity {

    public final int id;

    public final String uid;

    public final String brandUid;

    public final String keyword;

    public BrandKeywordEntity(String uid, String brandUid, String keyword) {
        // The only constructor fixes id at 0, so every instance built here has id 0 and differs
        // only by its strings.
        id = 0;
        this.uid = uid;
        this.brandUid = brandUid;
        this.keyword = keyword;
    }

    @Override
    public final int hashCode() {
        // Folds id, then uid and brandUid, through hashStep with factor 31, then adds the
        // keyword's hash.
        int hash = id * 31;
        int withUid = StringBuilderExtKt.hashStep(uid, hash, 31);
        int withBrandUid = StringBuilderExtKt.hashStep(brandUid, withUid, 31);
        return keyword.hashCode() + withBrandUid;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BrandKeywordEntity(id=");
        builder.append(id);
        builder.append(", uid=");
        builder.append(uid);
        builder.append(", brandUid=");
        builder.append(brandUid);
        builder.append(", keyword=");
        return StringBuilderExtKt.appendStringAndClose(builder, keyword, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrandKeywordEntity)) {
            return false;
        }
        BrandKeywordEntity brandKeywordEntity = (BrandKeywordEntity) obj;
        // areEqual compares the strings null-safely, so two null uids count as equal.
        if (id != brandKeywordEntity.id || !Intrinsics.areEqual(uid, brandKeywordEntity.uid) || !Intrinsics.areEqual(brandUid, brandKeywordEntity.brandUid) || !Intrinsics.areEqual(keyword, brandKeywordEntity.keyword)) {
            return false;
        }
        return true;
    }
}
