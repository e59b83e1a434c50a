/*
 * Holds subo_d metadata as an outer entry plus a nested instruction entry. Both are reached
 * through get() methods that construct on first use and return the same object afterwards. Each
 * declares rd as output and ra and rb as inputs.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for subo_d, kept as one instance that is built lazily.
 */
public final class subo_d extends MetaOperation {
  private static subo_d instance = null;

  public static subo_d get() {
    if (null == instance) {
      instance = new subo_d();
    }
    return instance;
  }

  private subo_d() {
    // Both name strings are "subo_d" here, while the nested entry uses "instruction" as its second
    // name.
    super("subo_d", "subo_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_subo_d.get());
  }

  private static final class instruction_subo_d extends MetaOperation {
    private static instruction_subo_d instance = null;

    public static instruction_subo_d get() {
      if (null == instance) {
        instance = new instruction_subo_d();
      }
      return instance;
    }

    private instruction_subo_d() {
      super("subo_d", "instruction", true, true, true, false, false, false, 0);

      // These arguments must stay in the same order and modes as the outer list above.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}
