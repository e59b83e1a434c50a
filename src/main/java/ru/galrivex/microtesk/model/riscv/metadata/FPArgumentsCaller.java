/*
 * Holds the metadata for the FPArgumentsCaller addressing mode as one lazily created instance. It
 * passes null where the other modes pass a type, and it registers one argument.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class FPArgumentsCaller extends MetaAddressingMode
{
  private static FPArgumentsCaller instance = null;
  public static FPArgumentsCaller get( ) { if ( null == instance ) instance = new FPArgumentsCaller( ); return instance; }

  private FPArgumentsCaller( )
  {
    super
    (
      "FPArgumentsCaller",
      null,
      false,
      false, false, false, false,
      0
    );
  
    // The 3-bit CARD "i" argument has eight distinct bit patterns.
    addArgument( new MetaArgument( "i", Type.CARD( 3 ) ) );
  }
}
