/*
 * Describes the C_BRANCH_LABEL_M2 addressing mode as a single lazily built metadata object with an
 * 8-bit CARD type. It follows the BRANCH_LABEL layout, with the third flag true and two arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class C_BRANCH_LABEL_M2 extends MetaAddressingMode
{
  private static C_BRANCH_LABEL_M2 instance = null;
  public static C_BRANCH_LABEL_M2 get( ) { if ( null == instance ) instance = new C_BRANCH_LABEL_M2( ); return instance; }

  private C_BRANCH_LABEL_M2( )
  {
    super
    (
      "C_BRANCH_LABEL_M2",
      Type.CARD( 8 ),
      true,
      false, false, false, false,
      0
    );

    // Both arguments are TypeDefs.WORD and are registered in the same order as in the other label
    // modes, "target" first and "current" second.
    addArgument( new MetaArgument( "target", TypeDefs.WORD ) );
    addArgument( new MetaArgument( "current", TypeDefs.WORD ) );
  }
}
