/*
 * Holds the metadata for subic, with the same argument list as subi: rd as OUT and ra as IN, typed
 * by R.get(), then simm of TypeDefs.SHORT with no mode given. An outer object and a nested
 * "instruction" object carry this list, and the outer constructor fetches the nested singleton and
 * adds it as "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Metadata for subic, kept as one instance that is built lazily.
 */
public final class subic extends MetaOperation {
  private static subic instance = null;

  /**
   * Creates the outer object, and through it the nested one, on the first call, and returns the
   * stored instance afterwards.
   */
  public static subic get() {
    if (null == instance) {
      instance = new subic();
    }
    return instance;
  }

  private subic() {
    super("subic", "subic", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("simm", TypeDefs.SHORT));

    addShortcut("#root", instruction_subic.get());
  }

  private static final class instruction_subic extends MetaOperation {
    private static instruction_subic instance = null;

    public static instruction_subic get() {
      if (null == instance) {
        instance = new instruction_subic();
      }
      return instance;
    }

    private instruction_subic() {
      super("subic", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("simm", TypeDefs.SHORT));
    }
  }
}
