/*
 * Registers metadata for c_addw. A lazily built single instance declares rd as an output and rs2
 * as an input, both of type X.get(). All six booleans are false and the final value is 0. The
 * "#root" shortcut maps to a nested instruction16 form.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_addw extends MetaOperation {
	
	// Singleton
	private static c_addw instance = null;
		
	/**
	 * The first call constructs the object, and each later call returns that same one.
	 */
	public static c_addw get() {
		if(null == instance) { instance = new c_addw(); }
		
		return instance;
	}
	
	// Constructor
	private c_addw() {
		super(
			"c_addw",
			"c_addw",
			false, 
			false, 
			false, 
			false,
			false, 
			false,
			0);
		
		// Arguments  
		addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));

		// Shortcuts
		addShortcut("#root", instruction16_c_addw.get());
	}
	
	/**
	 * Repeats both arguments unchanged. Only the second name string and the first boolean, now
	 * true, set it apart from c_addw.
	 */
	private static final class instruction16_c_addw extends MetaOperation {
			
		// Singleton
		private static instruction16_c_addw instance = null;		
			
		public static instruction16_c_addw get() {
			if(null == instance) { instance = new instruction16_c_addw(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_addw() {
			super(
				"c_addw", 
				"instruction16",
				true, 
				false, 
				false, 
				false,
				false, 
				false,
				0);
			
			// Arguments  
			addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
			addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
		}
	}
}
