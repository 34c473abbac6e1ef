package com.calvotra.agent.units;

/**
 * A city tag inside a filter group was switched on or off; the group adapter updates its own
 * chosen state from it.
 */
public interface ChangeGroupState {
    /**
     * active is true when the tag was switched on. groupPosition is the group's place in the
     * adapter.
     */
    void change(String name, int groupPosition, boolean active);
}
