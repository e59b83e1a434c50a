/*
 * Holds the metadata for stlrb as a shared MetaOperation, built on first request, with rt typed by
 * REG_32 in mode NA and rn typed by REG in mode IN. Its "#root" shortcut points to a private
 * nested "instruction" operation that declares the same two arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stlrb extends MetaOperation {
  private static stlrb instance = null;

  /**
   * Creates the object once, on the first call, and then keeps handing back that stored instance.
   */
  public static stlrb get() {
    if (null == instance) instance = new stlrb();
    return instance;
  }

  private stlrb() {
    super("stlrb", "stlrb", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    // Calling the nested get() at this point means the nested operation exists once the outer
    // constructor finishes.
    addShortcut("#root", instruction_stlrb.get());
  }

  /**
   * It differs from the outer class only in the "instruction" type name and a true third flag; its
   * argument list must stay in step with the one above.
   */
  private static final class instruction_stlrb extends MetaOperation {
    private static instruction_stlrb instance = null;

    public static instruction_stlrb get() {
      if (null == instance) instance = new instruction_stlrb();
      return instance;
    }

    private instruction_stlrb() {
      super("stlrb", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
