/*
 * Describes the DELTA_LABEL addressing mode as one lazily created metadata object with a 32-bit
 * CARD type and the third constructor flag set to true.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class DELTA_LABEL extends MetaAddressingMode
{
  private static DELTA_LABEL instance = null;
  public static DELTA_LABEL get( ) { if ( null == instance ) instance = new DELTA_LABEL( ); return instance; }

  private DELTA_LABEL( )
  {
    super
    (
      "DELTA_LABEL",
      Type.CARD( 32 ),
      true,
      false, false, false, false,
      0
    );

    // The branch and jump label modes type these arguments as TypeDefs.WORD, but here "target" and
    // "current" are both TypeDefs.XWORD.
    addArgument( new MetaArgument( "target", TypeDefs.XWORD ) );
    addArgument( new MetaArgument( "current", TypeDefs.XWORD ) );
  }
}
