/*
 * Registers metadata for one operation that takes only rs1 as a register input, with an outer
 * singleton linking to a nested instruction-level singleton through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_jr extends MetaOperation {
  private static c_jr instance = null;

  public static c_jr get() {
    if (null == instance)
      instance = new c_jr();
    return instance;
  }

  private c_jr() {
    // Same constructor values and argument list as c_jalr apart from the name.
    super("c_jr", "c_jr", false, true, false, false, false, false, 0);
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_c_jr.get());
  }

  private static final class instruction_c_jr extends MetaOperation {
    private static instruction_c_jr instance = null;

    public static instruction_c_jr get() {
      if (null == instance)
        instance = new instruction_c_jr();
      return instance;
    }

    private instruction_c_jr() {
      // Only the first boolean and the category string differ from the outer call.
      super("c_jr", "instruction", true, true, false, false, false, false, 0);
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
