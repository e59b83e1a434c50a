/*
 * Describes c_or metadata in the same form as c_and: an output rd and an input rs2, both typed by
 * X.get(), all six booleans false, and a final 0. A "#root" shortcut leads to a nested
 * instruction16 operation carrying the same two arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_or extends MetaOperation {
	
	// Singleton
	private static c_or instance = null;
		
	/**
	 * Constructs the object on first use and returns that object on each call afterwards.
	 */
	public static c_or get() {
		if(null == instance) { instance = new c_or(); }
		
		return instance;
	}
	
	// Constructor
	private c_or() {
		super(
			"c_or",
			"c_or",
			false, 
			false, 
			false, 
			false,
			false, 
			false,
			0);
		
		// Arguments  
		addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));

		// Shortcuts
		addShortcut("#root", instruction16_c_or.get());
	}
	
	private static final class instruction16_c_or extends MetaOperation {
			
		// Singleton
		private static instruction16_c_or instance = null;		
			
		public static instruction16_c_or get() {
			if(null == instance) { instance = new instruction16_c_or(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_or() {
			// Sets the first boolean to true and uses "instruction16" as the second name; the rest
			// equals the outer call.
			super(
				"c_or", 
				"instruction16",
				true, 
				false, 
				false, 
				false,
				false, 
				false,
				0);
			
			// Arguments  
			addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
		}
	}
}
