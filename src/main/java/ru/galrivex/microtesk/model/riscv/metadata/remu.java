/*
 * Describes remu as a lazily built MetaOperation that writes rd and reads rs1 and rs2, each typed
 * by X.get(). The outer record links a nested instruction record with the same arguments under
 * "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class remu extends MetaOperation {
  private static remu instance = null;

  /**
   * The first call builds the instance together with its nested record; every later call returns
   * that same object.
   */
  public static remu get() {
    if (null == instance)
      instance = new remu();
    return instance;
  }

  private remu() {
    super("remu", "remu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_remu.get());
  }

  private static final class instruction_remu extends MetaOperation {
    private static instruction_remu instance = null;

    public static instruction_remu get() {
      if (null == instance)
        instance = new instruction_remu();
      return instance;
    }

    private instruction_remu() {
      // Beyond the second name and the true first flag, this call passes the same values as the
      // outer one.
      super("remu", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }

  }
}
