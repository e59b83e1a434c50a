/*
 * Holds the metadata for str_postindex as a lazily made singleton MetaOperation with three
 * arguments: rt and rn, both typed by REG with mode INOUT, and imm9, typed as Type.INT(9). The
 * outer operation links a private nested "instruction" operation with the same arguments as its
 * "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class str_postindex extends MetaOperation {
  private static str_postindex instance = null;

  /**
   * Creates the instance the first time and returns the stored one on each later call.
   */
  public static str_postindex get() {
    if (null == instance) instance = new str_postindex();
    return instance;
  }

  private str_postindex() {
    super("str_postindex", "str_postindex", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.INOUT));
    // imm9 uses the two-argument MetaArgument constructor with a 9-bit INT type and no
    // ArgumentMode, unlike the register arguments.
    addArgument(new MetaArgument("imm9", Type.INT(9)));

    // The nested operation is built here too, if it does not yet exist.
    addShortcut("#root", instruction_str_postindex.get());
  }

  /**
   * Same rt, rn and imm9 arguments in the same order; its type name is "instruction" and its third
   * flag is true.
   */
  private static final class instruction_str_postindex extends MetaOperation {
    private static instruction_str_postindex instance = null;

    public static instruction_str_postindex get() {
      if (null == instance) instance = new instruction_str_postindex();
      return instance;
    }

    private instruction_str_postindex() {
      super("str_postindex", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("imm9", Type.INT(9)));
    }
  }
}
