/*
 * Supplies shared offset functions of a tick: F0 yields zero, and FSine yields max times the sine
 * of angular times tick plus phase. A phase of Math.PI/2 makes the curve start at its peak.
 */
package com.ixvevel.abyssmana.util.fx;

public class FX {
	public static final IFX F0 = new F0();
	
	public static final IFX F185003000 = new FSine(1.85, 0.03, 0);
	public static final IFX F185003175 = new FSine(1.85, 0.03, Math.PI/2);
	
	public static final IFX F050025000 = new FSine(0.5, 0.25, 0);
	public static final IFX F050025175 = new FSine(0.5, 0.25, Math.PI/2);
	
	public static class F0 implements IFX {

		@Override
		public double operation(double tick) {
			return 0;
		}
	}
	
	public static class FSine implements IFX {
		public final double max;
		public final double angular;
		public final double initialPhase;
		
		public FSine(double max, double angular, double initialPhase) {
			this.max = max;
			this.initialPhase = initialPhase;
			this.angular = angular;
		}

		@Override
		public double operation(double tick) {
			// Output stays within plus or minus max; for example, F185003000 at tick 52.36 gives
			// 1.85 * sin(1.57) ≈ 1.85.
			return max * Math.sin(angular*tick + initialPhase);
		}
	}
}
