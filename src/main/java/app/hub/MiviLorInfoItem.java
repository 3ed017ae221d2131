/*
 * Value pairing a caller-chosen title string resource with a fixed description resource. Equality
 * and hashing use both ids. Because every instance gets the same description, two items are equal
 * exactly when their titles match.
 */
package app.hub;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

public final class MiviLorInfoItem {
    public final int titleResource;
    public final int descriptionResource;

    public MiviLorInfoItem(int i) {
        this.titleResource = i;
        // The description is not a parameter, so every instance shares this resource.
        this.descriptionResource = R.string.mocha_social_hub_info_item_description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiviLorInfoItem)) {
            return false;
        }
        MiviLorInfoItem miviLorInfoItem = (MiviLorInfoItem) obj;
        int i = this.titleResource;
        int i2 = miviLorInfoItem.titleResource;
        if (i != i2) {
            return false;
        }
        int i3 = this.descriptionResource;
        int i4 = miviLorInfoItem.descriptionResource;
        if (i3 != i4) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: title id 5 with description id 7 gives 5*31 + 7 = 162.
        return (this.titleResource * 31) + this.descriptionResource;
    }

    @Override
    public final String toString() {
        return "MiviLorInfoItemData(titleResource=" + this.titleResource + ", descriptionResource=" + this.descriptionResource + ")";
    }
}
