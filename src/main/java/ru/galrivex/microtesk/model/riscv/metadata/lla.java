/*
 * Metadata for lla: a single operation taking output rd, input delta and an INT(32) immediate imm;
 * it lists the same arguments as lh_global2 except that delta is IN rather than NA.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lla extends MetaOperation {
  private lla() {
    super("lla", "lla", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", Type.INT(32)));
  }

  private static lla instance = null;

  /**
   * Cached singleton, constructed on the first call.
   */
  public static lla get() {
    if (null == instance)
      instance = new lla();
    return instance;
  }
}
