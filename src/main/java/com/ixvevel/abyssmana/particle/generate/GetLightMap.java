/*
 * Immutable pair of a sky light level and a block light level, both fixed in the constructor.
 */
package com.ixvevel.abyssmana.particle.generate;

public class GetLightMap
{
	public GetLightMap(int skyLight,int blockLight) {
		this.skyLight = skyLight;
		this.blockLight = blockLight;
	}
	public final int skyLight;
	public final int blockLight;
}
