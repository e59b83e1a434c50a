/*
 * Gives c_lw its metadata: an output rd and an input rs1, both typed by X.get(), plus an offset
 * from Type.CARD(7). The fifth boolean is the only true one, and the final constructor value is 32
 * rather than the 64 used by c_ld. "#root" links to a nested instruction16 form with the same
 * arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_lw extends MetaOperation {
	
	// Singleton
	private static c_lw instance = null;
		
	/**
	 * Builds the instance on the first call and returns the same one from then on.
	 */
	public static c_lw get() {
		if(null == instance) { instance = new c_lw(); }
		
		return instance;
	}
	
	// Constructor
	private c_lw() {
		super(
			"c_lw",
			"c_lw",
			false, 
			false, 
			false, 
			false,
			true, 
			false,
			32);
		
		// Arguments  
		addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", Type.CARD(7)));

		// Shortcuts
		addShortcut("#root", instruction16_c_lw.get());
	}
	
	/**
	 * Differs from the outer operation only in the first boolean, which is true, and the
	 * "instruction16" name.
	 */
	private static final class instruction16_c_lw extends MetaOperation {
			
		// Singleton
		private static instruction16_c_lw instance = null;		
			
		public static instruction16_c_lw get() {
			if(null == instance) { instance = new instruction16_c_lw(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_lw() {
			super(
				"c_lw", 
				"instruction16",
				true, 
				false, 
				false, 
				false,
				true, 
				false,
				32);
			
			// Arguments  
			addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("offset", Type.CARD(7)));
		}
	}
}
