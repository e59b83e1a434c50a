/*
 * Describes sltiu with the same layout as slti: rt written, rs read, and a TypeDefs.SHORT
 * immediate with no mode. get() lazily creates the outer singleton, and its constructor creates
 * the nested "instruction" singleton through instruction_sltiu.get() and links it under "#root".
 * Both argument lists must stay equal in name, type, mode and order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for sltiu: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class sltiu extends MetaOperation {
  private static sltiu instance = null;

  public static sltiu get() {
    if (null == instance) {
      instance = new sltiu();
    }
    return instance;
  }

  private sltiu() {
    super("sltiu", "sltiu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // The immediate is the only argument without an ArgumentMode.
    addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
    addShortcut("#root", instruction_sltiu.get());
  }

  private static final class instruction_sltiu extends MetaOperation {
    private static instruction_sltiu instance = null;

    public static instruction_sltiu get() {
      if (null == instance) {
        instance = new instruction_sltiu();
      }
      return instance;
    }

    private instruction_sltiu() {
      // The flag set is true, true, true, then false, false, false, with a final 0; the outer
      // entry passes all six flags as false.
      super("sltiu", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
    }
  }
}
