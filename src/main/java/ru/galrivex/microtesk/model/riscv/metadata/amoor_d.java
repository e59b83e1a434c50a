/*
 * Registers one operation's metadata: the outer record lists rd as output and rs2 and rs1 as
 * inputs and maps "#root" to a nested instruction-level record with the same list. Both records
 * are created on demand and then reused.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amoor_d extends MetaOperation {
  private static amoor_d instance = null;

  public static amoor_d get() {
    if (null == instance)
      instance = new amoor_d();
    return instance;
  }

  private amoor_d() {
    // The six booleans here are false, false, false, true, true, true, as in the nested call, and
    // 128 is passed through as the final value.
    super("amoor_d", "amoor_d", false, false, false, true, true, true, 128);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_amoor_d.get());
  }

  private static final class instruction_amoor_d extends MetaOperation {
    private static instruction_amoor_d instance = null;

    public static instruction_amoor_d get() {
      if (null == instance)
        instance = new instruction_amoor_d();
      return instance;
    }

    private instruction_amoor_d() {
      super("amoor_d", "instruction", true, false, false, true, true, true, 128);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
