/*
 * Describes the c_addi4spn operation as metadata. A lazily created single instance declares two
 * arguments: rd, an output of type X.get(), and nzuimm, built by Type.CARD(10). It links the
 * "#root" shortcut to a nested instruction16 operation that repeats the same arguments in the same
 * order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("all")
public final class c_addi4spn extends MetaOperation {
	
	// Singleton
	private static c_addi4spn instance = null;
		
	/**
	 * Creates the instance on the first call and returns that same object on every later call, so
	 * callers and the shortcut share one instance.
	 */
	public static c_addi4spn get() {
		if(null == instance) { instance = new c_addi4spn(); }
		
		return instance;
	}
	
	// Constructor
	private c_addi4spn() {
		super(
			"c_addi4spn",
			"c_addi4spn",
			false, 
			false, 
			false, 
			false,
			false, 
			false,
			0);
		
		// Arguments  
		addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
		// No ArgumentMode is passed here, unlike rd, so nzuimm gets whatever MetaArgument assigns
		// when it receives only a name and a type.
		addArgument(new MetaArgument("nzuimm", Type.CARD(10)));

		// Shortcuts
		addShortcut("#root", instruction16_c_addi4spn.get());
	}
	
	/**
	 * Differs from the outer operation only in its second name string, "instruction16", and in
	 * passing true as the first boolean.
	 */
	private static final class instruction16_c_addi4spn extends MetaOperation {
			
		// Singleton
		private static instruction16_c_addi4spn instance = null;		
			
		public static instruction16_c_addi4spn get() {
			if(null == instance) { instance = new instruction16_c_addi4spn(); }
			return instance;
		}
		
		// Constructor
		private instruction16_c_addi4spn() {
			super(
				"c_addi4spn", 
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
			addArgument(new MetaArgument("nzuimm", Type.CARD(10)));
		}
	}
}
