/*
 * Describes the BRANCH_IMM addressing mode as a singleton whose value has type SHORT and whose
 * single argument imm is also a SHORT.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * Branch offset given as an immediate count of vliw words.
 */
public final class BRANCH_IMM extends MetaAddressingMode {
  private static BRANCH_IMM instance = null;

  public static BRANCH_IMM get() {
    if (null == instance)
      instance = new BRANCH_IMM();
    return instance;
  }

  private BRANCH_IMM() {
    // SHORT is INT(16), so the offset is signed and ranges from -32768 to 32767.
    super("BRANCH_IMM", TypeDefs.SHORT, false, false, false, false, false, 0);

    addArgument(new MetaArgument("imm", TypeDefs.SHORT));
  }
}
