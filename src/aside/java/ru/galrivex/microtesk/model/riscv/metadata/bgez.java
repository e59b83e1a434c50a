/*
 * Describes the bgez operation as metadata. Its public outer singleton declares rs as an
 * ArgumentMode.IN argument and offset as a Type.CARD(12) value. It links to a private nested
 * singleton, registered under "#root", which repeats both arguments. The outer super call passes
 * the name twice and false as the third flag; the nested one passes "instruction" and true.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bgez extends MetaOperation {
  private static bgez instance = null;

  public static bgez get() {
    if (null == instance)
      instance = new bgez();

    return instance;
  }

  private bgez() {
    super("bgez", "bgez", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", Type.CARD(12)));
    addShortcut("#root", instruction_bgez.get());
  }

  private static final class instruction_bgez extends MetaOperation {
    private static instruction_bgez instance = null;

    /**
     * This uses the same lazy pattern as the outer get(), with its own static field, so the two
     * singletons are stored independently.
     */
    public static instruction_bgez get() {
      if (null == instance)
        instance = new instruction_bgez();

      return instance;
    }

    private instruction_bgez() {
      super("bgez", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", Type.CARD(12)));
    }
  }
}
