/*
 * Describes operation "ldc2" through an outer metadata object and a nested instruction_ldc2
 * registered as its "#root" shortcut. Both declare rt and base from R.get() with mode NA, and an
 * offset of Type.CARD(11).
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ldc2 extends MetaOperation {
  private static ldc2 instance = null;

  public static ldc2 get() {
    if (null == ldc2.instance) ldc2.instance = new ldc2();
    return ldc2.instance;
  }

  private ldc2() {
    // Every flag is false and the int is 0, unlike the 64 that ldc1 passes.
    super("ldc2", "ldc2", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("offset", Type.CARD(11)));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.NA));


    addShortcut("#root", instruction_ldc2.get());
  }

  private final static class instruction_ldc2 extends MetaOperation {
    private static instruction_ldc2 instance = null;

    public static instruction_ldc2 get() {
      if (null == instruction_ldc2.instance) instruction_ldc2.instance = new instruction_ldc2();
      return instruction_ldc2.instance;
    }

    private instruction_ldc2() {
      // Only the first three flags turn true here; the others stay false and the int stays 0.
      super("ldc2", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("offset", Type.CARD(11)));
      addArgument(new MetaArgument("base", R.get(), ArgumentMode.NA));
    }
  }
}
