/*
 * Describes operation "mfc0_3" with an outer metadata object and a nested instruction_mfc0_3 under
 * "#root". Both declare rt from R.get() as OUT and rd as Type.CARD(5), the same as mfc0_2 without
 * the sel argument.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mfc0_3 extends MetaOperation {
  private static mfc0_3 instance = null;

  public static mfc0_3 get() {
    if (null == mfc0_3.instance) mfc0_3.instance = new mfc0_3();
    return mfc0_3.instance;
  }

  private mfc0_3() {
    // All flags are false and the int is 0, matching mfc0_2.
    super("mfc0_3", "mfc0_3", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rd", Type.CARD(5)));


    addShortcut("#root", instruction_mfc0_3.get());
  }

  private final static class instruction_mfc0_3 extends MetaOperation {
    private static instruction_mfc0_3 instance = null;

    public static instruction_mfc0_3 get() {
      // Called from the outer constructor, so this object already exists once mfc0_3.get()
      // returns, and both share one stored instance.
      if (null == instruction_mfc0_3.instance) instruction_mfc0_3.instance = new instruction_mfc0_3();
      return instruction_mfc0_3.instance;
    }

    private instruction_mfc0_3() {
      super("mfc0_3", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rd", Type.CARD(5)));
    }
  }
}
