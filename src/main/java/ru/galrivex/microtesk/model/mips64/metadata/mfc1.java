/*
 * Describes operation "mfc1" with an outer metadata object and a nested instruction_mfc1 under
 * "#root". Both declare, in this order, rt from R.get() as OUT and fs from FR.get() as IN.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mfc1 extends MetaOperation {
  private static mfc1 instance = null;

  public static mfc1 get() {
    if (null == mfc1.instance) mfc1.instance = new mfc1();
    return mfc1.instance;
  }

  private mfc1() {
    super("mfc1", "mfc1", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    // fs is the only source and comes from FR.get(), while the OUT argument uses R.get().
    addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));


    addShortcut("#root", instruction_mfc1.get());
  }

  private final static class instruction_mfc1 extends MetaOperation {
    private static instruction_mfc1 instance = null;

    public static instruction_mfc1 get() {
      if (null == instruction_mfc1.instance) instruction_mfc1.instance = new instruction_mfc1();
      return instruction_mfc1.instance;
    }

    private instruction_mfc1() {
      // It has the same arguments as the outer object; only the second name and the first three
      // flags differ.
      super("mfc1", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
    }
  }
}
