/*
 * Metadata for lhau with rd as OUT, D typed TypeDefs.SHORT, and ra as INOUT. A nested variant
 * reached through "#root" repeats the arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Metadata for lhau, kept as one instance that is built lazily.
 */
public final class lhau extends MetaOperation {
  private static lhau instance = null;

  /**
   * Only while the field is null does the private constructor run; afterwards the stored object is
   * returned.
   */
  public static lhau get() {
    if (null == instance) {
      instance = new lhau();
    }
    return instance;
  }

  private lhau() {
    // Final value 16, matching lha and the other lh entries shown.
    super("lhau", "lhau", false, false, false, false, true, false, 16);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("D", TypeDefs.SHORT));
    // ra is INOUT here, where lha has it IN; the nested list repeats INOUT.
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));

    addShortcut("#root", instruction_lhau.get());
  }

  private static final class instruction_lhau extends MetaOperation {
    private static instruction_lhau instance = null;

    public static instruction_lhau get() {
      if (null == instance) {
        instance = new instruction_lhau();
      }
      return instance;
    }

    private instruction_lhau() {
      // The nested variant keeps the outer seventh flag and 16, and sets the first three flags
      // true.
      super("lhau", "instruction", true, true, true, false, true, false, 16);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("D", TypeDefs.SHORT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));
    }
  }
}
