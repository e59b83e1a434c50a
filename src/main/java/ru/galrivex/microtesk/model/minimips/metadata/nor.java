/*
 * Describes nor with output rd and inputs rs and rt, as an outer operation plus a nested one
 * registered under "#root" with the same three arguments in the same order.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of nor.
 */
public final class nor extends MetaOperation {
  private static nor instance = null;

  public static nor get() {
    // Creates the object on the first call, and later calls return it unchanged.
    if (null == instance)
      instance = new nor();
    return instance;
  }

  private nor() {
    super("nor", "nor", false, false, false, false, false, false, 0);
    // Arguments are added in the order rd, rs, rt, and the nested constructor repeats that order,
    // so keep both lists matching when one changes.
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_nor.get());
  }

  private static final class instruction_nor extends MetaOperation {
    private static instruction_nor instance = null;

    public static instruction_nor get() {
      if (null == instance)
        instance = new instruction_nor();
      return instance;
    }

    private instruction_nor() {
      super("nor", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    }
  }
}
