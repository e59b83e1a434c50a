/*
 * Models umsubl, with REG operands rd and ra and REG_32 operands rn and rm. Its code matches
 * umaddl except for the mnemonic and the o0 bit, which init sets to 1. That bit is encoded in the
 * image and also passed to madd_32_but_ra_unsigned, the helper that does the arithmetic. syntax,
 * image and action each call init first, so U and o0 hold this op's values in the shared
 * temporaries. action runs the helper, which leaves its result in maddValue, then copies the low
 * 64 bits to rd, and umnegl reuses this op with ra built from register index 31.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class umsubl extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( ) {
      super( IsaPrimitiveKind.OP, "umsubl", umsubl.class, null );

      // Argument declarations
      addArgument( "rd", REG.INFO );
      addArgument( "rn", REG_32.INFO );
      addArgument( "rm", REG_32.INFO );
      addArgument( "ra", REG.INFO );

      // Shortcuts
      addShortcut( new umsubl.Info_instruction(),
                    "#root"
                 );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args ) {
      // Type declarations
      final REG rd = ( REG ) getArgument( "rd", args );
      final REG_32 rn = ( REG_32 ) getArgument( "rn", args );
      final REG_32 rm = ( REG_32 ) getArgument( "rm", args );
      final REG ra = ( REG ) getArgument( "ra", args );

      return new umsubl( rd, rn, rm, ra );
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( ) {
      super( IsaPrimitiveKind.OP, "umsubl", instruction.class, null );

      // Argument declarations
      addArgument( "rd", REG.INFO );
      addArgument( "rn", REG_32.INFO );
      addArgument( "rm", REG_32.INFO );
      addArgument( "ra", REG.INFO );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args ) {
      // Type declarations
      final REG rd = ( REG ) getArgument( "rd", args );
      final REG_32 rn = ( REG_32 ) getArgument( "rn", args );
      final REG_32 rm = ( REG_32 ) getArgument( "rm", args );
      final REG ra = ( REG ) getArgument( "ra", args );

      return new instruction(
               new umsubl( rd, rn, rm, ra )
             );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info( );

  // Argument declarations
  public final REG rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final REG ra;

  // Constructor
  public umsubl(
      final REG rd,
      final REG_32 rn,
      final REG_32 rm,
      final REG ra
             ) {
    modifier = Primitive.Modifier.NORMAL;

    // Argument initialization
    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    this.ra = ra;
    // Setting argument fields
    addArgument( "rd", rd );
    addArgument( "rn", rn );
    addArgument( "rm", rm );
    addArgument( "ra", ra );
  }

  @Override
  public void init(
        final TemporaryVariables tempVars )
  {
    // Type declarations
    final PE pe = null;


    final TempVars vars = ( TempVars ) tempVars;

    // Initialization of other variables
    vars.U.access( ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
    vars.o0.access( ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
  }

  public String syntax(
        final TemporaryVariables tempVars )
  {
    // Type declarations
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;

    init( vars );

    return String.format( "umsubl %s, %s, %s, %s",
                          rd.text( vars ),
                          rn.text( vars ),
                          rm.text( vars ),
                          ra.text( vars )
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

    // Builds a 32-character string from eight fixed bits, U, two fixed bits, rm, o0, ra, rn and
    // rd. Because o0 is 1 here, this string differs from umaddl's at that position. %5s only pads
    // with spaces, so each register image must be five characters for the width to hold.
    return String.format( "10011011%s01%5s%s%5s%5s%5s",
                          vars.U.access( ).load( ).toString( ),
                          rm.image( vars ),
                          vars.o0.access( ).load( ).toString( ),
                          ra.image( vars ),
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

    // o0 is wrapped as an Immediate over its location and given to the helper as its fourth
    // operand. The value 1 that init stored there is what separates this call from umaddl's.
    new madd_32_but_ra_unsigned(
      rn,
      rm,
      ra,
      new Immediate( vars.o0.access( ) )
    ).execute( pe, vars );
    // maddValue is read only after the helper has executed, so these two steps cannot be swapped.
    // Bits 63..0 become rd, and when umnegl delegates here, rd is the register umnegl was given.
    rd.access( pe, vars ).store(
      vars.maddValue.access( )
        .bitField( 63, 0 )
        .load( )
    );
  }

  public void decode(
        final TemporaryVariables tempVars )
  {
    // Type declarations
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;


  }
}
