/*
 * Describes store_rvi as metadata with the same flags and trailing 128 as store_global, and with
 * no shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class store_rvi extends MetaOperation {
  private static store_rvi instance = null;

  public static store_rvi get() {
    if (null == instance)
      instance = new store_rvi();
    return instance;
  }

  private store_rvi() {
    super("store_rvi", "store_rvi", true, false, false, false, true, true, 128);
    addArgument(new MetaArgument("tmp_address_op", TypeDefs.XWORD));
    // Differs from store_global here: the second argument is register rs2, typed by X.get() with
    // mode IN, instead of rs2_op typed by TypeDefs.XWORD.
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("store_type", Type.CARD(4)));
  }
}
