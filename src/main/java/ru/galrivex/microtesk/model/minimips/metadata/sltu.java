/*
 * Describes sltu with output rd and inputs rs and rt, as an outer operation plus a nested one
 * registered under "#root" that repeats the same arguments in order.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of sltu: an unsigned comparison.
 */
public final class sltu extends MetaOperation {
  private static sltu instance = null;

  public static sltu get() {
    // Creates the instance on the first call and returns it on every call.
    if (null == instance)
      instance = new sltu();
    return instance;
  }

  private sltu() {
    // Same flags and argument order as slt, and only the two names differ.
    super("sltu", "sltu", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));

    // Builds the nested singleton during the outer construction.
    addShortcut("#root", instruction_sltu.get());
  }

  private static final class instruction_sltu extends MetaOperation {
    private static instruction_sltu instance = null;

    public static instruction_sltu get() {
      if (null == instance)
        instance = new instruction_sltu();
      return instance;
    }

    private instruction_sltu() {
      // Sets only the first flag, as the nested call in slt does.
      super("sltu", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    }
  }
}
