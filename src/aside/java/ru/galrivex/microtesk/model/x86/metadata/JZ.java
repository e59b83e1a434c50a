/*
 * Describes the JZ operation as metadata: one "rel" argument of TypeDefs.SBYTE, and a "#root"
 * shortcut to a nested x86_JZ description carrying the same argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JZ extends MetaOperation {
  private static JZ instance = null;
  
  public static JZ get() {
    // The instance is created on first use and then reused for every caller.
    if (null == instance) instance = new JZ(); 
    return instance;
  }
  
  private JZ() {
    super("JZ", "JZ", false, false, false, false, false, false, 0);
    
    {
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
    
    { 
      // x86_JZ.get() is called from inside this constructor, so both descriptions come into being
      // together.
      addShortcut("#root", x86_JZ.get());
    }
  }
    
  private static final class x86_JZ  extends MetaOperation {
    private static x86_JZ instance = null;
    
    public static x86_JZ get() {
      if (null == instance) instance = new x86_JZ(); 
      return instance;
    }
    
    private x86_JZ() {
      // The second string is "x86" and the first two flags are true, unlike the outer call where
      // every flag is false.
      super("JZ", "x86", true, true, false, false, false, false, 0);
      
      {
        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
      }
    }
  }
}
