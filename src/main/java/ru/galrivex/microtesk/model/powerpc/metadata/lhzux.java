/*
 * Metadata for lhzux with rd OUT, ra INOUT and rb IN, and no D argument. A nested variant under
 * "#root" lists the same arguments, as lhaux does.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for lhzux, kept as one instance that is built lazily.
 */
public final class lhzux extends MetaOperation {
  private static lhzux instance = null;

  /**
   * The first call constructs and caches the instance; later calls return the cached one.
   */
  public static lhzux get() {
    if (null == instance) {
      instance = new lhzux();
    }
    return instance;
  }

  private lhzux() {
    // Final value 16 and a true seventh flag, matching lhaux.
    super("lhzux", "lhzux", false, false, false, false, true, false, 16);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    // ra is INOUT, and rb stands where lhzu has D.
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_lhzux.get());
  }

  private static final class instruction_lhzux extends MetaOperation {
    private static instruction_lhzux instance = null;

    public static instruction_lhzux get() {
      if (null == instance) {
        instance = new instruction_lhzux();
      }
      return instance;
    }

    private instruction_lhzux() {
      // Second name "instruction" and true first three flags; the arguments match the outer list
      // one for one.
      super("lhzux", "instruction", true, true, true, false, true, false, 16);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}
