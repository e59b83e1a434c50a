/*
 * Metadata for addzeo_d, built lazily and then shared. Both the outer object and the nested
 * variant reached through "#root" list rd as OUT and ra as IN.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for addzeo_d, kept as one instance that is built lazily.
 */
public final class addzeo_d extends MetaOperation {
  private static addzeo_d instance = null;

  /**
   * The private constructor leaves this method as the only way to get the object. It runs the
   * constructor only while the field is still null.
   */
  public static addzeo_d get() {
    if (null == instance) {
      instance = new addzeo_d();
    }
    return instance;
  }

  private addzeo_d() {
    super("addzeo_d", "addzeo_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    // Getting the nested instance here means it exists once the outer one has been built.
    addShortcut("#root", instruction_addzeo_d.get());
  }

  private static final class instruction_addzeo_d extends MetaOperation {
    private static instruction_addzeo_d instance = null;

    public static instruction_addzeo_d get() {
      if (null == instance) {
        instance = new instruction_addzeo_d();
      }
      return instance;
    }

    private instruction_addzeo_d() {
      // Compared with the outer call, the second name is "instruction" and the first three flags
      // are true.
      super("addzeo_d", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
