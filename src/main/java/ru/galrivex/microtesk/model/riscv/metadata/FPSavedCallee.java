/*
 * Holds the metadata for the FPSavedCallee addressing mode as one lazily created instance. Like
 * FPArgumentsCaller, it passes null in place of a type.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class FPSavedCallee extends MetaAddressingMode
{
  private static FPSavedCallee instance = null;
  public static FPSavedCallee get( ) { if ( null == instance ) instance = new FPSavedCallee( ); return instance; }

  private FPSavedCallee( )
  {
    super
    (
      "FPSavedCallee",
      null,
      false,
      false, false, false, false,
      0
    );
  
    // Here "i" is 4 bits wide, giving sixteen bit patterns, one bit more than in
    // FPArgumentsCaller.
    addArgument( new MetaArgument( "i", Type.CARD( 4 ) ) );
  }
}
