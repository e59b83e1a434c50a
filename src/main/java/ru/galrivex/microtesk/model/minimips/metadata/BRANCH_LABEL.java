/*
 * Describes the BRANCH_LABEL addressing mode. Its value type is Type.INT(16), and it takes two
 * WORD arguments, target and then current. It is the first of the two members of the BRANCH_OFFSET
 * group.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class BRANCH_LABEL extends MetaAddressingMode {
  private static BRANCH_LABEL instance = null;

  public static BRANCH_LABEL get() {
    if (null == instance)
      instance = new BRANCH_LABEL();

    return instance;
  }

  private BRANCH_LABEL() {
    super(
          "BRANCH_LABEL",
           Type.INT(16),
           true,  
           false,
           false,  
           false, 
           false,  
           0
          );
    
    addArgument(new MetaArgument("target", TypeDefs.WORD));
    addArgument(new MetaArgument("current", TypeDefs.WORD));
  }
}
