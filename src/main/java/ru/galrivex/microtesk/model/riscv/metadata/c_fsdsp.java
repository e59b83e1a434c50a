/*
 * Defines c_fsdsp metadata with two arguments: an input rs2 of type F.get() and an offset from
 * Type.CARD(9). No register of type X.get() is declared. It shares the boolean pattern of c_fsd
 * (fourth and sixth true, final value 64) and links "#root" to a nested instruction16 copy.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_fsdsp extends MetaOperation {
	
	// Singleton
	private static c_fsdsp instance = null;
		
	/**
	 * Returns the single lazily created instance.
	 */
	public static c_fsdsp get() {
		if(null == instance) { instance = new c_fsdsp(); }
		
		return instance;
	}
	
	// Constructor
	private c_fsdsp() {
		super(
			"c_fsdsp",
			"c_fsdsp",
			false, 
			false, 
			false, 
			true,
			false, 
			true,
			64);
		
		// Arguments  
		addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", Type.CARD(9)));

		// Shortcuts
		addShortcut("#root", instruction16_c_fsdsp.get());
	}
	
	private static final class instruction16_c_fsdsp extends MetaOperation {
			
		// Singleton
		private static instruction16_c_fsdsp instance = null;		
			
		public static instruction16_c_fsdsp get() {
			if(null == instance) { instance = new instruction16_c_fsdsp(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_fsdsp() {
			// Sets the first boolean to true; everything else mirrors the outer constructor.
			super(
				"c_fsdsp", 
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
			addArgument(new MetaArgument("offset", Type.CARD(9)));
		}
	}
}
