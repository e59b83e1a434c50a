/*
 * Describes the sc_d operation, with rd as an output and rs2 and rs1 as inputs, all typed by X and
 * with no immediate. Building it through get() also builds the private nested instruction_sc_d
 * singleton, which is attached under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sc_d extends MetaOperation {
  private static sc_d instance = null;

  public static sc_d get() {
    if (null == instance)
      instance = new sc_d();
    return instance;
  }

  private sc_d() {
    // The fourth flag is true here, as in sc_w and store_data, but false in sb, sh, sw and sd.
    super("sc_d", "sc_d", false, false, false, true, false, true, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_sc_d.get());
  }

  private final static class instruction_sc_d extends MetaOperation {
    private static instruction_sc_d instance = null;

    public static instruction_sc_d get() {
      if (null == instance)
        instance = new instruction_sc_d();
      return instance;
    }

    private instruction_sc_d() {
      // Mirrors the outer constructor, with "instruction" as the second name and true as the first
      // flag, and it repeats rd, rs2 and rs1 in the same order and with the same modes.
      super("sc_d", "instruction", true, false, false, true, false, true, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }
  }
}
