/*
 * Provides metadata for c_beqz. rs1 is an input of type X.get(), and offset is an input typed by
 * C_BRANCH_OFFSET_M2.get(). The second and third booleans are true both in the outer operation and
 * in the nested instruction16 form that "#root" links to.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_beqz extends MetaOperation {
	
	// Singleton
	private static c_beqz instance = null;
		
	/**
	 * Returns the one lazily created instance; the constructor runs only on the first call.
	 */
	public static c_beqz get() {
		if(null == instance) { instance = new c_beqz(); }
		
		return instance;
	}
	
	// Constructor
	private c_beqz() {
		super(
			"c_beqz",
			"c_beqz",
			false, 
			true, 
			true, 
			false,
			false, 
			false,
			0);
		
		// Arguments  
		addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
		// Both arguments are inputs; neither is declared with ArgumentMode.OUT.
		addArgument(new MetaArgument("offset", C_BRANCH_OFFSET_M2.get(), ArgumentMode.IN));

		// Shortcuts
		addShortcut("#root", instruction16_c_beqz.get());
	}
	
	private static final class instruction16_c_beqz extends MetaOperation {
			
		// Singleton
		private static instruction16_c_beqz instance = null;		
			
		public static instruction16_c_beqz get() {
			if(null == instance) { instance = new instruction16_c_beqz(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_beqz() {
			// Matches the outer booleans except the first, which is true.
			super(
				"c_beqz", 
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
