/*
 * Describes the C_JUMP_LABEL addressing mode as one lazily built metadata object with an 11-bit
 * CARD type and the third constructor flag set to true.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class C_JUMP_LABEL extends MetaAddressingMode
{
  private static C_JUMP_LABEL instance = null;
  public static C_JUMP_LABEL get( ) { if ( null == instance ) instance = new C_JUMP_LABEL( ); return instance; }

  private C_JUMP_LABEL( )
  {
    super
    (
      "C_JUMP_LABEL",
      Type.CARD( 11 ),
      true,
      false, false, false, false,
      0
    );

    // Like the other label modes, it takes two TypeDefs.WORD arguments, "target" then "current",
    // rather than a single immediate.
    addArgument( new MetaArgument( "target", TypeDefs.WORD ) );
    addArgument( new MetaArgument( "current", TypeDefs.WORD ) );
  }
}
