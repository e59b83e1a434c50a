/*
 * Metadata for lhax with rd as OUT and ra and rb as IN. A nested variant under "#root" repeats the
 * three arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for lhax, kept as one instance that is built lazily.
 */
public final class lhax extends MetaOperation {
  private static lhax instance = null;

  /**
   * Builds once on the first call; later calls return the stored object.
   */
  public static lhax get() {
    if (null == instance) {
      instance = new lhax();
    }
    return instance;
  }

  private lhax() {
    // The seventh flag is true and the final value 16, as in the other lha entries.
    super("lhax", "lhax", false, false, false, false, true, false, 16);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    // ra stays IN here, unlike the INOUT ra in lhaux.
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    // The first outer construction also builds the nested instance through this call.
    addShortcut("#root", instruction_lhax.get());
  }

  private static final class instruction_lhax extends MetaOperation {
    private static instruction_lhax instance = null;

    public static instruction_lhax get() {
      if (null == instance) {
        instance = new instruction_lhax();
      }
      return instance;
    }

    private instruction_lhax() {
      super("lhax", "instruction", true, true, true, false, true, false, 16);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}
