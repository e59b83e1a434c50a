/*
 * Describes the LA_ADDR addressing mode. Its value type is TypeDefs.WORD, it has one WORD argument
 * named value, and its first flag is true, as in the two label modes.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class LA_ADDR extends MetaAddressingMode {
  private static LA_ADDR instance = null;

  public static LA_ADDR get() {
    if (null == instance)
      instance = new LA_ADDR();

    return instance;
  }

  private LA_ADDR() {
    super(
          "LA_ADDR",
           TypeDefs.WORD,       
           true,  
           false,
           false,  
           false, 
           false,  
           0
         );
    
    addArgument(new MetaArgument("value", TypeDefs.WORD));
  }
}
