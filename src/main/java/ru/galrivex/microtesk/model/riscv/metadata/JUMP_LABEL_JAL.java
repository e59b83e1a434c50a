/*
 * Metadata for JUMP_LABEL_JAL with a 20-bit CARD value type. The first boolean setting is true and
 * the other four are false. Two WORD arguments are added in order, target then current. get
 * creates it once and reuses it.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class JUMP_LABEL_JAL extends MetaAddressingMode
{
  private static JUMP_LABEL_JAL instance = null;
  public static JUMP_LABEL_JAL get( ) { if ( null == instance ) instance = new JUMP_LABEL_JAL( ); return instance; }

  private JUMP_LABEL_JAL( )
  {
    super
    (
      "JUMP_LABEL_JAL",
      Type.CARD( 20 ),
      true,
      false, false, false, false,
      0
    );

    addArgument( new MetaArgument( "target", TypeDefs.WORD ) );
    addArgument( new MetaArgument( "current", TypeDefs.WORD ) );
  }
}
