/*
 * Single-method callback that receives the new on/off state as a boolean.
 */
package app.ime;

public interface ToggleListener {

    void onToggled(boolean isToggled);
}
