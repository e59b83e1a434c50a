/*
 * Describes the DELTA_IMM addressing mode as one lazily created metadata object with a 32-bit CARD
 * type and all flags false.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class DELTA_IMM extends MetaAddressingMode
{
  private static DELTA_IMM instance = null;
  public static DELTA_IMM get( ) { if ( null == instance ) instance = new DELTA_IMM( ); return instance; }

  private DELTA_IMM( )
  {
    super
    (
      "DELTA_IMM",
      Type.CARD( 32 ),
      false,
      false, false, false, false,
      0
    );

    // The single "imm" argument is as wide as the mode itself, 32 bits.
    addArgument( new MetaArgument( "imm", Type.CARD( 32 ) ) );
  }
}
