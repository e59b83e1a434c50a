/*
 * Registers metadata for an operation named "extr": an outer MetaOperation and a nested one that
 * carry the same four arguments and are linked through the shortcut key "#root". Each class is a
 * singleton built lazily, and building the outer one also builds the nested one.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class extr extends MetaOperation {
  private static extr instance = null;

  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static extr get() {
    if (null == instance)
      instance = new extr();
    return instance;
  }

  private extr() {
    super("extr", "extr", false, false, false, false, false,
        false, 0);
    addArgument(new MetaArgument("rd", REG.get(),
        ArgumentMode.OUT));
    addArgument(new MetaArgument("rn", REG.get(),
        ArgumentMode.IN));
    addArgument(new MetaArgument("rm", REG.get(),
        ArgumentMode.IN));
    addArgument(new MetaArgument("lsb", Type.CARD(6)));
    addShortcut("#root", instruction_extr.get());
  }

  private static final class instruction_extr extends MetaOperation {
    private static instruction_extr instance = null;

    public static instruction_extr get() {
      if (null == instance)
        instance = new instruction_extr();
      return instance;
    }

    private instruction_extr() {
      // Passes "instruction" and a true first flag where the outer class passes "extr" and false.
      // The argument list here must stay in step with the outer one.
      super("extr", "instruction", true, false,
          false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG.get(),
          ArgumentMode.OUT));
      addArgument(new MetaArgument("rn", REG.get(),
          ArgumentMode.IN));
      addArgument(new MetaArgument("rm", REG.get(),
          ArgumentMode.IN));
      addArgument(new MetaArgument("lsb", Type.CARD(6)));
    }
  }
}
