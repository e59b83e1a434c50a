/*
 * Holds c_lwsp metadata with two arguments: an output rd of type X.get() and an offset from
 * Type.CARD(8). Unlike c_lw, it declares no rs1. The fifth boolean is true and the final value is
 * 32, matching c_lw, and "#root" points to a nested instruction16 copy.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_lwsp extends MetaOperation {
	
	// Singleton
	private static c_lwsp instance = null;
		
	/**
	 * Returns one lazily created instance for every call.
	 */
	public static c_lwsp get() {
		if(null == instance) { instance = new c_lwsp(); }
		
		return instance;
	}
	
	// Constructor
	private c_lwsp() {
		super(
			"c_lwsp",
			"c_lwsp",
			false, 
			false, 
			false, 
			false,
			true, 
			false,
			32);
		
		// Arguments  
		addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("offset", Type.CARD(8)));

		// Shortcuts
		addShortcut("#root", instruction16_c_lwsp.get());
	}
	
	private static final class instruction16_c_lwsp extends MetaOperation {
			
		// Singleton
		private static instruction16_c_lwsp instance = null;		
			
		public static instruction16_c_lwsp get() {
			if(null == instance) { instance = new instruction16_c_lwsp(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_lwsp() {
			// Only the first boolean is switched to true relative to the outer constructor.
			super(
				"c_lwsp", 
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
			addArgument(new MetaArgument("offset", Type.CARD(8)));
		}
	}
}
