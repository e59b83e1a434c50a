/*
 * Describes dsrl32 through a lazily built singleton with rd written, rt read and sa as a 5-bit
 * unsigned field. The list is identical to dsrl's, so sa ranges from 0 to 31 in both. The nested
 * instruction_dsrl32, attached under "#root", carries the same arguments with true in its first
 * three flags.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dsrl32: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dsrl32 extends MetaOperation {
  private static dsrl32 instance = null;

  public static dsrl32 get() {
    if (null == instance) {
      instance = new dsrl32();
    }
    return instance;
  }

  private dsrl32() {
    // The outer object uses "dsrl32" for both name strings and false for all six flags.
    super("dsrl32", "dsrl32", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("sa", Type.CARD(5)));
    addShortcut("#root", instruction_dsrl32.get());
  }

  private static final class instruction_dsrl32 extends MetaOperation {
    private static instruction_dsrl32 instance = null;

    public static instruction_dsrl32 get() {
      if (null == instance) {
        // This instance is built once, by the outer constructor's call, and reused afterwards.
        instance = new instruction_dsrl32();
      }
      return instance;
    }

    private instruction_dsrl32() {
      super("dsrl32", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("sa", Type.CARD(5)));
    }
  }
}
