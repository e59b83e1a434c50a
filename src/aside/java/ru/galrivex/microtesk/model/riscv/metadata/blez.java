/*
 * Describes the blez operation as metadata. The public outer singleton is created on the first
 * get() call. It declares rs with ArgumentMode.IN and a Type.CARD(12) offset, then stores the
 * private nested singleton, which has the same arguments, as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class blez extends MetaOperation {
  private static blez instance = null;

  public static blez get() {
    if (null == instance)
      instance = new blez();

    return instance;
  }

  private blez() {
    super("blez", "blez", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", Type.CARD(12)));
    addShortcut("#root", instruction_blez.get());
  }

  private static final class instruction_blez extends MetaOperation {
    private static instruction_blez instance = null;

    public static instruction_blez get() {
      if (null == instance)
        instance = new instruction_blez();

      return instance;
    }

    /**
     * The third flag is true here and false in the outer constructor, and the second string is
     * "instruction" instead of the name. Apart from these, the two super calls match.
     */
    private instruction_blez() {
      super("blez", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", Type.CARD(12)));
    }
  }
}
