/*
 * Holds metadata for an operation named "fmax_s" whose output rd and inputs rs1 and rs2 are all
 * typed by F.get(). The instance is created once by get() and reused. The constructor adds a
 * "#root" shortcut to a private nested operation that repeats the argument list exactly.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fmax_s extends MetaOperation {
  private static fmax_s instance = null;

  public static fmax_s get() {
    if (null == instance)
      instance = new fmax_s();
    return instance;
  }

  private fmax_s() {
    super("fmax_s", "fmax_s", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_fmax_s.get());
  }

  private static final class instruction_fmax_s extends MetaOperation {
    private static instruction_fmax_s instance = null;

    /**
     * Creates the nested instance on the first call, which the outer constructor makes, and
     * returns that same object on every later call.
     */
    public static instruction_fmax_s get() {
      if (null == instance)
        instance = new instruction_fmax_s();
      return instance;
    }

    private instruction_fmax_s() {
      // Matches the outer super call apart from the "instruction" name and the true first flag;
      // every other flag is false and the trailing value is 0.
      super("fmax_s", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    }
  }
}
