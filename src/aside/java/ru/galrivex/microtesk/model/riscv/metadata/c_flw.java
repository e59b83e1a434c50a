/*
 * Describes c_flw with the same layout as c_fld: an output rd of type F.get(), an input rs1 of
 * type X.get(), and an offset. Here the offset is built by Type.CARD(5) instead of Type.CARD(8).
 * The final constructor value is also 64, and "#root" resolves to the nested instruction16 form.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_flw extends MetaOperation {
	
	// Singleton
	private static c_flw instance = null;
		
	/**
	 * Constructs the instance lazily once, then returns the stored instance.
	 */
	public static c_flw get() {
		if(null == instance) { instance = new c_flw(); }
		
		return instance;
	}
	
	// Constructor
	private c_flw() {
		super(
			"c_flw",
			"c_flw",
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
		addArgument(new MetaArgument("offset", Type.CARD(5)));

		// Shortcuts
		addShortcut("#root", instruction16_c_flw.get());
	}
	
	/**
	 * Has the same arguments and booleans as the outer type, apart from the first boolean, which
	 * is set to true.
	 */
	private static final class instruction16_c_flw extends MetaOperation {
			
		// Singleton
		private static instruction16_c_flw instance = null;		
			
		public static instruction16_c_flw get() {
			if(null == instance) { instance = new instruction16_c_flw(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_flw() {
			super(
				"c_flw", 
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
			addArgument(new MetaArgument("offset", Type.CARD(5)));
		}
	}
}
