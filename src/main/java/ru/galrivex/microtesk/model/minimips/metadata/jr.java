/*
 * Holds the metadata for jr: an outer operation and a nested one under "#root", each taking one
 * input named addr.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jr extends MetaOperation {
  private static jr instance = null;

  public static jr get() {
    if(null == instance) instance = new jr();
    return instance;
  }

  private jr() {
    super("jr", "jr", false, true, false, false, false, false, 0);
		// Unlike in j and jal, addr here takes its type from REG.get(), so it is a register
		// operand rather than a JUMP_ADDR value.
		addArgument(new MetaArgument("addr", REG.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_jr.get());
  }

  private final static class instruction_jr extends MetaOperation {
    private static instruction_jr instance = null;

    public static instruction_jr get() {
      if(null == instance) instance = new instruction_jr();
      return instance;
    }

    private instruction_jr() {
      super("jr", "instruction", true, true, false, false, false, false, 0);
		  addArgument(new MetaArgument("addr", REG.get(), ArgumentMode.IN));
    }
  }
}
