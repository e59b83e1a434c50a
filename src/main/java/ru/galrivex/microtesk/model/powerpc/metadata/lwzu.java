/*
 * Holds the metadata for lwzu in an outer object and a nested "instruction" object, both lazy
 * singletons with the arguments rd, D and ra in that order. Compared with lwz, D is TypeDefs.SHORT
 * rather than HWORD and ra is INOUT rather than IN; the fifth boolean and the trailing 32 are the
 * same.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Metadata for lwzu, kept as one instance that is built lazily.
 */
public final class lwzu extends MetaOperation {
  private static lwzu instance = null;

  public static lwzu get() {
    if (null == instance) {
      instance = new lwzu();
    }
    return instance;
  }

  private lwzu() {
    super("lwzu", "lwzu", false, false, false, false, true, false, 32);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("D", TypeDefs.SHORT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));

    // Creating the outer object also creates the nested one here, and that nested object is then
    // registered under "#root".
    addShortcut("#root", instruction_lwzu.get());
  }

  private static final class instruction_lwzu extends MetaOperation {
    private static instruction_lwzu instance = null;

    public static instruction_lwzu get() {
      if (null == instance) {
        instance = new instruction_lwzu();
      }
      return instance;
    }

    private instruction_lwzu() {
      super("lwzu", "instruction", true, true, true, false, true, false, 32);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("D", TypeDefs.SHORT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.INOUT));
    }
  }
}
