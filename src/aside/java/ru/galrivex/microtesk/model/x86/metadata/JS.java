/*
 * Builds the metadata for the JS operation, a single "rel" argument of TypeDefs.SBYTE, and links
 * it through "#root" to a nested x86_JS description with the identical argument list.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JS extends MetaOperation {
  private static JS instance = null;
  
  public static JS get() {
    // Lazy creation: the first call constructs the object and later calls share it.
    if (null == instance) instance = new JS(); 
    return instance;
  }
  
  private JS() {
    super("JS", "JS", false, false, false, false, false, false, 0);
    
    {
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
    
    { 
      // This runs after "rel" is added, so the outer argument list is complete before the shortcut
      // is attached.
      addShortcut("#root", x86_JS.get());
    }
  }
    
  private static final class x86_JS  extends MetaOperation {
    private static x86_JS instance = null;
    
    public static x86_JS get() {
      if (null == instance) instance = new x86_JS(); 
      return instance;
    }
    
    private x86_JS() {
      // The first two flags are true, matching JP's nested form rather than JPE's.
      super("JS", "x86", true, true, false, false, false, false, 0);
      
      {
        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
      }
    }
  }
}
