/*
 * Describes the operation "JGE", which has one argument "rel" of type TypeDefs.SBYTE declared
 * without an ArgumentMode. A "#root" shortcut points to a private nested operation, also named
 * "JGE", with "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JGE extends MetaOperation {
  private static JGE instance = null;
    
  public static JGE get() {
    if (null == instance)
      instance = new JGE();
    return instance;
  }
    
  private JGE() {
    super("JGE", "JGE", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    this.addShortcut("#root", x86_JGE.get());
  }
    
  private final static class x86_JGE extends MetaOperation {
    private static x86_JGE instance = null;
      
    public static x86_JGE get() {
      if (null == instance)
        instance = new x86_JGE();
      return instance;
    }
      
    private x86_JGE() {
      // This super call differs from the outer one only in the second string and the first flag,
      // which is true here; the argument list matches exactly.
      super("JGE", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
