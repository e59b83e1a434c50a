/*
 * Holds the metadata for stlxrh_32 as a single shared MetaOperation with rs typed by REG_32 in
 * mode OUT, rt typed by REG_32 in mode NA, and rn typed by REG in mode IN. The outer operation
 * exposes, under "#root", a private nested "instruction" operation whose arguments match its own.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stlxrh_32 extends MetaOperation {
  private static stlxrh_32 instance = null;

  /**
   * The object is created on the first call and cached, so every caller after that receives the
   * same instance.
   */
  public static stlxrh_32 get() {
    if (null == instance) instance = new stlxrh_32();
    return instance;
  }

  private stlxrh_32() {
    super("stlxrh_32", "stlxrh_32", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    // Building the outer operation pulls in the nested one through its get() at this point.
    addShortcut("#root", instruction_stlxrh_32.get());
  }

  /**
   * It mirrors the outer rs, rt and rn arguments in type, mode and order, and differs only in the
   * "instruction" type name and its true third constructor flag.
   */
  private static final class instruction_stlxrh_32 extends MetaOperation {
    private static instruction_stlxrh_32 instance = null;

    public static instruction_stlxrh_32 get() {
      if (null == instance) instance = new instruction_stlxrh_32();
      return instance;
    }

    private instruction_stlxrh_32() {
      super("stlxrh_32", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
