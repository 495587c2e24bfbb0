/*
 * A Pos whose offset on each axis follows an IFX evaluated at a tick counter that tickUp advances
 * by one. The absolute getters add these offsets to the inherited x, y and z, while the plain
 * getters return the offsets alone. The overloads that take a tick ignore the stored one.
 */
package com.ixvevel.abyssmana.util.pos;

import com.ixvevel.abyssmana.util.fx.IFX;

public class PosCycle extends Pos {

	private final IFX xf;
	private final IFX yf;
	private final IFX zf;
	
	/**
	 * Starts at 0, and because it is public, callers may set any value, including fractions.
	 */
	public double tick;
	
	public PosCycle(IFX xf, IFX yf, IFX zf) {
		this.xf = xf;
		this.yf = yf;
		this.zf = zf;
	}
	
	public PosCycle(IFX xf, IFX yf, IFX zf, double x, double y, double z) {
		this(xf, yf, zf);
		setPos(x, y, z);
	}

	public void tickUp() {
		this.tick++;
	}
	
	public double moveX(double tick) {
		return xf.operation(tick);
	}
	
	public double moveY(double tick) {
		return yf.operation(tick);
	}
	
	public double moveZ(double tick) {
		return zf.operation(tick);
	}
	
	public Pos getCurrentAbsolutelyPos() {
		// Example: with base x 10 and xf F050025000 at tick 2, x is 10 + 0.5 * sin(0.5) ≈ 10.24.
		return new Pos(x + moveX(tick), y + moveY(tick), z + moveZ(tick));
	}
	
	public Pos getCurrentAbsolutelyPos(double tick) {
		return new Pos(x + moveX(tick), y + moveY(tick), z + moveZ(tick));
	}
	
	public Pos getCurrentPos() {
		return new Pos(moveX(tick), moveY(tick), moveZ(tick));
	}
	
	public Pos getCurrentPos(double tick) {
		return new Pos(moveX(tick), moveY(tick), moveZ(tick));
	}
}
