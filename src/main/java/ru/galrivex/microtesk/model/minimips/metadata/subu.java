/*
 * Describes subu with output rd and inputs rs and rt, as an outer operation plus a nested one
 * under "#root" that repeats those arguments. Its flags match xor, not sub.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of subu: rd receives rs minus rt.
 */
public final class subu extends MetaOperation {
  private static subu instance = null;

  public static subu get() {
    // Lazy creation: the first call builds it, and later calls reuse it.
    if (null == instance)
      instance = new subu();
    return instance;
  }

  private subu() {
    // Every flag is false here, while sub sets the fourth one.
    super("subu", "subu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));

    // Creates the nested instance now if none exists.
    addShortcut("#root", instruction_subu.get());
  }

  private static final class instruction_subu extends MetaOperation {
    private static instruction_subu instance = null;

    public static instruction_subu get() {
      if (null == instance)
        instance = new instruction_subu();
      return instance;
    }

    private instruction_subu() {
      // Only the first flag is set.
      super("subu", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    }
  }
}
