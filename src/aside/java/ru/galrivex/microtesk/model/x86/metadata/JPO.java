/*
 * Holds the metadata for the JPO operation: one argument, "rel" of TypeDefs.SBYTE, plus a "#root"
 * shortcut to a nested x86_JPO that declares the same argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JPO extends MetaOperation {
  private static JPO instance = null;
  
  public static JPO get() {
    // The instance is constructed on the first call and reused afterwards.
    if (null == instance) instance = new JPO(); 
    return instance;
  }
  
  private JPO() {
    super("JPO", "JPO", false, false, false, false, false, false, 0);
    
    {
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
    
    { 
      // The nested singleton is fetched during construction, so building JPO also builds x86_JPO
      // if it does not exist yet.
      addShortcut("#root", x86_JPO.get());
    }
  }
    
  private static final class x86_JPO  extends MetaOperation {
    private static x86_JPO instance = null;
    
    public static x86_JPO get() {
      if (null == instance) instance = new x86_JPO(); 
      return instance;
    }
    
    private x86_JPO() {
      // Same flag pattern as JPE's nested form, with the first flag true and the second false.
      super("JPO", "x86", true, false, false, false, false, false, 0);
      
      {
        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
      }
    }
  }
}
