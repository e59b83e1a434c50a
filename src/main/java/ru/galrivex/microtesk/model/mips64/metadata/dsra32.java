/*
 * Builds the dsra32 metadata once and reuses it: rd is written, rt is read, and sa is a 5-bit
 * unsigned field. Its arguments match dsra exactly, so sa is limited to 0 through 31 here too. The
 * constructor attaches instruction_dsra32 under "#root", which builds that nested singleton on
 * first use.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dsra32: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dsra32 extends MetaOperation {
  private static dsra32 instance = null;

  public static dsra32 get() {
    if (null == instance) {
      instance = new dsra32();
    }
    return instance;
  }

  private dsra32() {
    super("dsra32", "dsra32", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // Changing sa's width here means changing it in instruction_dsra32 as well, since the two
    // lists are kept separately.
    addArgument(new MetaArgument("sa", Type.CARD(5)));
    addShortcut("#root", instruction_dsra32.get());
  }

  private static final class instruction_dsra32 extends MetaOperation {
    private static instruction_dsra32 instance = null;

    /**
     * This is reached only from dsra32's constructor, since the nested class is private to dsra32.
     */
    public static instruction_dsra32 get() {
      if (null == instance) {
        instance = new instruction_dsra32();
      }
      return instance;
    }

    private instruction_dsra32() {
      super("dsra32", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("sa", Type.CARD(5)));
    }
  }
}
