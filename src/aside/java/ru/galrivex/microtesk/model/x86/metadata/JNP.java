/*
 * Describes the operation "JNP", which has one argument "rel" of type TypeDefs.SBYTE and no
 * ArgumentMode. It registers under "#root" a private nested operation that repeats the name and
 * argument, with "x86" as its second string.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JNP extends MetaOperation {
  private static JNP instance = null;
    
  public static JNP get() {
    if (null == instance)
      instance = new JNP();
    return instance;
  }
    
  private JNP() {
    super("JNP", "JNP", false, false, false, false, false, false, 0);
    this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    // Fetching the nested singleton inside this constructor builds it along with JNP on the first
    // JNP.get() call.
    this.addShortcut("#root", x86_JNP.get());
  }
    
  private final static class x86_JNP extends MetaOperation {
    private static x86_JNP instance = null;
      
    public static x86_JNP get() {
      if (null == instance)
        instance = new x86_JNP();
      return instance;
    }
      
    private x86_JNP() {
      super("JNP", "x86", true, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
