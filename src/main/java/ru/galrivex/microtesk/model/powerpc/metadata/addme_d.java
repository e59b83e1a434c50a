/*
 * Metadata for addme_d: the outer object lists an output rd and an input ra, both typed by
 * R.get(). It links a nested variant under "#root" that carries the same arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for addme_d, kept as one instance that is built lazily.
 */
public final class addme_d extends MetaOperation {
  private static addme_d instance = null;

  /**
   * Only the first call, when the field is still null, runs the private constructor; every later
   * call returns the object stored then.
   */
  public static addme_d get() {
    if (null == instance) {
      instance = new addme_d();
    }
    return instance;
  }

  private addme_d() {
    super("addme_d", "addme_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    // The nested variant is built through this call during the first outer construction, so both
    // exist after it.
    addShortcut("#root", instruction_addme_d.get());
  }

  private static final class instruction_addme_d extends MetaOperation {
    private static instruction_addme_d instance = null;

    public static instruction_addme_d get() {
      if (null == instance) {
        instance = new instruction_addme_d();
      }
      return instance;
    }

    private instruction_addme_d() {
      // Keeps the outer first name but passes "instruction" as the second name and true for the
      // first three flags.
      super("addme_d", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
