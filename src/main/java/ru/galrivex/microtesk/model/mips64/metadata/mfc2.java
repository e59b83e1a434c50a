/*
 * Describes operation "mfc2" with an outer metadata object and a nested instruction_mfc2
 * registered under "#root". Both declare rt and rd from R.get() with mode NA, and sel as
 * Type.CARD(3).
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mfc2 extends MetaOperation {
  private static mfc2 instance = null;

  public static mfc2 get() {
    if (null == mfc2.instance) mfc2.instance = new mfc2();
    return mfc2.instance;
  }

  private mfc2() {
    super("mfc2", "mfc2", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
    // Unlike mfc0_2, rd here is an R.get() argument with mode NA rather than a Type.CARD(5) value,
    // and rt is NA rather than OUT.
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("sel", Type.CARD(3)));


    addShortcut("#root", instruction_mfc2.get());
  }

  private final static class instruction_mfc2 extends MetaOperation {
    private static instruction_mfc2 instance = null;

    public static instruction_mfc2 get() {
      if (null == instruction_mfc2.instance) instruction_mfc2.instance = new instruction_mfc2();
      return instruction_mfc2.instance;
    }

    private instruction_mfc2() {
      // Only the first three flags are true, and the int is 0 as in the outer call.
      super("mfc2", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("sel", Type.CARD(3)));
    }
  }
}
