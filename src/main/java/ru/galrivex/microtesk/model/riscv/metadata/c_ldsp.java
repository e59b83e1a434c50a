/*
 * Defines metadata for one operation with a register output rd and an offset argument, as an outer
 * singleton plus a nested instruction-level singleton stored under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_ldsp extends MetaOperation {
  private static c_ldsp instance = null;

  public static c_ldsp get() {
    if (null == instance)
      instance = new c_ldsp();
    return instance;
  }

  private c_ldsp() {
    // Only the fifth boolean is true and the final value is 64, whereas the amo* records set the
    // fourth through sixth booleans.
    super("c_ldsp", "c_ldsp", false, false, false, false, true, false, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    // offset is typed by Type.CARD(9) and given no ArgumentMode.
    addArgument(new MetaArgument("offset", Type.CARD(9)));
    addShortcut("#root", instruction_c_ldsp.get());
  }

  private static final class instruction_c_ldsp extends MetaOperation {
    private static instruction_c_ldsp instance = null;

    public static instruction_c_ldsp get() {
      if (null == instance)
        instance = new instruction_c_ldsp();
      return instance;
    }

    private instruction_c_ldsp() {
      super("c_ldsp", "instruction", true, false, false, false, true, false, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("offset", Type.CARD(9)));
    }

  }
}
