/*
 * Describes xor with output rd and inputs rs and rt, as an outer operation and a nested
 * "instruction" one registered under "#root" with the same arguments.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of xor.
 */
public final class xor extends MetaOperation {
  private static xor instance = null;

  public static xor get() {
    // Creates the instance on the first call, and later calls return the same one.
    if (null == instance)
      instance = new xor();
    return instance;
  }

  private xor() {
    super("xor", "xor", false, false, false, false, false, false, 0);
    // The order rd, rs, rt matches nor and or, while xori writes rt and takes an immediate
    // instead.
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));

    // The nested operation is built here during the outer construction.
    addShortcut("#root", instruction_xor.get());
  }

  private static final class instruction_xor extends MetaOperation {
    private static instruction_xor instance = null;

    public static instruction_xor get() {
      if (null == instance)
        instance = new instruction_xor();
      return instance;
    }

    private instruction_xor() {
      super("xor", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    }
  }
}
