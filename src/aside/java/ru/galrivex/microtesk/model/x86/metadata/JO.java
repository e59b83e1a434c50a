/*
 * Describes the operation "JO", which has one argument "rel" of type TypeDefs.SBYTE declared
 * without an ArgumentMode. It registers under "#root" a private nested operation with the same
 * name and argument and "x86" as its second string. The constructor bodies wrap each call in plain
 * braces, which change nothing about order.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JO extends MetaOperation {
  private static JO instance = null;
  
  public static JO get() {
    if (null == instance) instance = new JO(); 
    return instance;
  }
  
  private JO() {
    super("JO", "JO", false, false, false, false, false, false, 0);
    
    {
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
    
    { 
      addShortcut("#root", x86_JO.get());
    }
  }
    
  private static final class x86_JO  extends MetaOperation {
    private static x86_JO instance = null;
    
    public static x86_JO get() {
      if (null == instance) instance = new x86_JO(); 
      return instance;
    }
    
    private x86_JO() {
      // Unlike every other nested super call in these files, this one passes true for the second
      // flag as well as the first.
      super("JO", "x86", true, true, false, false, false, false, 0);
      
      {
        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
      }
    }
  }
}
