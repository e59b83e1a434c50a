/*
 * Describes operation "ldc1" with an outer metadata object and a nested instruction_ldc1 reached
 * through the "#root" shortcut. Both declare, in this order, ft from FR.get() as OUT, offset of
 * TypeDefs.SHORT and base from R.get() as IN.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class ldc1 extends MetaOperation {
  private static ldc1 instance = null;

  public static ldc1 get() {
    if (null == ldc1.instance) ldc1.instance = new ldc1();
    return ldc1.instance;
  }

  private ldc1() {
    super("ldc1", "ldc1", false, false, false, true, true, false, 64);

    // The destination comes from FR.get() rather than from R.get() as in ld, while base still uses
    // R.get().
    addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));


    addShortcut("#root", instruction_ldc1.get());
  }

  private final static class instruction_ldc1 extends MetaOperation {
    private static instruction_ldc1 instance = null;

    public static instruction_ldc1 get() {
      if (null == instruction_ldc1.instance) instruction_ldc1.instance = new instruction_ldc1();
      return instruction_ldc1.instance;
    }

    private instruction_ldc1() {
      // It keeps the outer call's trailing flags and 64; only the second name and the first three
      // flags change.
      super("ldc1", "instruction", true, true, true, true, true, false, 64);

      addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
      addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
    }
  }
}
