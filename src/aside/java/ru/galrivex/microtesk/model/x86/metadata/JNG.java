/*
 * Describes the operation "JNG", which has one argument "rel" of type TypeDefs.SBYTE declared
 * without an ArgumentMode. A "#root" shortcut points to a private nested operation with the same
 * name and argument and "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNG extends MetaOperation {
  private static JNG instance = null;
    
  public static JNG get() {
    if (null == instance)
      instance = new JNG();
    return instance;
  }
    
  private JNG() {
    super("JNG", "JNG", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    this.addShortcut("#root", x86_JNG.get());
  }
    
  private final static class x86_JNG extends MetaOperation {
    private static x86_JNG instance = null;
      
    public static x86_JNG get() {
      if (null == instance)
        instance = new x86_JNG();
      return instance;
    }
      
    private x86_JNG() {
      // Here the first flag is true, whereas the outer JNG passes false in every flag position.
      super("JNG", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
