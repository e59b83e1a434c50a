/*
 * Builds the mulhsu operation metadata once, with rd as output and rs1 and rs2 as inputs, each
 * typed by X.get(). A private nested record with the same three arguments, named "instruction" and
 * with its first flag true, hangs off the outer one under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mulhsu extends MetaOperation {
  private static mulhsu instance = null;

  /**
   * Returns the shared instance; the first call builds it and, through the constructor, the nested
   * record too.
   */
  public static mulhsu get() {
    if (null == instance)
      instance = new mulhsu();
    return instance;
  }

  private mulhsu() {
    super("mulhsu", "mulhsu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_mulhsu.get());
  }

  private static final class instruction_mulhsu extends MetaOperation {
    private static instruction_mulhsu instance = null;

    public static instruction_mulhsu get() {
      if (null == instance)
        instance = new instruction_mulhsu();
      return instance;
    }

    private instruction_mulhsu() {
      super("mulhsu", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }

  }
}
