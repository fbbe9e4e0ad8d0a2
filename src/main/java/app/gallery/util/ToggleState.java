/*
 * Two-value state for a toggle: ON or OFF.
 */
package app.gallery.util;

public enum ToggleState {
    ON,
    OFF
}
