/*
 * Builds the metadata for vextract as a lazily created shared object. It declares three arguments:
 * rd and rs2 typed by X.get(), and vs1 typed by VR.get(). It links a nested instruction-level
 * operation with the same arguments under the key "#root". Creating the outer object creates the
 * nested one too, because its constructor calls the nested get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vextract extends MetaOperation {
  /**
   * Null until the first get() call, which stores the new object here; later calls return it
   * unchanged.
   */
  private static vextract instance = null;

  public static vextract get() {
    if (null == instance)
      instance = new vextract();
    return instance;
  }

  private vextract() {
    super("vextract", "vextract", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.NA));
    addShortcut("#root", instruction_vextract.get());
  }

  private static final class instruction_vextract extends MetaOperation {
    private static instruction_vextract instance = null;

    public static instruction_vextract get() {
      if (null == instance)
        instance = new instruction_vextract();
      return instance;
    }

    private instruction_vextract() {
      super("vextract", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.NA));
    }
  }
}
