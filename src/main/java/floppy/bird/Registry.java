/*
 * Static slots shared across entities: the live bird and the current pipe gap.
 */
package floppy.bird;

import floppy.bird.entities.Floppy;

public class Registry {

	public static Floppy floppy;
	public static float separate;
	
}
