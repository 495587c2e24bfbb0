/*
 * Declares an empty class marked deprecated, with no members or event handlers.
 */
package com.ixvevel.abyssmana.event;

@Deprecated
public class AllEvent {

}
