/*
 * Describes the JP operation as metadata with one argument, "rel" of type TypeDefs.SBYTE, and
 * links it through a "#root" shortcut to a nested x86-level description that declares the same
 * argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JP extends MetaOperation {
  private static JP instance = null;
  
  public static JP get() {
    // The instance is built on the first call and reused after that, so all callers share one
    // description.
    if (null == instance) instance = new JP(); 
    return instance;
  }
  
  private JP() {
    super("JP", "JP", false, false, false, false, false, false, 0);
    
    {
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
    
    { 
      // Calling x86_JP.get() here builds the nested description while JP itself is still being
      // constructed.
      addShortcut("#root", x86_JP.get());
    }
  }
    
  private static final class x86_JP  extends MetaOperation {
    private static x86_JP instance = null;
    
    public static x86_JP get() {
      if (null == instance) instance = new x86_JP(); 
      return instance;
    }
    
    private x86_JP() {
      // Compared with the outer call, the second string is "x86" and the first two flags are true.
      super("JP", "x86", true, true, false, false, false, false, 0);
      
      {
        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
      }
    }
  }
}
