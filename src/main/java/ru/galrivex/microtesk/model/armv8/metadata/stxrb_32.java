/*
 * Holds the metadata for stxrb_32 as a singleton MetaOperation built on first request, with rs
 * typed by REG_32 as OUT, rt typed by REG_32 in mode NA, and rn typed by REG as IN. Its "#root"
 * shortcut refers to a private nested "instruction" operation that declares the same three
 * arguments in the same order.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stxrb_32 extends MetaOperation {
  private static stxrb_32 instance = null;

  /**
   * While the field is null, one instance is created and saved; any later call returns that saved
   * instance.
   */
  public static stxrb_32 get() {
    if (null == instance) instance = new stxrb_32();
    return instance;
  }

  private stxrb_32() {
    super("stxrb_32", "stxrb_32", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    // This call creates the nested operation too, if no earlier call has made it.
    addShortcut("#root", instruction_stxrb_32.get());
  }

  /**
   * Copies the outer argument list exactly, so rs, rt and rn must be changed in both places
   * together; its third flag is true rather than false.
   */
  private static final class instruction_stxrb_32 extends MetaOperation {
    private static instruction_stxrb_32 instance = null;

    public static instruction_stxrb_32 get() {
      if (null == instance) instance = new instruction_stxrb_32();
      return instance;
    }

    private instruction_stxrb_32() {
      super("stxrb_32", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
