/*
 * Describes operation "mfc0_2" with an outer metadata object and a nested instruction_mfc0_2
 * attached under "#root". Both declare rt from R.get() as OUT, then rd as Type.CARD(5) and sel as
 * Type.CARD(3), each with no mode.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mfc0_2 extends MetaOperation {
  private static mfc0_2 instance = null;

  public static mfc0_2 get() {
    if (null == mfc0_2.instance) mfc0_2.instance = new mfc0_2();
    return mfc0_2.instance;
  }

  private mfc0_2() {
    super("mfc0_2", "mfc0_2", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    // Here rd is a Type.CARD(5) value, not an R.get() argument as in mfc2.
    addArgument(new MetaArgument("rd", Type.CARD(5)));
    addArgument(new MetaArgument("sel", Type.CARD(3)));


    addShortcut("#root", instruction_mfc0_2.get());
  }

  private final static class instruction_mfc0_2 extends MetaOperation {
    private static instruction_mfc0_2 instance = null;

    public static instruction_mfc0_2 get() {
      if (null == instruction_mfc0_2.instance) instruction_mfc0_2.instance = new instruction_mfc0_2();
      return instruction_mfc0_2.instance;
    }

    private instruction_mfc0_2() {
      // Only the first three flags become true; the remaining flags stay false and the int stays
      // 0.
      super("mfc0_2", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rd", Type.CARD(5)));
      addArgument(new MetaArgument("sel", Type.CARD(3)));
    }
  }
}
