/*
 * Describes the fabs_s operation as metadata: an output rd and an input rs, both of FR.get() type.
 * These are declared by a public outer singleton and repeated by a private nested singleton stored
 * under "#root". The nested super call differs only in passing "instruction" and true as the third
 * flag.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fabs_s extends MetaOperation {
  private static fabs_s instance = null;

  public static fabs_s get() {
    if (null == instance)
      instance = new fabs_s();

    return instance;
  }

  private fabs_s() {
    super("fabs_s", "fabs_s", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", FR.get(), ArgumentMode.IN));
    // Because the constructor calls the nested get(), the nested singleton is created the first
    // time fabs_s.get() runs.
    addShortcut("#root", instruction_fabs_s.get());
  }

  private static final class instruction_fabs_s extends MetaOperation {
    private static instruction_fabs_s instance = null;

    public static instruction_fabs_s get() {
      if (null == instance)
        instance = new instruction_fabs_s();

      return instance;
    }

    private instruction_fabs_s() {
      super("fabs_s", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", FR.get(), ArgumentMode.IN));
    }
  }
}
