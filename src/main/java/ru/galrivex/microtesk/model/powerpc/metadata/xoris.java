/*
 * Holds xoris metadata in two lazily created singletons: the outer entry and a nested instruction
 * entry reached from it through the "#root" shortcut. Each lists ra as output, rs as input and
 * uimm as a TypeDefs.HWORD argument.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Metadata for xoris, kept as one instance that is built lazily.
 */
public final class xoris extends MetaOperation {
  private static xoris instance = null;

  public static xoris get() {
    if (null == instance) {
      instance = new xoris();
    }
    return instance;
  }

  private xoris() {
    // The outer entry keeps all six flags false, and the nested entry below turns its first three
    // on.
    super("xoris", "xoris", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("uimm", TypeDefs.HWORD));

    // The nested entry is built here, during the outer constructor.
    addShortcut("#root", instruction_xoris.get());
  }

  private static final class instruction_xoris extends MetaOperation {
    private static instruction_xoris instance = null;

    public static instruction_xoris get() {
      if (null == instance) {
        instance = new instruction_xoris();
      }
      return instance;
    }

    private instruction_xoris() {
      super("xoris", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      // Same uimm type as the outer entry.
      addArgument(new MetaArgument("uimm", TypeDefs.HWORD));
    }
  }
}
