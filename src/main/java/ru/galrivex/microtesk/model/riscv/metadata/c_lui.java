/*
 * Builds metadata for one operation taking rd as register output and an immediate imm, as two
 * lazily created singletons, the outer one linking the nested instruction-level one under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_lui extends MetaOperation {
  private static c_lui instance = null;

  public static c_lui get() {
    if (null == instance)
      instance = new c_lui();
    return instance;
  }

  private c_lui() {
    super("c_lui", "c_lui", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    // Type.CARD(20), the same immediate type that auipc declares, with no ArgumentMode.
    addArgument(new MetaArgument("imm", Type.CARD(20)));
    addShortcut("#root", instruction_c_lui.get());
  }

  private static final class instruction_c_lui extends MetaOperation {
    private static instruction_c_lui instance = null;

    public static instruction_c_lui get() {
      if (null == instance)
        instance = new instruction_c_lui();
      return instance;
    }

    private instruction_c_lui() {
      // All flags but the first are false and the final value is 0, so only that boolean and the
      // category separate this call from the outer one.
      super("c_lui", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("imm", Type.CARD(20)));
    }

  }
}
