/*
 * Builds one print_imm12 metadata record on the first get call, holding a single imm argument of
 * Type.CARD(12) with no ArgumentMode.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class print_imm12 extends MetaOperation {
  private static print_imm12 instance = null;

  public static print_imm12 get() {
    if (null == instance)
      instance = new print_imm12();
    return instance;
  }

  private print_imm12() {
    super("print_imm12", "print_imm12", false, false, false, false, false, false, 0);
    // No addShortcut call follows, so this record has no nested "#root" entry.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
  }
}
