/*
 * Describes the JUMP_IMM addressing mode: a Type.INT(26) mode with one argument, imm, of the same
 * 26-bit type. This matches the width that DecoderJUMP_IMM reads and that the JUMP_ADDR group
 * holds.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class JUMP_IMM extends MetaAddressingMode {
  private static JUMP_IMM instance = null;

  public static JUMP_IMM get() {
    if (null == instance)
      instance = new JUMP_IMM();

    return instance;
  }

  private JUMP_IMM() {
    super(
          "JUMP_IMM",
          Type.INT(26),
           false,  
           false,
           false,  
           false, 
           false,  
           0
          );

    addArgument(new MetaArgument("imm", Type.INT(26)));
  }
}
