/*
 * Metadata for lha: rd as OUT, D typed TypeDefs.SHORT, and ra as IN, with a nested variant under
 * "#root". It has the same argument shape as lbz but a different final value.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Metadata for lha, kept as one instance that is built lazily.
 */
public final class lha extends MetaOperation {
  private static lha instance = null;

  /**
   * Constructs on the first call and stores the object; later calls return it.
   */
  public static lha get() {
    if (null == instance) {
      instance = new lha();
    }
    return instance;
  }

  private lha() {
    // The final value here is 16 where the lbz entries pass 8; the nested call passes 16 too.
    super("lha", "lha", false, false, false, false, true, false, 16);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("D", TypeDefs.SHORT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_lha.get());
  }

  private static final class instruction_lha extends MetaOperation {
    private static instruction_lha instance = null;

    public static instruction_lha get() {
      if (null == instance) {
        instance = new instruction_lha();
      }
      return instance;
    }

    private instruction_lha() {
      // Second name "instruction", true for the first three flags, and the same seventh flag and
      // final 16 as the outer call.
      super("lha", "instruction", true, true, true, false, true, false, 16);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("D", TypeDefs.SHORT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
