/*
 * Holds one stored brand row, including four string arrays and a nullable recommendable flag, and
 * turns it into the public Brand model through toBrand. equals and hashCode cover every field and
 * treat arrays by content, so two instances built from the same data compare equal even when their
 * arrays are distinct objects. The insert adapter reads the fields directly to fill the brands
 * columns, and toBrand uses a LinkFactory to turn the raw link into a MochaLink.
 */
package com.qualeren.sdk.internal.framework.database;

import com.qualeren.sdk.Brand;
import com.qualeren.sdk.MochaLink;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.links.LinkFactory;

/* Imports replaced by the mended names, or used only by left-out code:
import checks.NullChecks;
import listutil.ArrayUtils;
*/
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import app.model.StringBuilderExtKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class BrandEntity {
    public final int id;
    public final String uid;
    public final String type;
    public final String title;
    public final String shortName;
    public final String link;
    public final String offerLabel;
    public final String description;
    public final int mochaRank;
    public final String rootDomain;
    public final String site;
    public final String thumbnail;
    /**
     * The four arrays may be null; equals, hashCode and toString all accept null arrays, and the
     * insert adapter stores each one through Converters.joinStrings.
     */
    public final String[] icons;
    public final String[] searchTerms;
    public final String[] hashtags;
    public final String[] keywords;
    public final String searchUrl;
    /**
     * Boxed so that an unknown flag stays null; it is written to the database as 1, 0 or SQL NULL.
     */
    public final Boolean recommendable;

    public BrandEntity(int id, String uid, String type, String title, String shortName, String link, String offerLabel, String description, int mochaRank, String rootDomain,
            String site, String thumbnail, String[] icons, String[] searchTerms, String[] hashtags, String[] keywords, String searchUrl, Boolean recommendable) {
        // Only uid and type are checked; every other reference field may be null.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.uid = uid;
        this.type = type;
        this.title = title;
        this.shortName = shortName;
        this.link = link;
        this.offerLabel = offerLabel;
        this.description = description;
        this.mochaRank = mochaRank;
        this.rootDomain = rootDomain;
        this.site = site;
        this.thumbnail = thumbnail;
        this.icons = icons;
        this.searchTerms = searchTerms;
        this.hashtags = hashtags;
        this.keywords = keywords;
        this.searchUrl = searchUrl;
        this.recommendable = recommendable;
    }

    /**
     * Maps to Brand, keeping uid, type, title, shortName, offerLabel, mochaRank, site and
     * searchUrl, while description, rootDomain, searchTerms, hashtags, recommendable and id are
     * left out.
     */
    public final Brand toBrand(LinkFactory linkFactory) {
        Intrinsics.checkNotNullParameter(linkFactory, "linkFactory");
        String uid = this.uid;
        String type = this.type;
        String title = this.title;
        String shortName = this.shortName;
        // The stored link string is passed to the factory as is, null included.
        MochaLink mochaLink = linkFactory.create(link);
        String offerLabel = this.offerLabel;
        // Images are ordered thumbnail first, then icons in array order; any URL for which
        // resizeImageUrl returns null is dropped, so with a null thumbnail and icons {a, b} where
        // only b resizes, the list holds just the resized b.
        ArrayList<String> images = new ArrayList<>();
        String resizedThumbnail = SdkUtilsKt.resizeImageUrl(thumbnail);
        if (resizedThumbnail != null) {
            images.add(resizedThumbnail);
        }
        String[] iconUrls = icons;
        // A null icons array adds nothing, and an empty image list is still passed to Brand.
        if (iconUrls != null) {
            for (String icon : iconUrls) {
                String resizedIcon = SdkUtilsKt.resizeImageUrl(icon);
                if (resizedIcon != null) {
                    images.add(resizedIcon);
                }
            }
        }
        int mochaRank = this.mochaRank;
        String site = this.site;
        String searchUrl = this.searchUrl;
        String[] keywords = this.keywords;
        // Keywords become a List over the array, while a null array stays null rather than
        // becoming an empty list.
        Collection keywordList = (Collection) (keywords != null ? ArraysKt.asList(keywords) : null);
        // The third argument is the constant 0.0 for every brand built here.
        return new Brand(uid, type, 0.0, title, shortName, mochaLink, offerLabel, images, mochaRank, site, searchUrl, keywordList);
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain: each step adds a field's hash (0 for null) and multiplies by 31,
        // so field order matters and the set of fields must stay in step with equals.
        int result = id * 31;
        result = StringBuilderExtKt.addHash(uid, result, 31);
        result = StringBuilderExtKt.addHash(type, result, 31);
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        result = (result + (shortName == null ? 0 : shortName.hashCode())) * 31;
        result = (result + (link == null ? 0 : link.hashCode())) * 31;
        result = (result + (offerLabel == null ? 0 : offerLabel.hashCode())) * 31;
        // mochaRank is added as its int value in the middle of the chain, with an extra multiply
        // by 31 before the next field.
        result = ((result + (description == null ? 0 : description.hashCode())) * 31 + mochaRank) * 31;
        result = (result + (rootDomain == null ? 0 : rootDomain.hashCode())) * 31;
        result = (result + (site == null ? 0 : site.hashCode())) * 31;
        result = (result + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31;
        // Arrays.hashCode hashes by content, so two arrays with equal elements give the same
        // value.
        result = (result + (icons == null ? 0 : Arrays.hashCode(icons))) * 31;
        result = (result + (searchTerms == null ? 0 : Arrays.hashCode(searchTerms))) * 31;
        result = (result + (hashtags == null ? 0 : Arrays.hashCode(hashtags))) * 31;
        result = (result + (keywords == null ? 0 : Arrays.hashCode(keywords))) * 31;
        result = (result + (searchUrl == null ? 0 : searchUrl.hashCode())) * 31;
        // The last field is added without a trailing multiply.
        return result + (recommendable != null ? recommendable.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString renders a null array as "null" and otherwise as "[a, b]", so building
        // the text never fails on null arrays.
        String iconsText = Arrays.toString(icons);
        String searchTermsText = Arrays.toString(searchTerms);
        String hashtagsText = Arrays.toString(hashtags);
        String keywordsText = Arrays.toString(keywords);
        StringBuilder builder = new StringBuilder("BrandEntity(id=");
        builder.append(id);
        builder.append(", uid=");
        builder.append(uid);
        builder.append(", type=");
        builder.append(type);
        builder.append(", title=");
        builder.append(title);
        builder.append(", shortName=");
        builder.append(shortName);
        builder.append(", link=");
        builder.append(link);
        builder.append(", offerLabel=");
        builder.append(offerLabel);
        builder.append(", description=");
        builder.append(description);
        builder.append(", mochaRank=");
        builder.append(mochaRank);
        builder.append(", rootDomain=");
        builder.append(rootDomain);
        builder.append(", site=");
        builder.append(site);
        builder.append(", thumbnail=");
        // Thumbnail and the four array texts follow in field order, the same order as the
        // constructor parameters.
        StringBuilderExtKt.appendFour(builder, thumbnail, ", icons=", iconsText, ", searchTerms=");
        StringBuilderExtKt.appendFour(builder, searchTermsText, ", hashtags=", hashtagsText, ", keywords=");
        return builder.append(keywordsText).append(", searchUrl=").append(searchUrl).append(", recommendable=").append(recommendable).append(")")
                .toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrandEntity)) {
            return false;
        }
        BrandEntity entity = (BrandEntity) other;
        // Fields are compared in declaration order and the first mismatch returns false; strings
        // and the Boolean use the null-aware Intrinsics.areEqual.
        if (this.id != entity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(uid, entity.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, entity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, entity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(shortName, entity.shortName)) {
            return false;
        }
        if (!Intrinsics.areEqual(link, entity.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(offerLabel, entity.offerLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, entity.description)) {
            return false;
        }
        if (mochaRank != entity.mochaRank) {
            return false;
        }
        if (!Intrinsics.areEqual(rootDomain, entity.rootDomain)) {
            return false;
        }
        if (!Intrinsics.areEqual(site, entity.site)) {
            return false;
        }
        if (!Intrinsics.areEqual(thumbnail, entity.thumbnail)) {
            return false;
        }
        // Arrays.equals compares the arrays by content; keep this in step with hashCode,
        // which hashes the arrays by content.
        if (!Arrays.equals(icons, entity.icons)) {
            return false;
        }
        if (!Arrays.equals(searchTerms, entity.searchTerms)) {
            return false;
        }
        if (!Arrays.equals(hashtags, entity.hashtags)) {
            return false;
        }
        if (!Arrays.equals(keywords, entity.keywords)) {
            return false;
        }
        if (!Intrinsics.areEqual(searchUrl, entity.searchUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(recommendable, entity.recommendable)) {
            return false;
        }
        return true;
    }
}
