/*
 * Describes the operation "JL", which has one argument "rel" of type TypeDefs.SBYTE and no
 * ArgumentMode. A "#root" shortcut leads to a private nested operation that repeats the name and
 * argument, with "x86" as its second string and true as its first flag.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JL extends MetaOperation {
  private static JL instance = null;
    
  public static JL get() {
    if (null == instance)
      instance = new JL();
    return instance;
  }
    
  private JL() {
    super("JL", "JL", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    // Fetching the nested singleton here means that building JL also builds its "#root" target.
    // Because that class is private, only JL can reach it.
    this.addShortcut("#root", x86_JL.get());
  }
    
  private final static class x86_JL extends MetaOperation {
    private static x86_JL instance = null;
      
    public static x86_JL get() {
      if (null == instance)
        instance = new x86_JL();
      return instance;
    }
      
    private x86_JL() {
      super("JL", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
