/*
 * Serializable record of a setting's name and on/off flag; the public fields can be read directly
 * or through the matching getters and setters.
 */
package app.gallery.util;

import java.io.Serializable;

public class SettingItem  implements Serializable {
    public String name;
    public boolean enabled;

    public SettingItem(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
