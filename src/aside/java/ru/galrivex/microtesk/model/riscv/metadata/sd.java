/*
 * Describes the sd operation as MetaOperation metadata, with two X-typed inputs, rs2 and rs1, and
 * a 12-bit imm that is given no ArgumentMode. The outer singleton, built lazily by get(), creates
 * the private nested instruction_sd and registers it under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sd extends MetaOperation {
  private static sd instance = null;

  public static sd get() {
    if (null == instance)
      instance = new sd();
    return instance;
  }

  private sd() {
    // Uses the same flags as sb, sh and sw; only the final value changes, which is 64 here.
    super("sd", "sd", false, false, false, false, false, true, 64);
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_sd.get());
  }

  private final static class instruction_sd extends MetaOperation {
    private static instruction_sd instance = null;

    public static instruction_sd get() {
      if (null == instance)
        instance = new instruction_sd();
      return instance;
    }

    private instruction_sd() {
      // Repeats rs2, rs1 and imm in the outer order, with "instruction" as the second name and
      // true as the first flag.
      super("sd", "instruction", true, false, false, false, false, true, 64);
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
