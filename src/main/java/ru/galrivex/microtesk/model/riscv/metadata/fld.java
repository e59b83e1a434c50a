/*
 * Records metadata for an operation named "fld" whose output rd is typed by F.get() and whose
 * input rs1 is typed by X.get(). Its imm argument is typed by Type.CARD(12) and is given no mode.
 * One instance is created on the first get() call and reused, and its "#root" shortcut points to a
 * nested operation that repeats these arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fld extends MetaOperation {
  private static fld instance = null;

  public static fld get() {
    if (null == instance)
      instance = new fld();
    return instance;
  }

  private fld() {
    super("fld", "fld", false, false, false, true, true, false, 64);

    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", Type.CARD(12)));

    addShortcut("#root", instruction_fld.get());
  }

  private static final class instruction_fld extends MetaOperation {
    private static instruction_fld instance = null;

    public static instruction_fld get() {
      if (null == instance)
        instance = new instruction_fld();
      return instance;
    }

    private instruction_fld() {
      // Passes the same flags and the same trailing 64 as the outer constructor, except for the
      // "instruction" name and a true first flag.
      super("fld", "instruction", true, false, false, true, true, false, 64);
      addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
