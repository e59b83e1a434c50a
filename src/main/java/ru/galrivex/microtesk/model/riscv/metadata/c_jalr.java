/*
 * Provides metadata for one operation with a single register input rs1, split into an outer
 * singleton and a nested instruction-level singleton that the outer constructor registers as
 * "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_jalr extends MetaOperation {
  private static c_jalr instance = null;

  public static c_jalr get() {
    if (null == instance)
      instance = new c_jalr();
    return instance;
  }

  private c_jalr() {
    super("c_jalr", "c_jalr", false, true, false, false, false, false, 0);
    // rs1 is the only argument and has mode IN; no output register is declared at either level.
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_c_jalr.get());
  }

  private static final class instruction_c_jalr extends MetaOperation {
    private static instruction_c_jalr instance = null;

    public static instruction_c_jalr get() {
      if (null == instance)
        instance = new instruction_c_jalr();
      return instance;
    }

    private instruction_c_jalr() {
      // Keeps the second boolean true, matching the outer record.
      super("c_jalr", "instruction", true, true, false, false, false, false, 0);
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
