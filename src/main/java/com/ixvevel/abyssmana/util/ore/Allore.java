/*
 * Holds the given string list by reference, and getOre returns that same list.
 */
package com.ixvevel.abyssmana.util.ore;

import java.util.List;

public class Allore {

	private List<String> ore;
	
	public Allore(List<String> strings) {
		this.ore = strings;
	}

	public List<String> getOre() {
		return ore;
	}
}
