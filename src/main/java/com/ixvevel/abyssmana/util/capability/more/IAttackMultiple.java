/*
 * Exposes a double attack multiplier from an object tied to an IBind.
 */
package com.ixvevel.abyssmana.util.capability.more;

import com.ixvevel.abyssmana.util.capability.IThis;
import com.ixvevel.abyssmana.util.capability.bind.IBind;

public interface IAttackMultiple extends IThis<IBind> {
	double getAttackMultiple();
}
