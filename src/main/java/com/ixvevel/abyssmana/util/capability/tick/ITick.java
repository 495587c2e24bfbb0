/*
 * Callback that receives a control each time it is invoked.
 */
package com.ixvevel.abyssmana.util.capability.tick;

import com.ixvevel.abyssmana.util.capability.control.IControl;

public interface ITick {
    void onTick(IControl iControl);
}
