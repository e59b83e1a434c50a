/*
 * Describes c_andi as metadata. rd is an output register of type X.get(), and imm is an argument
 * built by Type.INT(6). A nested instruction16 operation declares the identical pair and is
 * reached through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_andi extends MetaOperation {
	
	// Singleton
	private static c_andi instance = null;
		
	public static c_andi get() {
		if(null == instance) { instance = new c_andi(); }
		
		return instance;
	}
	
	// Constructor
	private c_andi() {
		super(
			"c_andi",
			"c_andi",
			false, 
			false, 
			false, 
			false,
			false, 
			false,
			0);
		
		// Arguments  
		addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
		// Unlike rd, this argument passes no ArgumentMode, so it uses whatever MetaArgument
		// assigns when given only a name and a type.
		addArgument(new MetaArgument("imm", Type.INT(6)));

		// Shortcuts
		addShortcut("#root", instruction16_c_andi.get());
	}
	
	/**
	 * The outer constructor fetches this nested form once. Its first boolean is true where the
	 * outer one is false.
	 */
	private static final class instruction16_c_andi extends MetaOperation {
			
		// Singleton
		private static instruction16_c_andi instance = null;		
			
		public static instruction16_c_andi get() {
			if(null == instance) { instance = new instruction16_c_andi(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_andi() {
			super(
				"c_andi", 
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
			addArgument(new MetaArgument("imm", Type.INT(6)));
		}
	}
}
