/*
 * Describes the argument layout of the sltu operation as metadata. It is a lazily built outer
 * singleton with one output argument and two input arguments. It also has a nested singleton with
 * the same layout, which the outer one registers under the "#root" key. Building the outer
 * instance forces the nested one to be built first.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sltu extends MetaOperation {
  private static sltu instance = null;

  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static sltu get() {
    if (null == instance)
      instance = new sltu();
    return instance;
  }

  private sltu() {
    super("sltu", "sltu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_sltu.get());
  }

  private final static class instruction_sltu extends MetaOperation {
    private static instruction_sltu instance = null;

    public static instruction_sltu get() {
      if (null == instance)
        instance = new instruction_sltu();
      return instance;
    }

    private instruction_sltu() {
      super("sltu", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }
  }
}
