/*
 * Metadata for lh_global2: a single operation taking output rd, delta and an INT(32) immediate
 * imm, with no shortcut or nested class.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lh_global2 extends MetaOperation {
  private lh_global2() {
    super("lh_global2", "lh_global2", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    // Unlike lh_global, delta is registered here with ArgumentMode.NA rather than IN.
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.NA));
    // imm is added with no mode argument at all.
    addArgument(new MetaArgument("imm", Type.INT(32)));
  }

  private static lh_global2 instance = null;

  /**
   * Constructs on the first call and returns the cached instance afterwards.
   */
  public static lh_global2 get() {
    if (null == instance)
      instance = new lh_global2();
    return instance;
  }
}
