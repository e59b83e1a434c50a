/*
 * Describes the operation "JNLE", which has one argument "rel" of type TypeDefs.SBYTE and no
 * ArgumentMode. A "#root" shortcut points to a private nested operation that repeats the name and
 * argument, with "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNLE extends MetaOperation {
  private static JNLE instance = null;
    
  public static JNLE get() {
    if (null == instance)
      instance = new JNLE();
    return instance;
  }
    
  private JNLE() {
    super("JNLE", "JNLE", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    this.addShortcut("#root", x86_JNLE.get());
  }
    
  private final static class x86_JNLE extends MetaOperation {
    private static x86_JNLE instance = null;
      
    public static x86_JNLE get() {
      if (null == instance)
        instance = new x86_JNLE();
      return instance;
    }
      
    private x86_JNLE() {
      // This call differs from the outer one only in its second string, "x86", and its first flag,
      // which is true.
      super("JNLE", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
