/*
 * Describes lbzu with rd as OUT, D typed TypeDefs.SHORT, and ra as INOUT. A nested variant under
 * "#root" repeats those three arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Metadata for lbzu, kept as one instance that is built lazily.
 */
public final class lbzu extends MetaOperation {
  private static lbzu instance = null;

  /**
   * Constructs once on the first call; later calls return the object kept in the static field.
   */
  public static lbzu get() {
    if (null == instance) {
      instance = new lbzu();
    }
    return instance;
  }

  private lbzu() {
    // The true seventh flag and the final 8 are the same as in lbz, and the nested call repeats
    // them.
    super("lbzu", "lbzu", false, false, false, false, true, false, 8);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("D", TypeDefs.SHORT));
    // Here ra is INOUT, where lbz declares it IN; the nested constructor repeats INOUT, so both
    // need editing together.
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));

    // This call builds the nested instance during the first outer construction.
    addShortcut("#root", instruction_lbzu.get());
  }

  private static final class instruction_lbzu extends MetaOperation {
    private static instruction_lbzu instance = null;

    public static instruction_lbzu get() {
      if (null == instance) {
        instance = new instruction_lbzu();
      }
      return instance;
    }

    private instruction_lbzu() {
      super("lbzu", "instruction", true, true, true, false, true, false, 8);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("D", TypeDefs.SHORT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));
    }
  }
}
