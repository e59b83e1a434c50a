/*
 * Models a 64-bit unsigned divide with three REG operands. Info, or its Info_instruction shortcut,
 * builds the op, and the op can then give its assembly text, its 32-bit binary image, or perform
 * the division on a processing element. syntax, image and action each call init first, because
 * init writes the sf and o1 bits into the shared TempVars that image reads. action puts the
 * quotient into the shared divValue temporary and then copies its low 64 bits to rd, so those two
 * stores must stay in that order.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class udiv extends IsaPrimitive
{
  /**
   * Descriptor for the plain op. The argument names declared here are the keys that create reads
   * back from the argument map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( ) {
      super( IsaPrimitiveKind.OP, "udiv", udiv.class, null );

      // Argument declarations
      addArgument( "rd", REG.INFO );
      addArgument( "rn", REG.INFO );
      addArgument( "rm", REG.INFO );

      // Shortcuts
      addShortcut( new udiv.Info_instruction(),
                    "#root"
                 );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args ) {
      // Type declarations
      final REG rd = ( REG ) getArgument( "rd", args );
      final REG rn = ( REG ) getArgument( "rn", args );
      final REG rm = ( REG ) getArgument( "rm", args );

      return new udiv( rd, rn, rm );
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( ) {
      super( IsaPrimitiveKind.OP, "udiv", instruction.class, null );

      // Argument declarations
      addArgument( "rd", REG.INFO );
      addArgument( "rn", REG.INFO );
      addArgument( "rm", REG.INFO );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args ) {
      // Type declarations
      final REG rd = ( REG ) getArgument( "rd", args );
      final REG rn = ( REG ) getArgument( "rn", args );
      final REG rm = ( REG ) getArgument( "rm", args );

      return new instruction(
               new udiv( rd, rn, rm )
             );
    }
  }

  /**
   * The single shared descriptor through which this op is described and created.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info( );

  // Argument declarations
  public final REG rd;
  public final REG rn;
  public final REG rm;

  // Constructor
  public udiv(
      final REG rd,
      final REG rn,
      final REG rm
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
    vars.sf.access( ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
  }

  public String syntax(
        final TemporaryVariables tempVars )
  {
    // Type declarations
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;

    // init runs before the operand texts are produced with the same temporaries, so those
    // temporaries hold this op's values.
    init( vars );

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

    // Joins a 32-character bit string from sf, ten fixed bits, rm, five fixed bits, o1, rn and rd.
    // Each %5s only pads on the left with spaces, so the string is 32 bits only when every
    // register image is exactly five characters.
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

    // A zero divisor gives a zero quotient without dividing. Otherwise both 64-bit values are
    // zero-extended to 128 bits, which clears their top bits, so the quotient is the unsigned one.
    // For example, rn = 2^63 and rm = 2 gives 2^62, rn = 7 and rm = 2 gives 3, and rm = 0 leaves 0
    // in rd.
    vars.divValue.access( ).store(
      ( rm.access( pe, vars ).load( ).equals( Data.valueOf( TypeDefs.DWORD, 0 ) ) )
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
    // Only bits 63..0 of the 128-bit divValue go to rd. The quotient never exceeds the 64-bit
    // dividend, so nothing is lost.
    rd.access( pe, vars ).store(
      vars.divValue.access( )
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
