/*
 * Holds the metadata of an operation named "feq_s", where rd is an output typed by X.get() and rs1
 * and rs2 are inputs typed by F.get(). The public get() creates one instance on first use and
 * reuses it. The constructor links a "#root" shortcut to a nested operation with an identical
 * argument list.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class feq_s extends MetaOperation {
  private static feq_s instance = null;

  public static feq_s get() {
    if (null == instance)
      instance = new feq_s();
    return instance;
  }

  private feq_s() {
    super("feq_s", "feq_s", false, false, false, true, false, false, 0);

    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_feq_s.get());
  }

  private static final class instruction_feq_s extends MetaOperation {
    private static instruction_feq_s instance = null;

    public static instruction_feq_s get() {
      if (null == instance)
        instance = new instruction_feq_s();
      return instance;
    }

    private instruction_feq_s() {
      // Differs from the outer constructor call only in the second name, "instruction", and in the
      // first flag, which is true here; the argument list repeats rd, rs1, rs2.
      super("feq_s", "instruction", true, false, false, true, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    }
  }
}
