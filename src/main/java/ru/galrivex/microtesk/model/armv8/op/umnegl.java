/*
 * Models umnegl as umsubl with its ra operand fixed to register index 31, so it takes only rd, rn
 * and rm. Info and its Info_instruction shortcut build it, either plain or wrapped in an
 * instruction. init writes U, o0 and ra_index into the shared temporaries. image encodes them,
 * with ra_index filling the field where umsubl puts ra, and action turns ra_index into a REG
 * before delegating. All the computing is done by the umsubl that action builds and executes with
 * the same processing element and temporaries.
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

public final class umnegl extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( ) {
      super( IsaPrimitiveKind.OP, "umnegl", umnegl.class, null );

      // Argument declarations
      addArgument( "rd", REG.INFO );
      addArgument( "rn", REG_32.INFO );
      addArgument( "rm", REG_32.INFO );

      // Shortcuts
      addShortcut( new umnegl.Info_instruction(),
                    "#root"
                 );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args ) {
      // Type declarations
      final REG rd = ( REG ) getArgument( "rd", args );
      final REG_32 rn = ( REG_32 ) getArgument( "rn", args );
      final REG_32 rm = ( REG_32 ) getArgument( "rm", args );

      return new umnegl( rd, rn, rm );
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( ) {
      super( IsaPrimitiveKind.OP, "umnegl", instruction.class, null );

      // Argument declarations
      addArgument( "rd", REG.INFO );
      addArgument( "rn", REG_32.INFO );
      addArgument( "rm", REG_32.INFO );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args ) {
      // Type declarations
      final REG rd = ( REG ) getArgument( "rd", args );
      final REG_32 rn = ( REG_32 ) getArgument( "rn", args );
      final REG_32 rm = ( REG_32 ) getArgument( "rm", args );

      return new instruction(
               new umnegl( rd, rn, rm )
             );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info( );

  // Argument declarations
  public final REG rd;
  public final REG_32 rn;
  public final REG_32 rm;

  // Constructor
  public umnegl(
      final REG rd,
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
    vars.U.access( ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
    // U = 1 and o0 = 1 match what umsubl's init stores, so these bits agree with the op this one
    // delegates to.
    vars.o0.access( ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
    // Index 31 becomes the ra operand, both in the image and in the umsubl that action builds.
    vars.ra_index.access( ).store( Data.valueOf( TypeDefs.INDEX, 31 ) );
  }

  public String syntax(
        final TemporaryVariables tempVars )
  {
    // Type declarations
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;

    init( vars );

    return String.format( "umnegl %s, %s, %s",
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

    // The layout is the same as umaddl's and umsubl's, but the ra field is the text of ra_index
    // rather than a register image. %5s only pads with spaces, so the width is 32 only when that
    // text is five characters.
    return String.format( "10011011%s01%5s%s%5s%5s%5s",
                          vars.U.access( ).load( ).toString( ),
                          rm.image( vars ),
                          vars.o0.access( ).load( ).toString( ),
                          vars.ra_index.access( ).load( ).toString( ),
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

    // init must run before the REG is built, so that ra_index holds 31 when it is wrapped in the
    // Immediate.
    init( vars );

    // Delegates to umsubl with rd, rn, rm and a REG built from ra_index. The result is whatever
    // umsubl computes with register 31 as ra, so changing the index in init changes both the
    // register used here and the image field together.
    new umsubl(
      rd,
      rn,
      rm,
      new REG(
        new Immediate( vars.ra_index.access( ) )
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
