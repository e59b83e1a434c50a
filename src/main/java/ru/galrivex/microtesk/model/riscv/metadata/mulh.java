/*
 * Holds the mulh operation metadata as a lazily built singleton with one output, rd, and two
 * inputs, rs1 and rs2, all typed by X.get(). Its constructor builds a nested instruction record
 * with the same arguments and links it under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mulh extends MetaOperation {
  private static mulh instance = null;

  public static mulh get() {
    if (null == instance)
      instance = new mulh();
    return instance;
  }

  private mulh() {
    super("mulh", "mulh", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    // Linking happens after the three arguments are added, and building the nested singleton here
    // ties its creation to mulh's.
    addShortcut("#root", instruction_mulh.get());
  }

  private static final class instruction_mulh extends MetaOperation {
    private static instruction_mulh instance = null;

    public static instruction_mulh get() {
      if (null == instance)
        instance = new instruction_mulh();
      return instance;
    }

    private instruction_mulh() {
      super("mulh", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }

  }
}
