package com.ixvevel.abyssmana.particle.generate;

/**
 * int1 holds the sky value and int2 the block value, whatever the parameter suffixes suggest.
 */
public class GetLightMap
{
	public GetLightMap(int light_Sky_2,int light_Block_1) {
		this.int1 = light_Sky_2;
		this.int2 = light_Block_1;
	}
	public final int int1;
	public final int int2;
}
