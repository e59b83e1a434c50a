/*
 * Describes the BRANCH_LABEL addressing mode as one lazily created metadata object. It has the
 * same 12-bit CARD type as BRANCH_IMM but sets the third constructor flag to true.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class BRANCH_LABEL extends MetaAddressingMode
{
  private static BRANCH_LABEL instance = null;
  public static BRANCH_LABEL get( ) { if ( null == instance ) instance = new BRANCH_LABEL( ); return instance; }

  private BRANCH_LABEL( )
  {
    super
    (
      "BRANCH_LABEL",
      Type.CARD( 12 ),
      true,
      false, false, false, false,
      0
    );

    // Instead of one immediate, two TypeDefs.WORD arguments are registered, "target" before
    // "current".
    addArgument( new MetaArgument( "target", TypeDefs.WORD ) );
    addArgument( new MetaArgument( "current", TypeDefs.WORD ) );
  }
}
