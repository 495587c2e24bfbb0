/*
 * Exposes an int shield and a shield buffer from an object tied to an IBind.
 */
package com.ixvevel.abyssmana.util.capability.more;

import com.ixvevel.abyssmana.util.capability.IThis;
import com.ixvevel.abyssmana.util.capability.bind.IBind;

public interface IShield extends IThis<IBind> {
	int getShield();
	
	int getShieldBuffer();
}
