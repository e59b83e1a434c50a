/*
 * Models a move pseudo-operation in which at least one operand is expected to be register index
 * 31, rendered and executed through add-immediate helpers. init writes sf_53 = 1, op_53 = 0 and
 * S_53 = 0 into the shared TempVars. syntax, image and action each call init first because all
 * three read those temporaries, and another primitive using the same TempVars may have left other
 * values there. action runs AddImmGeneral with a zero 12-bit immediate and a zero 2-bit value,
 * then copies its result from addImmGeneralValue into rd unless rd is index 31.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class mov_sp extends IsaPrimitive
{

  /**
   * Descriptor exposed as INFO. It declares the rd and rn arguments and the "#root" shortcut that
   * yields the operation wrapped in an instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "mov_sp", mov_sp.class, null);
      addArgument( "rd", REG.INFO);
      addArgument( "rn", REG.INFO);

      addShortcut( new Info_instruction(), new String[] { "#root" });
    }

    /**
     * Each argument is fetched by name and cast to REG. A wrong primitive kind fails with
     * ClassCastException.
     */
    public IsaPrimitive create( Map< String, IsaPrimitive> args)
    {
      final REG rd = (REG)getArgument( "rd", args);
      final REG rn = (REG)getArgument( "rn", args);

      return new mov_sp( rd, rn);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super( IsaPrimitiveKind.OP, "mov_sp", instruction.class, null);
      addArgument( "rd", REG.INFO);
      addArgument( "rn", REG.INFO);
    }

    /**
     * Returns an instruction wrapping a new mov_sp built from the same two operands.
     */
    public IsaPrimitive create( Map< String, IsaPrimitive> args)
    {
      final REG rd = (REG)getArgument( "rd", args);
      final REG rn = (REG)getArgument( "rn", args);

      return new instruction( new mov_sp( rd, rn));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rn;

  /**
   * Sets the pseudo-operation modifier and registers rd and rn under the names the descriptors
   * use.
   */
  public mov_sp( REG rd, REG rn)
  {
    this.modifier = Primitive.Modifier.PSEUDO;

    this.rd = rd;
    this.rn = rn;

    addArgument( "rd", rd);
    addArgument( "rn", rn);
  }

  @Override
  public void init( TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // These three stores fix this class's variant. aix in image, sp in syntax and AddImmGeneral in
    // action read the temporaries through access(), so the stores must happen before those objects
    // are built and used.
    vars.sf_53.access().store( Data.valueOf( TypeDefs.BIT, 1));
    vars.op_53.access().store( Data.valueOf( TypeDefs.BIT, 0));
    vars.S_53.access().store( Data.valueOf( TypeDefs.BIT, 0));
  }

  /**
   * Any operand whose index loads as 31 is printed with the text of an sp primitive built from
   * sf_53, which init sets to 1, instead of its own register text. For example, with rd at 31 and
   * rn at 5, rd is printed through sp and rn through its own text.
   */
  public String syntax( TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    init( vars);

    return String.format(
        "mov %s, %s",
        rd.i.access().load().equals( Data.valueOf( TypeDefs.INDEX, 31)) ? 
            new ru.galrivex.microtesk.model.armv8.op.sp(
                new ru.galrivex.microtesk.model.Immediate( vars.sf_53.access())
            ).text( vars) : rd.text( vars),
        rn.i.access().load().equals( Data.valueOf( TypeDefs.INDEX, 31)) ? 
            new ru.galrivex.microtesk.model.armv8.op.sp(
                new ru.galrivex.microtesk.model.Immediate( vars.sf_53.access())
            ).text( vars) : rn.text( vars)
    );
  }

  /**
   * %22s pads aix's image to 22 characters, and rn and rd then add 5 characters each, for 22+5+5 =
   * 32. aix receives sf_53, a zero 12-bit value, a zero 2-bit value, op_53 and S_53.
   */
  @Override
  public String image( TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    init( vars);

    return String.format(
        "%22s%5s%5s",
            new ru.galrivex.microtesk.model.armv8.op.aix(
                new ru.galrivex.microtesk.model.Immediate( vars.sf_53.access()),  
                new ru.galrivex.microtesk.model.Immediate(
                    Data.valueOf( Type.CARD( 12), 0)
                ),
                new ru.galrivex.microtesk.model.Immediate(
                    Data.valueOf( Type.CARD( 2), 0)
                ),
                new ru.galrivex.microtesk.model.Immediate(
                    vars.op_53.access()
                ),
                new ru.galrivex.microtesk.model.Immediate(
                    vars.S_53.access()
                )
            ).image( vars),
            rn.image( vars),
            rd.image( vars)
    );
  }

  public void action( ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    init( vars);

    // When neither index loads as 31, the operation is not in its required form. The condition is
    // traced and ReservedValue is executed before the addition is built.
    if( !rd.i.access().load().equals( Data.valueOf( TypeDefs.INDEX, 31)) &&
        !rn.i.access().load().equals( Data.valueOf( TypeDefs.INDEX, 31)))
    {
      Execution.trace( "ReservedValue: if mov_sp is used, at least " +
          "one of the input parameters should be SP!");
      new ReservedValue().execute( pe, vars);
    }

    // Arguments in order are rd's index, rn's index, rn's current value, a zero 12-bit immediate,
    // a zero 2-bit immediate, then op_53, S_53 and sf_53. The code below reads the helper's result
    // from vars.addImmGeneralValue.
    new ru.galrivex.microtesk.model.armv8.op.AddImmGeneral(
        new ru.galrivex.microtesk.model.Immediate( rd.i.access()),
        new ru.galrivex.microtesk.model.Immediate( rn.i.access()),
        new ru.galrivex.microtesk.model.Immediate( rn.access( pe, vars)),
        new ru.galrivex.microtesk.model.Immediate(
            Data.valueOf( Type.CARD( 12), 0)
        ),
        new ru.galrivex.microtesk.model.Immediate(
            Data.valueOf( Type.CARD( 2), 0)
        ),
        new ru.galrivex.microtesk.model.Immediate(
            vars.op_53.access()
        ),
        new ru.galrivex.microtesk.model.Immediate(
            vars.S_53.access()
        ),
        new ru.galrivex.microtesk.model.Immediate(
            vars.sf_53.access()
        )
    ).execute( pe, vars);

    // This method writes through rd only when rd's index is not 31. For index 31 it stores nothing
    // itself.
    if( !rd.i.access().load().equals( Data.valueOf( TypeDefs.INDEX, 31)))
    {
      rd.access( pe, vars).store( vars.addImmGeneralValue.access().load());

      // Clears bits 63..32 of X at rd's index when sf_53 reads 0. init stored 1 just before, so
      // this store is skipped unless sf_53 changed during the AddImmGeneral call.
      if( vars.sf_53.access().load().equals( Data.valueOf( TypeDefs.BIT, 0)))
      {
        pe.X.access( rd.i.access().load()).bitField( 63, 32).store(
            Data.valueOf( Type.CARD( 32), 0)
        );
      }
    }
  }

  /**
   * Only casts the temporaries and derives no fields from an encoding.
   */
  public void decode( TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars)tempVars;
  }
}
