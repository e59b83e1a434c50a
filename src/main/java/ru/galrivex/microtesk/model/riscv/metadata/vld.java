/*
 * Describes vld as metadata with two register arguments, vd from VR.get() and rs1 from X.get(),
 * plus an immediate imm. A nested instruction operation with the same three arguments is attached
 * as "#root". Both objects are created once, on first access, and shared afterwards.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vld extends MetaOperation {
  private static vld instance = null;

  public static vld get() {
    if (null == instance)
      instance = new vld();
    return instance;
  }

  private vld() {
    super("vld", "vld", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
    // Unlike the register operands, imm is declared with a data type, Type.CARD(5), and without an
    // ArgumentMode.
    addArgument(new MetaArgument("imm", Type.CARD(5)));
    addShortcut("#root", instruction_vld.get());
  }

  private static final class instruction_vld extends MetaOperation {
    private static instruction_vld instance = null;

    public static instruction_vld get() {
      if (null == instance)
        instance = new instruction_vld();
      return instance;
    }

    private instruction_vld() {
      super("vld", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
      // Names, order and types here match the outer constructor argument for argument.
      addArgument(new MetaArgument("imm", Type.CARD(5)));
    }
  }
}
