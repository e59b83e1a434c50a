/*
 * Supplies vlds metadata with vd from VR.get(), rs1 and rs2 from X.get(), and an immediate imm of
 * Type.CARD(5), in that order. The outer object is created on the first get(). While being built,
 * it creates the nested instruction operation and registers it as "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vlds extends MetaOperation {
  private static vlds instance = null;

  public static vlds get() {
    if (null == instance)
      instance = new vlds();
    return instance;
  }

  private vlds() {
    super("vlds", "vlds", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.NA));
    // imm comes last, after both X.get() registers, and is the only argument built from a Type
    // rather than a register source.
    addArgument(new MetaArgument("imm", Type.CARD(5)));
    addShortcut("#root", instruction_vlds.get());
  }

  private static final class instruction_vlds extends MetaOperation {
    private static instruction_vlds instance = null;

    public static instruction_vlds get() {
      if (null == instance)
        instance = new instruction_vlds();
      return instance;
    }

    private instruction_vlds() {
      // Passing "instruction" and true sets the nested object apart from the outer one, which
      // passes the mnemonic and false.
      super("vlds", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("imm", Type.CARD(5)));
    }
  }
}
