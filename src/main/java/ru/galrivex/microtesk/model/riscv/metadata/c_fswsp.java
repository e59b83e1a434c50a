/*
 * Records c_fswsp metadata with an input rs2 of type F.get(), an offset built by Type.CARD(6), and
 * no X.get() register. The fourth and sixth booleans are set and the final value is 64, both here
 * and in the nested instruction16 operation that "#root" points to.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_fswsp extends MetaOperation {
	
	// Singleton
	private static c_fswsp instance = null;
		
	/**
	 * The constructor runs once, on the first call, and the cached object is returned after that.
	 */
	public static c_fswsp get() {
		if(null == instance) { instance = new c_fswsp(); }
		
		return instance;
	}
	
	// Constructor
	private c_fswsp() {
		super(
			"c_fswsp",
			"c_fswsp",
			false, 
			false, 
			false, 
			true,
			false, 
			true,
			64);
		
		// Arguments  
		addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", Type.CARD(6)));

		// Shortcuts
		addShortcut("#root", instruction16_c_fswsp.get());
	}
	
	/**
	 * Has the same two arguments; only the first boolean, now true, and the second name change.
	 */
	private static final class instruction16_c_fswsp extends MetaOperation {
			
		// Singleton
		private static instruction16_c_fswsp instance = null;		
			
		public static instruction16_c_fswsp get() {
			if(null == instance) { instance = new instruction16_c_fswsp(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_fswsp() {
			super(
				"c_fswsp", 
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
			addArgument(new MetaArgument("offset", Type.CARD(6)));
		}
	}
}
