/*
 * Defines the operation named vsli, with output vd, input vs1 of type VR and an immediate imm of
 * Type.CARD(8). A nested operation with the same three arguments is registered as its "#root"
 * shortcut. Both are single instances created lazily.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vsli extends MetaOperation {
  private static vsli instance = null;

  /**
   * Builds the vsli instance on the first call and returns it unchanged on later calls.
   */
  public static vsli get() {
    if (null == instance)
      instance = new vsli();
    return instance;
  }

  private vsli() {
    super("vsli", "vsli", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
    // Unlike the register arguments, imm is given a data type and no argument mode.
    addArgument(new MetaArgument("imm", Type.CARD(8)));
    addShortcut("#root", instruction_vsli.get());
  }

  private static final class instruction_vsli extends MetaOperation {
    private static instruction_vsli instance = null;

    public static instruction_vsli get() {
      if (null == instance)
        instance = new instruction_vsli();
      return instance;
    }

    private instruction_vsli() {
      super("vsli", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(8)));
    }

  }
}
