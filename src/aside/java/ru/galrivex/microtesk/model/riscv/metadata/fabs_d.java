/*
 * Describes the fabs_d operation as metadata. It declares rd as an ArgumentMode.OUT argument and
 * rs as an ArgumentMode.IN argument, both of FR.get() type. The public outer singleton registers a
 * private nested singleton with the same two arguments under "#root". Unlike the branch
 * operations, every boolean flag is false apart from the nested third flag.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fabs_d extends MetaOperation {
  private static fabs_d instance = null;

  public static fabs_d get() {
    if (null == instance)
      instance = new fabs_d();

    return instance;
  }

  private fabs_d() {
    // The final integer argument is 0, as it is in the nested constructor.
    super("fabs_d", "fabs_d", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", FR.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_fabs_d.get());
  }

  private static final class instruction_fabs_d extends MetaOperation {
    private static instruction_fabs_d instance = null;

    public static instruction_fabs_d get() {
      if (null == instance)
        instance = new instruction_fabs_d();

      return instance;
    }

    private instruction_fabs_d() {
      super("fabs_d", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", FR.get(), ArgumentMode.IN));
    }
  }
}
