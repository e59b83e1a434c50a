/*
 * Gives c_fld its metadata. rd is an output typed by F.get(), rs1 is an input typed by X.get(),
 * and offset comes from Type.CARD(8). The fourth and fifth booleans are true and the final value
 * is 64, both in the outer operation and in the nested instruction16 operation reached through
 * "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_fld extends MetaOperation {
	
	// Singleton
	private static c_fld instance = null;
		
	/**
	 * Creates the instance on the first call only and returns it from then on.
	 */
	public static c_fld get() {
		if(null == instance) { instance = new c_fld(); }
		
		return instance;
	}
	
	// Constructor
	private c_fld() {
		super(
			"c_fld",
			"c_fld",
			false, 
			false, 
			false, 
			true,
			true, 
			false,
			64);
		
		// Arguments  
		addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", Type.CARD(8)));

		// Shortcuts
		addShortcut("#root", instruction16_c_fld.get());
	}
	
	/**
	 * Its first boolean is true, and that is the only boolean that differs from the outer c_fld.
	 */
	private static final class instruction16_c_fld extends MetaOperation {
			
		// Singleton
		private static instruction16_c_fld instance = null;		
			
		public static instruction16_c_fld get() {
			if(null == instance) { instance = new instruction16_c_fld(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_fld() {
			super(
				"c_fld", 
				"instruction16",
				true, 
				false, 
				false, 
				true,
				true, 
				false,
				64);
			
			// Arguments  
			addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
			addArgument(new MetaArgument("offset", Type.CARD(8)));
		}
	}
}
