/*
 * Models umaddl, which takes two REG_32 sources, rn and rm, and two REG operands, ra and rd. Info
 * and its Info_instruction shortcut build the op from these four named arguments, either plain or
 * wrapped in an instruction. init stores the U and o0 bits, which image encodes and action passes
 * on, and syntax, image and action each call init first. The arithmetic happens in
 * madd_32_but_ra_unsigned. action executes it with o0 as its last operand, the helper leaves its
 * result in the shared maddValue temporary, and action then copies the low 64 bits to rd. umsubl
 * runs the same helper with o0 set to 1.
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

public final class umaddl extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( ) {
      super( IsaPrimitiveKind.OP, "umaddl", umaddl.class, null );

      // Argument declarations
      addArgument( "rd", REG.INFO );
      addArgument( "rn", REG_32.INFO );
      addArgument( "rm", REG_32.INFO );
      addArgument( "ra", REG.INFO );

      // Shortcuts
      addShortcut( new umaddl.Info_instruction(),
                    "#root"
                 );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args ) {
      // Type declarations
      final REG rd = ( REG ) getArgument( "rd", args );
      final REG_32 rn = ( REG_32 ) getArgument( "rn", args );
      final REG_32 rm = ( REG_32 ) getArgument( "rm", args );
      final REG ra = ( REG ) getArgument( "ra", args );

      return new umaddl( rd, rn, rm, ra );
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( ) {
      super( IsaPrimitiveKind.OP, "umaddl", instruction.class, null );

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
               new umaddl( rd, rn, rm, ra )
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
  public umaddl(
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
    vars.o0.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
  }

  public String syntax(
        final TemporaryVariables tempVars )
  {
    // Type declarations
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;

    init( vars );

    return String.format( "umaddl %s, %s, %s, %s",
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
    // rd. Each %5s only pads on the left with spaces, so the width holds only when each register
    // image is exactly five characters.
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

    // The helper receives rn, rm, ra and an Immediate over the o0 location. init has just stored 0
    // there, and that value is the only input that separates this call from the one in umsubl.
    new madd_32_but_ra_unsigned(
      rn,
      rm,
      ra,
      new Immediate( vars.o0.access( ) )
    ).execute( pe, vars );
    // maddValue is read only after the helper has executed, so these two steps cannot be swapped.
    // Only bits 63..0 reach rd.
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
