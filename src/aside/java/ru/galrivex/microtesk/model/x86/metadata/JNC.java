/*
 * Describes the operation "JNC", which has one argument "rel" of type TypeDefs.SBYTE declared
 * without an ArgumentMode. Under "#root" it attaches a private nested operation with the same name
 * and argument and "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNC extends MetaOperation {
  private static JNC instance = null;
    
  public static JNC get() {
    if (null == instance)
      instance = new JNC();
    return instance;
  }
    
  private JNC() {
    super("JNC", "JNC", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    this.addShortcut("#root", x86_JNC.get());
  }
    
  private final static class x86_JNC extends MetaOperation {
    private static x86_JNC instance = null;
      
    public static x86_JNC get() {
      if (null == instance)
        instance = new x86_JNC();
      return instance;
    }
      
    private x86_JNC() {
      super("JNC", "x86", true, false, false, false, false, false, 0);
      // This argument must match the outer one in both name and type, as it does in each sibling
      // file here.
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
