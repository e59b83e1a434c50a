/*
 * Describes dmtc2 as a lazily built singleton. rt is read (IN) and rd is written (OUT), both of
 * type R.get(), and sel is a CARD(3) field with values 0 to 7 and no mode. The nested instruction
 * singleton, attached under "#root", repeats these three arguments under the group name
 * "instruction".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dmtc2: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dmtc2 extends MetaOperation {
  private static dmtc2 instance = null;

  public static dmtc2 get() {
    if (null == instance) {
      instance = new dmtc2();
    }
    return instance;
  }

  private dmtc2() {
    super("dmtc2", "dmtc2", false, false, false, false, false, false, 0);
    // Unlike dmfc2, which marks both rt and rd NA, here rt is IN and rd is OUT.
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("sel", Type.CARD(3)));
    // The nested singleton is created here on the first dmtc2.get().
    addShortcut("#root", instruction_dmtc2.get());
  }

  private static final class instruction_dmtc2 extends MetaOperation {
    private static instruction_dmtc2 instance = null;

    public static instruction_dmtc2 get() {
      if (null == instance) {
        instance = new instruction_dmtc2();
      }
      return instance;
    }

    private instruction_dmtc2() {
      super("dmtc2", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("sel", Type.CARD(3)));
    }
  }
}
