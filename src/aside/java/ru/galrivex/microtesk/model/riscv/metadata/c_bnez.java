/*
 * Holds c_bnez metadata with the same shape as c_beqz: an input rs1 typed by X.get(), an input
 * offset typed by C_BRANCH_OFFSET_M2.get(), the second and third booleans set, and a "#root"
 * shortcut to a nested instruction16 operation.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_bnez extends MetaOperation {
	
	// Singleton
	private static c_bnez instance = null;
		
	/**
	 * Builds the instance on the first request, then returns the cached object every time.
	 */
	public static c_bnez get() {
		if(null == instance) { instance = new c_bnez(); }
		
		return instance;
	}
	
	// Constructor
	private c_bnez() {
		super(
			"c_bnez",
			"c_bnez",
			false, 
			true, 
			true, 
			false,
			false, 
			false,
			0);
		
		// Arguments  
		addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", C_BRANCH_OFFSET_M2.get(), ArgumentMode.IN));

		// Shortcuts
		addShortcut("#root", instruction16_c_bnez.get());
	}
	
	/**
	 * Carries the same two arguments. Its constructor sets the first boolean to true and uses
	 * "instruction16" as the second name.
	 */
	private static final class instruction16_c_bnez extends MetaOperation {
			
		// Singleton
		private static instruction16_c_bnez instance = null;		
			
		public static instruction16_c_bnez get() {
			if(null == instance) { instance = new instruction16_c_bnez(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_bnez() {
			super(
				"c_bnez", 
				"instruction16",
				true, 
				true, 
				true, 
				false,
				false, 
				false,
				0);
			
			// Arguments  
			addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("offset", C_BRANCH_OFFSET_M2.get(), ArgumentMode.IN));
		}
	}
}
