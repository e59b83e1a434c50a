/*
 * Holds the metadata for the FPTemporariesCaller addressing mode as one lazily created instance.
 * It passes null in place of a type and sets all flags false.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class FPTemporariesCaller extends MetaAddressingMode
{
  private static FPTemporariesCaller instance = null;
  public static FPTemporariesCaller get( ) { if ( null == instance ) instance = new FPTemporariesCaller( ); return instance; }

  private FPTemporariesCaller( )
  {
    super
    (
      "FPTemporariesCaller",
      null,
      false,
      false, false, false, false,
      0
    );
  
    // The 4-bit CARD "i" argument, the same width as in FPSavedCallee, has sixteen distinct bit
    // patterns.
    addArgument( new MetaArgument( "i", Type.CARD( 4 ) ) );
  }
}
