package app.hub;

/**
 * A filter of the social hub's feed as its tile shows it: whether it is selected.
 */
public final class MiviLorFilterEvent {
    public boolean selected;
}
