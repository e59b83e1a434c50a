/*
 * Describes the bltu operation as metadata. A public outer singleton lists rs1 and rs2 with
 * ArgumentMode.IN, then imm as a Type.CARD(12) value. Through the "#root" shortcut, it refers to a
 * private nested singleton that repeats the list. The two super calls differ only in the second
 * string and the third flag.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bltu extends MetaOperation {
  private static bltu instance = null;

  public static bltu get() {
    if (null == instance)
      instance = new bltu();

    return instance;
  }

  private bltu() {
    super("bltu", "bltu", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_bltu.get());
  }

  private static final class instruction_bltu extends MetaOperation {
    private static instruction_bltu instance = null;

    /**
     * The nested get() is reached only from the outer constructor, because the class is private.
     * It therefore runs when bltu is first built.
     */
    public static instruction_bltu get() {
      if (null == instance)
        instance = new instruction_bltu();

      return instance;
    }

    private instruction_bltu() {
      super("bltu", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
