/*
 * Metadata for lui: an outer operation with output rd and a CARD(20) immediate imm, plus a nested
 * "instruction" operation with the same arguments that the outer one registers under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lui extends MetaOperation {
  private lui() {
    // Every boolean is false and the last value is 0; only the nested class sets its first
    // boolean.
    super("lui", "lui", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    // imm is 20 wide here, compared with 12 in the register-plus-immediate loads, and is given no
    // ArgumentMode.
    addArgument(new MetaArgument("imm", Type.CARD(20)));
    addShortcut("#root", instruction_lui.get());
  }

  private static lui instance = null;

  /**
   * The first call builds lui and, via the shortcut, instruction_lui; later calls return the
   * cached lui.
   */
  public static lui get() {
    if (null == instance)
      instance = new lui();
    return instance;
  }

  private static final class instruction_lui extends MetaOperation {
    private instruction_lui() {
      super("lui", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("imm", Type.CARD(20)));
    }

    private static instruction_lui instance = null;

    public static instruction_lui get() {
      if (null == instance)
        instance = new instruction_lui();
      return instance;
    }
  }
}
