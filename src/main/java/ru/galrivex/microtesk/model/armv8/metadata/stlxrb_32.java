/*
 * Holds the metadata for stlxrb_32 as a MetaOperation built once and cached: rs typed by REG_32 as
 * OUT, rt typed by REG_32 with mode NA, and rn typed by REG as IN. Its "#root" shortcut leads to a
 * private nested operation with type name "instruction" that declares the same three arguments in
 * the same order.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stlxrb_32 extends MetaOperation {
  private static stlxrb_32 instance = null;

  /**
   * The first call stores a new instance in the static field, and later calls return that one.
   */
  public static stlxrb_32 get() {
    if (null == instance) instance = new stlxrb_32();
    return instance;
  }

  private stlxrb_32() {
    super("stlxrb_32", "stlxrb_32", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    // Fetching the nested instance here builds it as part of building the outer operation.
    addShortcut("#root", instruction_stlxrb_32.get());
  }

  /**
   * Its argument list copies the outer one exactly, so an edit to rs, rt or rn must be made in
   * both places; the third flag is true here instead of false.
   */
  private static final class instruction_stlxrb_32 extends MetaOperation {
    private static instruction_stlxrb_32 instance = null;

    public static instruction_stlxrb_32 get() {
      if (null == instance) instance = new instruction_stlxrb_32();
      return instance;
    }

    private instruction_stlxrb_32() {
      super("stlxrb_32", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
