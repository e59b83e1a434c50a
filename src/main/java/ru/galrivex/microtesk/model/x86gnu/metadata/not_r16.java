/*
 * Keeps one lazily built MetaOperation for not_r16 with a single INOUT argument op1 of type R16,
 * and registers a nested instruction description as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class not_r16 extends MetaOperation {

  private static not_r16 instance = null;

  /**
   * Creates the object on the first call, which also creates the nested description, and reuses it
   * afterwards.
   */
  public static not_r16 get() {
    if (null == instance) instance = new not_r16();
    return instance;
  }

  private not_r16() {
    super("not_r16", "not_r16", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.INOUT));

    addShortcut("#root", instruction_not_r16.get());
  }

  private static final class instruction_not_r16 extends MetaOperation {

    private static instruction_not_r16 instance = null;

    public static instruction_not_r16 get() {
      if (null == instance) instance = new instruction_not_r16();
      return instance;
    }

    private instruction_not_r16() {
      super("not_r16", "instruction", true, true, true, false, false, false, 0);
      // Same name, type and mode as the outer argument.
      addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.INOUT));
    }
  }
}
