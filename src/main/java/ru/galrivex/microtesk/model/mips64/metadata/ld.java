/*
 * Describes operation "ld" through an outer metadata object and a private nested instruction_ld
 * that holds the same rt, offset and base arguments. The outer constructor links them by
 * registering the nested instance under "#root", creating it on first use.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class ld extends MetaOperation {
  private static ld instance = null;

  public static ld get() {
    if (null == ld.instance) ld.instance = new ld();
    return ld.instance;
  }

  private ld() {
    // The flags match lb exactly. The nested copy below differs only in its second name and in
    // passing true for the first three flags.
    super("ld", "ld", false, false, false, true, true, false, 64);

    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));


    addShortcut("#root", instruction_ld.get());
  }

  private final static class instruction_ld extends MetaOperation {
    private static instruction_ld instance = null;

    public static instruction_ld get() {
      // Called from the outer constructor, so the nested instance exists before ld.get() returns.
      if (null == instruction_ld.instance) instruction_ld.instance = new instruction_ld();
      return instruction_ld.instance;
    }

    private instruction_ld() {
      super("ld", "instruction", true, true, true, true, true, false, 64);

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
      addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
    }
  }
}
