/*
 * Builds the rem operation metadata once, declaring rd as output and rs1 and rs2 as inputs, all
 * typed by X.get(). A nested record with the same three arguments is attached under "#root"; it
 * differs from the outer one only in its second name and first flag.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class rem extends MetaOperation {
  private static rem instance = null;

  public static rem get() {
    if (null == instance)
      instance = new rem();
    return instance;
  }

  private rem() {
    super("rem", "rem", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    // Creating the nested singleton here ties its construction to rem's, so both exist after the
    // first rem.get().
    addShortcut("#root", instruction_rem.get());
  }

  private static final class instruction_rem extends MetaOperation {
    private static instruction_rem instance = null;

    public static instruction_rem get() {
      if (null == instance)
        instance = new instruction_rem();
      return instance;
    }

    private instruction_rem() {
      super("rem", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }

  }
}
