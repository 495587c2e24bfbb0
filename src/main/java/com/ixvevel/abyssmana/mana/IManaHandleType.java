/*
 * Contract for one way of moving mana between a control's handle and another mana handle.
 */
package com.ixvevel.abyssmana.mana;

import com.ixvevel.abyssmana.util.capability.control.IControl;
import com.ixvevel.abyssmana.util.capability.manahandle.IManaHandle;

public interface IManaHandleType {
    public void doing(IControl iControl, IManaHandle iManaHandleFromControl, IManaHandle iManaHandle);
}
