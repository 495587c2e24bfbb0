/*
 * Base for tick callbacks that keeps a capability-to-object map given at construction; subclasses
 * supply onTick.
 */
package com.ixvevel.abyssmana.util.capability.tick;

import java.util.Map;

import net.minecraftforge.common.capabilities.Capability;

public abstract class Tick implements ITick {
    public final Map<Capability, Object> map;

    public Tick(Map<Capability, Object> map) {
        this.map = map;
    }

    public Map<Capability, Object> getMap() {
        return map;
    }
}
