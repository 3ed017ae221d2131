package app.types;

import com.qualeren.sdk.internal.framework.database.AdvertEntity;

import org.threeten.bp.LocalDateTime;

/**
 * The trigger rules that stand outside the conditions: the rate limit of a trigger (the adverts
 * repository's entry filter), and the packages and version evaluators of TriggerConditionChecker,
 * whose rules TriggerConditionChecker.matches holds.
 */
public final class ComponentRegistry {

    /**
     * A trigger may show its advert again once rateLimitMinutes have passed since it was last
     * displayed; a trigger never displayed is eligible.
     */
    public static boolean isEligible(AdvertEntity entity) {
        LocalDateTime lastDisplayed = entity.lastDisplayed;
        if (lastDisplayed == null) {
            return true;
        }
        return !LocalDateTime.now().isBefore(lastDisplayed.plusMinutes(entity.rateLimitMinutes));
    }

    /** The social hub item type that the hub API's "type" value names; unknown values are TEXT. */
    public static app.model.ItemType toItemType(String value) {
        for (app.model.ItemType type : app.model.ItemType.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return app.model.ItemType.TEXT;
    }
}
