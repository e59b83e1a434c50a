/*
 * Holds c_fsw metadata: an input rs2 of type F.get(), an input rs1 of type X.get(), and an offset
 * built by Type.CARD(5). The fourth and sixth booleans are true and the final value is 64. The
 * "#root" shortcut resolves to a nested instruction16 operation that declares the same three
 * arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_fsw extends MetaOperation {
	
	// Singleton
	private static c_fsw instance = null;
		
	/**
	 * The instance is made on the first call and reused on every later one.
	 */
	public static c_fsw get() {
		if(null == instance) { instance = new c_fsw(); }
		
		return instance;
	}
	
	// Constructor
	private c_fsw() {
		super(
			"c_fsw",
			"c_fsw",
			false, 
			false, 
			false, 
			true,
			false, 
			true,
			64);
		
		// Arguments  
		addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", Type.CARD(5)));

		// Shortcuts
		addShortcut("#root", instruction16_c_fsw.get());
	}
	
	/**
	 * Identical to the outer operation except for the "instruction16" name and the first boolean
	 * being true.
	 */
	private static final class instruction16_c_fsw extends MetaOperation {
			
		// Singleton
		private static instruction16_c_fsw instance = null;		
			
		public static instruction16_c_fsw get() {
			if(null == instance) { instance = new instruction16_c_fsw(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_fsw() {
			super(
				"c_fsw", 
				"instruction16",
				true, 
				false, 
				false, 
				true,
				false, 
				true,
				64);
			
			// Arguments  
			addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("offset", Type.CARD(5)));
		}
	}
}
