/*
 * Declares the JPE operation as metadata with a single "rel" argument of TypeDefs.SBYTE, and
 * registers a nested x86_JPE description under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JPE extends MetaOperation {
  private static JPE instance = null;
  
  public static JPE get() {
    // The instance is created lazily on the first call, and every later call returns that same
    // object.
    if (null == instance) instance = new JPE(); 
    return instance;
  }
  
  private JPE() {
    super("JPE", "JPE", false, false, false, false, false, false, 0);
    
    {
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
    
    { 
      // The nested description repeats the "rel" argument, so both levels expose one signature.
      addShortcut("#root", x86_JPE.get());
    }
  }
    
  private static final class x86_JPE  extends MetaOperation {
    private static x86_JPE instance = null;
    
    public static x86_JPE get() {
      if (null == instance) instance = new x86_JPE(); 
      return instance;
    }
    
    private x86_JPE() {
      // Unlike JP's nested form, only the first flag is true here.
      super("JPE", "x86", true, false, false, false, false, false, 0);
      
      {
        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
      }
    }
  }
}
