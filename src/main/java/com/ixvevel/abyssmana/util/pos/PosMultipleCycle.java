/*
 * Stacks a second PosCycle's motion on its own: absolute positions add the nested cycle's offset,
 * not its base position. tickUp advances both counters together.
 */
package com.ixvevel.abyssmana.util.pos;

import com.ixvevel.abyssmana.util.fx.IFX;

public class PosMultipleCycle extends PosCycle {

	public final PosCycle posCycle;
	
	public PosMultipleCycle(IFX xf, IFX yf, IFX zf, PosCycle posCycle) {
		super(xf, yf, zf);
		this.posCycle = posCycle;
	}

	public PosMultipleCycle(IFX xf, IFX yf, IFX zf, double x, double y, double z, PosCycle posCycle) {
		super(xf, yf, zf, x, y, z);
		this.posCycle = posCycle;
	}

	@Override
	public Pos getCurrentAbsolutelyPos() {
		Pos pos1 = super.getCurrentAbsolutelyPos();
		// Uses the nested cycle's own tick, which matches this one only while both change solely
		// through tickUp.
		Pos pos2 = posCycle.getCurrentPos();
		
		return new Pos(pos1.x + pos2.x, pos1.y + pos2.y, pos1.z + pos2.z);
	}
	
	@Override
	public Pos getCurrentAbsolutelyPos(double tick) {
		Pos pos1 = super.getCurrentAbsolutelyPos(tick);
		// Both offsets are taken at the same given tick, whatever the stored counters hold.
		Pos pos2 = posCycle.getCurrentPos(tick);
		
		return new Pos(pos1.x + pos2.x, pos1.y + pos2.y, pos1.z + pos2.z);
	}
	
	@Override
	public void tickUp() {
		super.tickUp();
		posCycle.tickUp();
	}
}
