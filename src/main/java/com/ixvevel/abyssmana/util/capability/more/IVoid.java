/*
 * Exposes an int void value from an object tied to an IBind.
 */
package com.ixvevel.abyssmana.util.capability.more;

import com.ixvevel.abyssmana.util.capability.IThis;
import com.ixvevel.abyssmana.util.capability.bind.IBind;

public interface IVoid extends IThis<IBind> {
	int getVoid();
}
