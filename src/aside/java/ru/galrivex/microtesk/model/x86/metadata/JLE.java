/*
 * Describes the operation "JLE", which has one argument "rel" of type TypeDefs.SBYTE declared
 * without an ArgumentMode. It registers under "#root" a private nested operation with the same
 * name and argument, "x86" as its second string and true as its first flag.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JLE extends MetaOperation {
  private static JLE instance = null;
    
  /**
   * The first call constructs the object, and every later call returns that same object.
   */
  public static JLE get() {
    if (null == instance)
      instance = new JLE();
    return instance;
  }
    
  private JLE() {
    super("JLE", "JLE", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    this.addShortcut("#root", x86_JLE.get());
  }
    
  private final static class x86_JLE extends MetaOperation {
    private static x86_JLE instance = null;
      
    public static x86_JLE get() {
      if (null == instance)
        instance = new x86_JLE();
      return instance;
    }
      
    private x86_JLE() {
      super("JLE", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
