/*
 * Models the 32-bit unsigned divide. It shares udiv's mnemonic, encoding layout and division
 * scheme, but takes REG_32 operands, writes sf as 0, and hands its result to set_REG_32 instead of
 * storing into rd directly. Info and its Info_instruction shortcut build the op, either plain or
 * wrapped in an instruction, from the three named arguments. syntax, image and action call init
 * before anything else, so the sf and o1 temporaries hold this op's values. action leaves the
 * quotient in the shared divValue temporary, and its low 32 bits are passed on from there.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class udiv_32 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( ) {
      super( IsaPrimitiveKind.OP, "udiv_32", udiv_32.class, null );

      // Argument declarations
      addArgument( "rd", REG_32.INFO );
      addArgument( "rn", REG_32.INFO );
      addArgument( "rm", REG_32.INFO );

      // Shortcuts
      addShortcut( new udiv_32.Info_instruction(),
                    "#root"
                 );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args ) {
      // Type declarations
      final REG_32 rd = ( REG_32 ) getArgument( "rd", args );
      final REG_32 rn = ( REG_32 ) getArgument( "rn", args );
      final REG_32 rm = ( REG_32 ) getArgument( "rm", args );

      return new udiv_32( rd, rn, rm );
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( ) {
      super( IsaPrimitiveKind.OP, "udiv_32", instruction.class, null );

      // Argument declarations
      addArgument( "rd", REG_32.INFO );
      addArgument( "rn", REG_32.INFO );
      addArgument( "rm", REG_32.INFO );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args ) {
      // Type declarations
      final REG_32 rd = ( REG_32 ) getArgument( "rd", args );
      final REG_32 rn = ( REG_32 ) getArgument( "rn", args );
      final REG_32 rm = ( REG_32 ) getArgument( "rm", args );

      return new instruction(
               new udiv_32( rd, rn, rm )
             );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info( );

  // Argument declarations
  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;

  // Constructor
  public udiv_32(
      final REG_32 rd,
      final REG_32 rn,
      final REG_32 rm
             ) {
    modifier = Primitive.Modifier.NORMAL;

    // Argument initialization
    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    // Setting argument fields
    addArgument( "rd", rd );
    addArgument( "rn", rn );
    addArgument( "rm", rm );
  }

  @Override
  public void init(
        final TemporaryVariables tempVars )
  {
    // Type declarations
    final PE pe = null;


    final TempVars vars = ( TempVars ) tempVars;

    // Initialization of other variables
    vars.o1.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    // sf = 0 marks this 32-bit form in the image. udiv sets sf to 1, and every other fixed bit is
    // the same in both.
    vars.sf.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
  }

  public String syntax(
        final TemporaryVariables tempVars )
  {
    // Type declarations
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;

    init( vars );

    // The format string is the same as udiv's, so the two texts can differ only in how the
    // register operands render.
    return String.format( "udiv %s, %s, %s",
                          rd.text( vars ),
                          rn.text( vars ),
                          rm.text( vars )
                        );
  }

  @Override
  public String image(
        final TemporaryVariables tempVars )
  {
    // Type declarations
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;

    init( vars );

    // The 32-character layout is the same as udiv's. Since sf is now 0, the first bit is the only
    // fixed bit that differs between the two images.
    return String.format( "%s0011010110%5s00001%s%5s%5s",
                          vars.sf.access( ).load( ).toString( ),
                          rm.image( vars ),
                          vars.o1.access( ).load( ).toString( ),
                          rn.image( vars ),
                          rd.image( vars )
                        );
  }

  public void action(
        final ProcessingElement procElem,
        final TemporaryVariables tempVars )
  {
    // Type declarations
    final PE pe = ( PE ) procElem;
    final TempVars vars = ( TempVars ) tempVars;

    init( vars );

    // The zero test compares rm with a WORD zero, which matches the 32-bit register width. A zero
    // divisor gives quotient 0. Otherwise both values are zero-extended to 128 bits and divided as
    // unsigned numbers, so rn = 0xFFFFFFFF and rm = 0x10 gives 0x0FFFFFFF.
    vars.divValue.access( ).store(
      ( rm.access( pe, vars ).load( ).equals( Data.valueOf( TypeDefs.WORD, 0 ) ) )
      ? Data.valueOf( Type.CARD( 128 ), 0 )
      : Data.zeroExtend(
          Type.CARD( 128 ),
          rn.access( pe, vars ).load( )
        ).divide(
          Data.zeroExtend(
            Type.CARD( 128 ),
            rm.access( pe, vars ).load( )
          )
        )
    );
    // Bits 31..0 of divValue hold the whole quotient, because it cannot exceed the 32-bit
    // dividend. They are wrapped as an Immediate and passed with rd to set_REG_32, which is
    // executed with the same processing element and temporaries.
    new set_REG_32(
      rd,
      new Immediate(
        vars.divValue.access( )
          .bitField( 31, 0 )
      )
    ).execute( pe, vars );
  }

  public void decode(
        final TemporaryVariables tempVars )
  {
    // Type declarations
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;


  }
}
