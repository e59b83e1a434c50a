/*
 * Holds the metadata for the CF addressing mode. It is one instance made on the first get, with a
 * 64-bit CARD type, all listed flags false, a trailing value of 0 and one argument.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class CF extends MetaAddressingMode
{
  private static CF instance = null;
  public static CF get( ) { if ( null == instance ) instance = new CF( ); return instance; }

  private CF( )
  {
    super
    (
      "CF",
      Type.CARD( 64 ),
      false,
      false, false, false, false,
      0
    );

    // The "i" argument is a 3-bit CARD, so it has eight distinct bit patterns.
    addArgument( new MetaArgument( "i", Type.CARD( 3 ) ) );
  }
}
