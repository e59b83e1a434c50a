/*
 * Describes subis as metadata through an outer entry and a nested instruction entry, each created
 * on first get() and then reused. The outer entry's "#root" shortcut points to the nested one, and
 * both list rd (output), ra (input) and simm (TypeDefs.SHORT).
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Metadata for subis, kept as one instance that is built lazily.
 */
public final class subis extends MetaOperation {
  private static subis instance = null;

  public static subis get() {
    if (null == instance) {
      instance = new subis();
    }
    return instance;
  }

  private subis() {
    // The outer entry uses "subis" for both names and leaves all six flags false, while the nested
    // one sets its first three to true.
    super("subis", "subis", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("simm", TypeDefs.SHORT));

    addShortcut("#root", instruction_subis.get());
  }

  private static final class instruction_subis extends MetaOperation {
    private static instruction_subis instance = null;

    public static instruction_subis get() {
      if (null == instance) {
        instance = new instruction_subis();
      }
      return instance;
    }

    private instruction_subis() {
      super("subis", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      // Mirror of the outer argument list.
      addArgument(new MetaArgument("simm", TypeDefs.SHORT));
    }
  }
}
