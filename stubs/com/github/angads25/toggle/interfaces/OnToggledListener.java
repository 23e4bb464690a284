package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.LabeledSwitch;

/**
 * Stand-in for the toggle library's listener: told the new state after each tap on a LabeledSwitch.
 */
public interface OnToggledListener {
    /**
     * The library passes a ToggleableView here, not a LabeledSwitch.
     */
    void onSwitched(LabeledSwitch labeledSwitch, boolean isOn);
}
