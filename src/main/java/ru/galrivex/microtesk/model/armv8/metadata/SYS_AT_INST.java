/*
 * Collects the fourteen singletons MS1E1R through MS1E1WP into one shared MODE-kind group named
 * SYS_AT_INST. SYS_INST lists it among its six subgroups.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class SYS_AT_INST extends MetaGroup 
{
	private static SYS_AT_INST instance = null;
	
	public static SYS_AT_INST get()
	{
	  // Creating the group here also forces construction of every member singleton it lists.
	  if(null == instance)
	    instance = new SYS_AT_INST();
	  return instance;
	}

	private SYS_AT_INST() 
	{
		super(Kind.MODE, "SYS_AT_INST", 
				 MS1E1R.get(),
				 MS1E1W.get(),
				 MS1E0R.get(),
				 MS1E0W.get(),
				 MS1E2R.get(),
				 MS1E2W.get(),
				 MS12E1R.get(),
				 MS12E1W.get(),
				 MS12E0R.get(),
				 MS12E0W.get(),
				 MS1E3R.get(),
				 MS1E3W.get(),
				 MS1E1RP.get(),
				 MS1E1WP.get()
		);
	}	
}
