/*
 * Describes sllv to the metadata layer with two lazily built singletons whose argument lists
 * match: rd is written, and rt and rs are read, all of register type R. Calling get() on the outer
 * class builds the nested instruction form too, since the constructor fetches it and links it
 * under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for sllv: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class sllv extends MetaOperation {
  private static sllv instance = null;

  public static sllv get() {
    if (null == instance) {
      instance = new sllv();
    }
    return instance;
  }

  private sllv() {
    super("sllv", "sllv", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // Unlike sll's 5-bit sa field, the third argument here is the register input rs.
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_sllv.get());
  }

  private static final class instruction_sllv extends MetaOperation {
    private static instruction_sllv instance = null;

    public static instruction_sllv get() {
      if (null == instance) {
        instance = new instruction_sllv();
      }
      return instance;
    }

    private instruction_sllv() {
      // Differs from the outer super call only in the kind "instruction" and the three true flags.
      super("sllv", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    }
  }
}
