/*
 * Describes the operation "JNAE", which has one argument "rel" of type TypeDefs.SBYTE and no
 * ArgumentMode. Under "#root" it attaches a private nested operation that repeats the name and
 * argument, with "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNAE extends MetaOperation {
  private static JNAE instance = null;
    
  public static JNAE get() {
    if (null == instance)
      instance = new JNAE();
    return instance;
  }
    
  private JNAE() {
    super("JNAE", "JNAE", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    this.addShortcut("#root", x86_JNAE.get());
  }
    
  private final static class x86_JNAE extends MetaOperation {
    private static x86_JNAE instance = null;
      
    public static x86_JNAE get() {
      if (null == instance)
        instance = new x86_JNAE();
      return instance;
    }
      
    private x86_JNAE() {
      // Only the second string and the first flag, true here, differ from the outer super call.
      super("JNAE", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
