/*
 * Metadata for load_rvi: the argument list of load_global with an output register argument rd
 * inserted second, giving tmp_address_op, rd, load_type and sign_type in that order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class load_rvi extends MetaOperation {
  private load_rvi() {
    // The booleans and the trailing 64 match load_global exactly.
    super("load_rvi", "load_rvi", true, false, false, false, true, false, 64);
    addArgument(new MetaArgument("tmp_address_op", TypeDefs.XWORD));
    // rd is the only argument here that carries an ArgumentMode.
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("load_type", Type.CARD(4)));
    addArgument(new MetaArgument("sign_type", TypeDefs.BIT));
  }

  private static load_rvi instance = null;

  /**
   * Lazily creates the single instance and then reuses it.
   */
  public static load_rvi get() {
    if (null == instance)
      instance = new load_rvi();
    return instance;
  }
}
