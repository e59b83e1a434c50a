/*
 * Builds metadata for "mulli". Its cached descriptor holds two register arguments, rd as output
 * and ra as input, plus a third argument, simm, typed by TypeDefs.SHORT. A "#root" shortcut links
 * it to a private nested "instruction" descriptor with the same three arguments and its first
 * three flags set to true.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class mulli extends MetaOperation {

  private static mulli instance = null;

  public static mulli get() {
    if (null == instance) {
      instance = new mulli();
    }

    return instance;
  }

  private mulli() {
    super("mulli", "mulli",
          false, false, false,
          false, false, false,
          0);

    this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    // Unlike the register arguments, simm takes its type from TypeDefs and is given no
    // ArgumentMode.
    this.addArgument(new MetaArgument("simm", TypeDefs.SHORT));

    this.addShortcut("#root", instruction_mulli.get());
  }

  // Instructions

  private static final class instruction_mulli extends MetaOperation {

    private static instruction_mulli instance = null;

    public static instruction_mulli get() {
      if (null == instance) {
        instance = new instruction_mulli();
      }

      return instance;
    }

    private instruction_mulli() {
      super("mulli", "instruction",
            true, true, true,
            false, false, false,
            0);

      this.addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      // Same type and missing mode as the outer simm, so the two lists match entry by entry.
      this.addArgument(new MetaArgument("simm", TypeDefs.SHORT));
    }

  }

}
