/*
 * Registers metadata for subic_d as two lazily built singletons: the outer entry and a nested
 * instruction entry it links under "#root". Both declare rd as output, ra as input and simm as a
 * TypeDefs.SHORT argument, in that order.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Metadata for subic_d, kept as one instance that is built lazily.
 */
public final class subic_d extends MetaOperation {
  private static subic_d instance = null;

  public static subic_d get() {
    if (null == instance) {
      instance = new subic_d();
    }
    return instance;
  }

  private subic_d() {
    super("subic_d", "subic_d", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    // simm gets no ArgumentMode, unlike the two register arguments.
    addArgument(new MetaArgument("simm", TypeDefs.SHORT));

    // The first get() of subic_d also builds the nested entry here, and later calls reuse both
    // objects.
    addShortcut("#root", instruction_subic_d.get());
  }

  private static final class instruction_subic_d extends MetaOperation {
    private static instruction_subic_d instance = null;

    public static instruction_subic_d get() {
      if (null == instance) {
        instance = new instruction_subic_d();
      }
      return instance;
    }

    private instruction_subic_d() {
      super("subic_d", "instruction", true, true, true, false, false, false, 0);

      // Keep this list identical to the outer one in names, order and modes.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("simm", TypeDefs.SHORT));
    }
  }
}
