/*
 * Declares one operation's metadata in two layers that share name and argument list: the outer
 * record, created by get(), and a nested instruction-level record that the outer constructor
 * fetches and stores under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class amoswap_w extends MetaOperation {
  private static amoswap_w instance = null;

  public static amoswap_w get() {
    if (null == instance)
      instance = new amoswap_w();
    return instance;
  }

  private amoswap_w() {
    super("amoswap_w", "amoswap_w", false, false, false, true, true, true, 64);
    // Argument order is rd, rs2, rs1, which differs from the rd, rs1, rs2 order used by and in
    // this package; the nested class follows the same rd, rs2, rs1 order.
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_amoswap_w.get());
  }

  private static final class instruction_amoswap_w extends MetaOperation {
    private static instruction_amoswap_w instance = null;

    public static instruction_amoswap_w get() {
      if (null == instance)
        instance = new instruction_amoswap_w();
      return instance;
    }

    private instruction_amoswap_w() {
      super("amoswap_w", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

  }
}
