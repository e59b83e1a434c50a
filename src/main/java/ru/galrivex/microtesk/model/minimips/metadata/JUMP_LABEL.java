/*
 * Describes the JUMP_LABEL addressing mode, with value type Type.INT(26) and a single WORD
 * argument named target. Unlike BRANCH_LABEL, it has no current argument.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class JUMP_LABEL extends MetaAddressingMode {
  private static JUMP_LABEL instance = null;

  public static JUMP_LABEL get() {
    if (null == instance)
      instance = new JUMP_LABEL();

    return instance;
  }

  private JUMP_LABEL() {
    super(
          "JUMP_LABEL",
          Type.INT(26),
           true,  
           false,
           false,  
           false, 
           false,  
           0
          );
    
    addArgument(new MetaArgument("target", TypeDefs.WORD));
  }
}
