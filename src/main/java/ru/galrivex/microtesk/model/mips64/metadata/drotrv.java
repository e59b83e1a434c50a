/*
 * Describes drotrv as a lazily built singleton with three R.get() operands: rd written (OUT), then
 * rt and rs read (IN). Here the third argument is a register instead of drotr's CARD(5) field. A
 * nested singleton repeating the same arguments, with the group name "instruction", is attached
 * under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for drotrv: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class drotrv extends MetaOperation {
  private static drotrv instance = null;

  public static drotrv get() {
    if (null == instance) {
      instance = new drotrv();
    }
    return instance;
  }

  private drotrv() {
    super("drotrv", "drotrv", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // The order is rt then rs, the reverse of dmod_reg's rs then rt, and the nested list keeps
    // this order.
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // This get() call builds the nested singleton during the first drotrv.get().
    addShortcut("#root", instruction_drotrv.get());
  }

  private static final class instruction_drotrv extends MetaOperation {
    private static instruction_drotrv instance = null;

    public static instruction_drotrv get() {
      if (null == instance) {
        instance = new instruction_drotrv();
      }
      return instance;
    }

    private instruction_drotrv() {
      super("drotrv", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    }
  }
}
