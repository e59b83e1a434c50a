/*
 * Describes mult as two singletons: an outer operation with inputs rs and rt and no output
 * argument, and a nested "instruction" operation registered under "#root" that repeats those
 * inputs.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of mult: the product goes to HI and LO.
 */
public final class mult extends MetaOperation {
  private static mult instance = null;

  public static mult get() {
    // The first call builds the object, and every later call returns it.
    if (null == instance)
      instance = new mult();
    return instance;
  }

  private mult() {
    super("mult", "mult", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));

    // Calling get() here builds the nested operation while the outer one is still in its
    // constructor.
    addShortcut("#root", instruction_mult.get());
  }

  private static final class instruction_mult extends MetaOperation {
    private static instruction_mult instance = null;

    public static instruction_mult get() {
      if (null == instance)
        instance = new instruction_mult();
      return instance;
    }

    private instruction_mult() {
      // Differs from the outer call only in the second name and the first flag.
      super("mult", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
    }
  }
}
