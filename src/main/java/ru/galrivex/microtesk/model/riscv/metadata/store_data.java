/*
 * Describes store_data as a single MetaOperation with no nested shortcut. Its arguments are a
 * 4-bit op_type, an address of TypeDefs.XWORD and a store_value of TypeDefs.DWORD, and none of
 * them is given an ArgumentMode.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class store_data extends MetaOperation {
  private static store_data instance = null;

  public static store_data get() {
    if (null == instance)
      instance = new store_data();
    return instance;
  }

  private store_data() {
    // The first flag is true, as in the nested instruction classes, and the fourth flag is true,
    // as in sc_w and sc_d.
    super("store_data", "store_data", true, false, false, true, false, true, 64);
    addArgument(new MetaArgument("op_type", Type.CARD(4)));
    addArgument(new MetaArgument("address", TypeDefs.XWORD));
    addArgument(new MetaArgument("store_value", TypeDefs.DWORD));
  }
}
