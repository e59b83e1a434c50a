/*
 * Records vsri as operation metadata with two VR.get() arguments, vd and vs1, followed by an
 * immediate imm. The outer singleton registers its nested "instruction" singleton as the "#root"
 * shortcut. Both singletons are created on the first get() and reused after that.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vsri extends MetaOperation {
  private static vsri instance = null;

  public static vsri get() {
    if (null == instance)
      instance = new vsri();
    return instance;
  }

  private vsri() {
    super("vsri", "vsri", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    // Unlike the register arguments, imm uses the two-argument MetaArgument constructor, so no
    // ArgumentMode is passed; its type is Type.CARD(8).
    addArgument(new MetaArgument("imm", Type.CARD(8)));
    addShortcut("#root", instruction_vsri.get());
  }

  private static final class instruction_vsri extends MetaOperation {
    private static instruction_vsri instance = null;

    public static instruction_vsri get() {
      if (null == instance)
        instance = new instruction_vsri();
      return instance;
    }

    private instruction_vsri() {
      // The type name "instruction" and the first flag set to true set this nested entry apart
      // from the outer one, which passes its own name and false.
      super("vsri", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("imm", Type.CARD(8)));
    }

  }

}
