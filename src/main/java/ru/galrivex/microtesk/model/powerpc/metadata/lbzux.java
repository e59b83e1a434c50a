/*
 * Metadata for lbzux with three register arguments: rd OUT, ra INOUT and rb IN. There is no D
 * argument, so TypeDefs is not imported. A nested variant under "#root" repeats the list.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for lbzux, kept as one instance that is built lazily.
 */
public final class lbzux extends MetaOperation {
  private static lbzux instance = null;

  /**
   * The first call builds the instance; later calls return it from the static field.
   */
  public static lbzux get() {
    if (null == instance) {
      instance = new lbzux();
    }
    return instance;
  }

  private lbzux() {
    // Same seventh flag and final 8 as the other lbz entries.
    super("lbzux", "lbzux", false, false, false, false, true, false, 8);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    // ra is INOUT, as in lbzu, while rb is a plain input taking the place of D.
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_lbzux.get());
  }

  private static final class instruction_lbzux extends MetaOperation {
    private static instruction_lbzux instance = null;

    public static instruction_lbzux get() {
      if (null == instance) {
        instance = new instruction_lbzux();
      }
      return instance;
    }

    private instruction_lbzux() {
      // Nested copy: second name "instruction", first three flags true, other values as in the
      // outer call.
      super("lbzux", "instruction", true, true, true, false, true, false, 8);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}
