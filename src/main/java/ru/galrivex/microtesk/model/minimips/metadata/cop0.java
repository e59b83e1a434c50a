/*
 * Holds the metadata for cop0: an outer operation and a nested one under "#root", each with a
 * single argument cop_fun of type Type.CARD(21); the outer passes all six flags as false.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cop0 extends MetaOperation {
  private static cop0 instance = null;

  public static cop0 get() {
    if(null == instance) instance = new cop0();
    return instance;
  }

  private cop0() {
    super("cop0", "cop0", false, false, false, false, false, false, 0);
		// This argument is built without an ArgumentMode, unlike the register and offset arguments
		// in the branch and jump operations, so no mode is stated for cop_fun.
		addArgument(new MetaArgument("cop_fun", Type.CARD(21)));
    addShortcut("#root", instruction_cop0.get());
  }

  private final static class instruction_cop0 extends MetaOperation {
    private static instruction_cop0 instance = null;

    public static instruction_cop0 get() {
      if(null == instance) instance = new instruction_cop0();
      return instance;
    }

    private instruction_cop0() {
      super("cop0", "instruction", true, false, false, false, false, false, 0);
		  addArgument(new MetaArgument("cop_fun", Type.CARD(21)));
    }
  }
}
