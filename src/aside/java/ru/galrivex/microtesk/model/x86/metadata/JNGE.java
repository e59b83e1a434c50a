/*
 * Describes the operation "JNGE", which has one argument "rel" of type TypeDefs.SBYTE and no
 * ArgumentMode. Under "#root" it attaches a private nested operation that repeats the name and
 * argument, with "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNGE extends MetaOperation {
  private static JNGE instance = null;
    
  public static JNGE get() {
    if (null == instance)
      instance = new JNGE();
    return instance;
  }
    
  private JNGE() {
    super("JNGE", "JNGE", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    // The shortcut target is built through its own get(), so repeated JNGE construction would
    // still share one nested object.
    this.addShortcut("#root", x86_JNGE.get());
  }
    
  private final static class x86_JNGE extends MetaOperation {
    private static x86_JNGE instance = null;
      
    public static x86_JNGE get() {
      if (null == instance)
        instance = new x86_JNGE();
      return instance;
    }
      
    private x86_JNGE() {
      super("JNGE", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
