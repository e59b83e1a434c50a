/*
 * Defines c_and metadata with two arguments, rd as an output and rs2 as an input, both typed by
 * X.get(). No third register argument is declared. Its "#root" shortcut points to a nested
 * instruction16 operation that holds the same argument list.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_and extends MetaOperation {
	
	// Singleton
	private static c_and instance = null;
		
	/**
	 * The instance is made on the first call and reused after that.
	 */
	public static c_and get() {
		if(null == instance) { instance = new c_and(); }
		
		return instance;
	}
	
	// Constructor
	private c_and() {
		super(
			"c_and",
			"c_and",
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
		addShortcut("#root", instruction16_c_and.get());
	}
	
	private static final class instruction16_c_and extends MetaOperation {
			
		// Singleton
		private static instruction16_c_and instance = null;		
			
		public static instruction16_c_and get() {
			if(null == instance) { instance = new instruction16_c_and(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_and() {
			// Uses the same booleans and final 0 as the outer constructor, except the first
			// boolean, which is true here. The second name is "instruction16".
			super(
				"c_and", 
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
