/*
 * Describes the operation "JNBE", which has one argument "rel" of type TypeDefs.SBYTE and no
 * ArgumentMode. A "#root" shortcut points to a private nested operation that repeats the name and
 * argument, with "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNBE extends MetaOperation {
  private static JNBE instance = null;
    
  public static JNBE get() {
    if (null == instance)
      instance = new JNBE();
    return instance;
  }
    
  private JNBE() {
    super("JNBE", "JNBE", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    this.addShortcut("#root", x86_JNBE.get());
  }
    
  /**
   * The nested operation is private, so it is reached only through the "#root" shortcut that the
   * JNBE constructor adds.
   */
  private final static class x86_JNBE extends MetaOperation {
    private static x86_JNBE instance = null;
      
    public static x86_JNBE get() {
      if (null == instance)
        instance = new x86_JNBE();
      return instance;
    }
      
    private x86_JNBE() {
      super("JNBE", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
