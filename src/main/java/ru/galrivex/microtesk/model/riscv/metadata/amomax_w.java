/*
 * Describes one operation for the model: the outer singleton registers rd as output and rs2 and
 * rs1 as inputs, then points its "#root" shortcut at a nested singleton that repeats those three
 * arguments under the category "instruction".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amomax_w extends MetaOperation {
  private static amomax_w instance = null;

  public static amomax_w get() {
    if (null == instance)
      instance = new amomax_w();
    return instance;
  }

  private amomax_w() {
    super("amomax_w", "amomax_w", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_amomax_w.get());
  }

  private static final class instruction_amomax_w extends MetaOperation {
    private static instruction_amomax_w instance = null;

    public static instruction_amomax_w get() {
      if (null == instance)
        instance = new instruction_amomax_w();
      return instance;
    }

    private instruction_amomax_w() {
      // Matches the outer super call except for the category string and a first boolean of true,
      // so a change to the other values in one call should be mirrored in the other.
      super("amomax_w", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
