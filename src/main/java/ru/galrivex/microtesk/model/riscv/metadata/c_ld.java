/*
 * Describes c_ld metadata. rd is an output and rs1 an input, both of type X.get(), and offset is
 * built by Type.CARD(8). Only the fifth boolean is true and the final value is 64. The nested
 * instruction16 operation reached through "#root" declares the same arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_ld extends MetaOperation {
	
	// Singleton
	private static c_ld instance = null;
		
	/**
	 * Creates the one instance lazily, then reuses it.
	 */
	public static c_ld get() {
		if(null == instance) { instance = new c_ld(); }
		
		return instance;
	}
	
	// Constructor
	private c_ld() {
		// Compared with c_fld, the fourth boolean is false here and rd is typed by X.get() rather
		// than F.get().
		super(
			"c_ld",
			"c_ld",
			false, 
			false, 
			false, 
			false,
			true, 
			false,
			64);
		
		// Arguments  
		addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", Type.CARD(8)));

		// Shortcuts
		addShortcut("#root", instruction16_c_ld.get());
	}
	
	/**
	 * Its first boolean is true. All other booleans, the final 64 and the arguments match the
	 * outer constructor.
	 */
	private static final class instruction16_c_ld extends MetaOperation {
			
		// Singleton
		private static instruction16_c_ld instance = null;		
			
		public static instruction16_c_ld get() {
			if(null == instance) { instance = new instruction16_c_ld(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_ld() {
			super(
				"c_ld", 
				"instruction16",
				true, 
				false, 
				false, 
				false,
				true, 
				false,
				64);
			
			// Arguments  
			addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("offset", Type.CARD(8)));
		}
	}
}
