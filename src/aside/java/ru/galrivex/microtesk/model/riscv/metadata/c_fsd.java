/*
 * Supplies metadata for c_fsd. rs2 (type F.get()) and rs1 (type X.get()) are inputs, offset is
 * built by Type.CARD(8), and no argument is an output. The fourth and sixth booleans are true and
 * the final value is 64. The nested instruction16 form reached through "#root" repeats all of
 * this.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_fsd extends MetaOperation {
	
	// Singleton
	private static c_fsd instance = null;
		
	/**
	 * The first call builds the object, and later calls return it unchanged.
	 */
	public static c_fsd get() {
		if(null == instance) { instance = new c_fsd(); }
		
		return instance;
	}
	
	// Constructor
	private c_fsd() {
		super(
			"c_fsd",
			"c_fsd",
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
		addArgument(new MetaArgument("offset", Type.CARD(8)));

		// Shortcuts
		addShortcut("#root", instruction16_c_fsd.get());
	}
	
	/**
	 * Only its first boolean, true here, and its second name string differ from the outer
	 * operation.
	 */
	private static final class instruction16_c_fsd extends MetaOperation {
			
		// Singleton
		private static instruction16_c_fsd instance = null;		
			
		public static instruction16_c_fsd get() {
			if(null == instance) { instance = new instruction16_c_fsd(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_fsd() {
			super(
				"c_fsd", 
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
			addArgument(new MetaArgument("offset", Type.CARD(8)));
		}
	}
}
