/*
 * Registers metadata for "hvc", laid out like hlt, with one imm16 argument of type TypeDefs.HWORD
 * and a nested "instruction" singleton reached through "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class hvc extends MetaOperation {
  private static hvc instance = null;

  public static hvc get() {
    if (null == instance)
      instance = new hvc();
    return instance;
  }

  private hvc() {
    // Differs from hlt in the fourth boolean, which is set true here and in the nested class.
    super("hvc", "hvc", false, false, false, true,
        false, false, 0);
    addArgument(new MetaArgument("imm16", TypeDefs.HWORD));
    addShortcut("#root", instruction_hvc.get());
  }

  private static final class instruction_hvc extends MetaOperation {
    private static instruction_hvc instance = null;

    public static instruction_hvc get() {
      if (null == instance)
        instance = new instruction_hvc();
      return instance;
    }

    private instruction_hvc() {
      // Only the nested class sets the first flag true; every other constructor value matches the
      // outer call.
      super("hvc", "instruction", true, false,
          false, true, false, false, 0);
      addArgument(new MetaArgument("imm16", TypeDefs.HWORD));
    }
  }
}
