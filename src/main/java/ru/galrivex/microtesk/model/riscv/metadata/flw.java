/*
 * Records metadata for an operation named "flw" with output rd typed by F.get() and input rs1
 * typed by X.get(). Its imm argument is typed by Type.CARD(12) and is given no mode. get() builds
 * one instance on first use, and its "#root" shortcut points to a nested operation that repeats
 * the three arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class flw extends MetaOperation {
  private static flw instance = null;

  public static flw get() {
    if (null == instance)
      instance = new flw();
    return instance;
  }

  private flw() {
    super("flw", "flw", false, false, false, true, true, false, 64);

    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", Type.CARD(12)));

    addShortcut("#root", instruction_flw.get());
  }

  private static final class instruction_flw extends MetaOperation {
    private static instruction_flw instance = null;

    public static instruction_flw get() {
      if (null == instance)
        instance = new instruction_flw();
      return instance;
    }

    private instruction_flw() {
      // Keeps the same flags and trailing 64 as the outer call, apart from the "instruction" name
      // and a true first flag.
      super("flw", "instruction", true, false, false, true, true, false, 64);
      addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
