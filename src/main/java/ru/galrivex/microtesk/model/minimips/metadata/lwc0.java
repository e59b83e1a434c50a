/*
 * Holds the metadata for lwc0 as an outer operation and a nested one under "#root", both declaring
 * three arguments in order: an RCOP0 output cs, a TypeDefs.SHORT offset and a register input
 * address.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class lwc0 extends MetaOperation {
  private static lwc0 instance = null;

  public static lwc0 get() {
    if(null == instance) instance = new lwc0();
    return instance;
  }

  private lwc0() {
    // Only the fifth flag is true, and the final number is 32 rather than the 0 used by the
    // branch, jump and cop0 operations; the nested constructor passes the same values.
    super("lwc0", "lwc0", false, false, false, false, true, false, 32);
		addArgument(new MetaArgument("cs", RCOP0.get(), ArgumentMode.OUT));
		addArgument(new MetaArgument("offset", TypeDefs.SHORT));
		addArgument(new MetaArgument("address", REG.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_lwc0.get());
  }

  private final static class instruction_lwc0 extends MetaOperation {
    private static instruction_lwc0 instance = null;

    public static instruction_lwc0 get() {
      if(null == instance) instance = new instruction_lwc0();
      return instance;
    }

    private instruction_lwc0() {
      super("lwc0", "instruction", true, false, false, false, true, false, 32);
		  addArgument(new MetaArgument("cs", RCOP0.get(), ArgumentMode.OUT));
		  addArgument(new MetaArgument("offset", TypeDefs.SHORT));
		  addArgument(new MetaArgument("address", REG.get(), ArgumentMode.IN));
    }
  }
}
