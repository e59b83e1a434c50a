/*
 * Metadata for lhzu, matching lhau in argument modes and flags: rd OUT, D typed TypeDefs.SHORT,
 * and ra INOUT. A nested variant reached through "#root" repeats the arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Metadata for lhzu, kept as one instance that is built lazily.
 */
public final class lhzu extends MetaOperation {
  private static lhzu instance = null;

  /**
   * Only the first call, when the field is null, constructs; later calls return the stored object.
   */
  public static lhzu get() {
    if (null == instance) {
      instance = new lhzu();
    }
    return instance;
  }

  private lhzu() {
    // Final value 16 and a true seventh flag, as in the other lh entries.
    super("lhzu", "lhzu", false, false, false, false, true, false, 16);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("D", TypeDefs.SHORT));
    // ra is INOUT, and the nested constructor repeats that mode; both lists need editing together.
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));

    addShortcut("#root", instruction_lhzu.get());
  }

  private static final class instruction_lhzu extends MetaOperation {
    private static instruction_lhzu instance = null;

    public static instruction_lhzu get() {
      if (null == instance) {
        instance = new instruction_lhzu();
      }
      return instance;
    }

    private instruction_lhzu() {
      // Nested copy: second name "instruction", first three flags true, final 16 kept.
      super("lhzu", "instruction", true, true, true, false, true, false, 16);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("D", TypeDefs.SHORT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));
    }
  }
}
