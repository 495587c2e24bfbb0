/*
 * Maps a tick count to a double, which PosCycle uses as a per-axis position offset.
 */
package com.ixvevel.abyssmana.util.fx;

public interface IFX {

	public double operation(double tick);
}
