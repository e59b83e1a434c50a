/*
 * Holds the metadata for swc0: an outer operation and a nested one under "#root", each declaring
 * an RCOP0 input cs, a TypeDefs.SHORT offset and a register input address, in that order.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class swc0 extends MetaOperation {
  private static swc0 instance = null;

  public static swc0 get() {
    if(null == instance) instance = new swc0();
    return instance;
  }

  private swc0() {
    // The flags and the 32 match sw; the arguments differ from sw only in cs being an RCOP0 input,
    // while lwc0 declares cs as an output instead.
    super("swc0", "swc0", false, false, false, false, false, true, 32);
		addArgument(new MetaArgument("cs", RCOP0.get(), ArgumentMode.IN));
		addArgument(new MetaArgument("offset", TypeDefs.SHORT));
		addArgument(new MetaArgument("address", REG.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_swc0.get());
  }

  private final static class instruction_swc0 extends MetaOperation {
    private static instruction_swc0 instance = null;

    public static instruction_swc0 get() {
      if(null == instance) instance = new instruction_swc0();
      return instance;
    }

    private instruction_swc0() {
      super("swc0", "instruction", true, false, false, false, false, true, 32);
		  addArgument(new MetaArgument("cs", RCOP0.get(), ArgumentMode.IN));
		  addArgument(new MetaArgument("offset", TypeDefs.SHORT));
		  addArgument(new MetaArgument("address", REG.get(), ArgumentMode.IN));
    }
  }
}
