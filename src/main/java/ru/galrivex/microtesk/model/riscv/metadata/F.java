/*
 * Holds the metadata for the F addressing mode. It is one instance created on the first get, with
 * a 64-bit CARD type, all flags false and one argument.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class F extends MetaAddressingMode
{
  private static F instance = null;
  public static F get( ) { if ( null == instance ) instance = new F( ); return instance; }

  private F( )
  {
    super
    (
      "F",
      Type.CARD( 64 ),
      false,
      false, false, false, false,
      0
    );

    // This "i" is 5 bits wide, two bits wider than the "i" of CF and CX, so it has 32 distinct bit
    // patterns.
    addArgument( new MetaArgument( "i", Type.CARD( 5 ) ) );
  }
}
