/*
 * Describes a word-typed addressing mode for model metadata, exposed through one lazily created
 * shared instance whose only argument is an index.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

/**
 * Register mode: WORD-typed, with a single argument "i" of type TypeDefs.INDEX.
 */
public final class RCOP0 extends MetaAddressingMode {
  private static RCOP0 instance = null;
  /**
   * Builds the instance on the first call and returns that same object on every later call.
   */
  public static RCOP0 get() {
    if (null == instance)
      instance = new RCOP0();
    
    return instance;
  }
  
  private RCOP0() {
    super("RCOP0",
          TypeDefs.WORD, 
          false, 
          false,
          false, 
          false, 
          false, 
          0);
    
    // Adds the argument after the superclass constructor has run.
    addArgument(new MetaArgument("i", TypeDefs.INDEX));
  }
}
