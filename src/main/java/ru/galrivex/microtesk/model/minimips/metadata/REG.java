/*
 * Describes the REG addressing mode: a WORD-typed mode with one argument, i, of type
 * TypeDefs.INDEX. The bgez, bgezal and bgtz operations declare their rs argument with this mode,
 * and MetaModelFactory registers it first among the modes.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class REG extends MetaAddressingMode {
  private static REG instance = null;
  public static REG get() {
    if (null == instance)
      instance = new REG();
    
    return instance;
  }
  
  private REG() {
    super("REG",
          TypeDefs.WORD, 
          false, 
          false,
          false, 
          false, 
          false, 
          0);
    
    addArgument(new MetaArgument("i", TypeDefs.INDEX));
  }
}
