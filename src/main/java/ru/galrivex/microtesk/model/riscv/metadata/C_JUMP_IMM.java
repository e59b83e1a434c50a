/*
 * Describes the C_JUMP_IMM addressing mode as one lazily built metadata object. Both its type and
 * its "imm" argument are Type.INT(11), while C_JUMP_LABEL, its partner in C_JUMP_ADDR, uses
 * Type.CARD(11).
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class C_JUMP_IMM extends MetaAddressingMode
{
  private static C_JUMP_IMM instance = null;
  public static C_JUMP_IMM get( ) { if ( null == instance ) instance = new C_JUMP_IMM( ); return instance; }

  private C_JUMP_IMM( )
  {
    super
    (
      "C_JUMP_IMM",
      Type.INT( 11 ),
      false,
      false, false, false, false,
      0
    );

    addArgument( new MetaArgument( "imm", Type.INT( 11 ) ) );
  }
}
