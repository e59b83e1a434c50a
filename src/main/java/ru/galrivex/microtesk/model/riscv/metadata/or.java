/*
 * Builds the or operation metadata as a lazily created singleton that writes rd and reads rs1 and
 * rs2, all typed by X.get(). A private nested record carrying the same arguments is registered
 * under "#root" when the outer one is constructed.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class or extends MetaOperation {
  private static or instance = null;

  /**
   * Returns the one cached instance; the first call also triggers construction of instruction_or
   * through the constructor below.
   */
  public static or get() {
    if (null == instance)
      instance = new or();
    return instance;
  }

  private or() {
    super("or", "or", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_or.get());
  }

  private static final class instruction_or extends MetaOperation {
    private static instruction_or instance = null;

    public static instruction_or get() {
      if (null == instance)
        instance = new instruction_or();
      return instance;
    }

    private instruction_or() {
      super("or", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }

  }
}
