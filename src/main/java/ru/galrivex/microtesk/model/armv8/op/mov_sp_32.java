/*
 * Models the 32-bit move pseudo-operation in which at least one REG_32 operand is expected to be
 * index 31. init stores sf_53 = 0, op_53 = 0 and S_53 = 0 in the shared TempVars, and syntax,
 * image and action call it before reading them. action zero-extends rn's value, passes it to
 * AddImmGeneral with zero immediates, and keeps only the low 32 bits of the result for rd. It then
 * clears the upper half of X at rd's index while sf_53 reads 0. The descriptors Info and
 * Info_instruction create the bare operation or an instruction wrapping it.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class mov_sp_32 extends IsaPrimitive
{

  /**
   * Descriptor exposed as INFO. It declares two REG_32 arguments and registers the "#root"
   * shortcut that produces an instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "mov_sp_32", mov_sp_32.class, null);
      addArgument( "rd", REG_32.INFO);
      addArgument( "rn", REG_32.INFO);

      addShortcut( new Info_instruction(), new String[] { "#root" });
    }

    /**
     * Operands are fetched by name and cast to REG_32, so a 64-bit REG operand fails with
     * ClassCastException.
     */
    public IsaPrimitive create( Map< String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32)getArgument( "rd", args);
      final REG_32 rn = (REG_32)getArgument( "rn", args);

      return new mov_sp_32( rd, rn);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super( IsaPrimitiveKind.OP, "mov_sp_32", instruction.class, null);
      addArgument( "rd", REG_32.INFO);
      addArgument( "rn", REG_32.INFO);
    }

    /**
     * Builds a new mov_sp_32 from the same two operands and wraps it in an instruction.
     */
    public IsaPrimitive create( Map< String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32)getArgument( "rd", args);
      final REG_32 rn = (REG_32)getArgument( "rn", args);

      return new instruction( new mov_sp_32( rd, rn));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;
  public final REG_32 rn;

  /**
   * Marks the operation as a pseudo-operation and registers rd and rn under the names the
   * descriptors look up.
   */
  public mov_sp_32( REG_32 rd, REG_32 rn)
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
    // Setting sf_53 to 0 selects the 32-bit form for sp in syntax, aix in image and AddImmGeneral
    // in action. Each of them reads sf_53 after init has run.
    vars.sf_53.access().store( Data.valueOf( TypeDefs.BIT, 0));
    vars.op_53.access().store( Data.valueOf( TypeDefs.BIT, 0));
    vars.S_53.access().store( Data.valueOf( TypeDefs.BIT, 0));
  }

  public String syntax( TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    init( vars);

    // Each operand at index 31 prints as the text of an sp primitive given sf_53 = 0, and any
    // other index prints its own REG_32 text.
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
   * aix receives sf_53 = 0, zero 12-bit and 2-bit values, op_53 and S_53, and its image is padded
   * to 22 characters. rn and rd then add 5 characters each, for 32 in all.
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

    // If neither operand's index loads as 31, a trace message is written and ReservedValue is
    // executed ahead of the addition.
    if( !rd.i.access().load().equals( Data.valueOf( TypeDefs.INDEX, 31)) &&
        !rn.i.access().load().equals( Data.valueOf( TypeDefs.INDEX, 31)))
    {
      Execution.trace( "ReservedValue: if mov_sp is used, at least " +
          "one of the input parameters should be SP!");
      new ReservedValue().execute( pe, vars);
    }

    // rn's 32-bit value is zero-extended to TypeDefs.DWORD before it is passed in, so the widened
    // bits are zero rather than copies of bit 31.
    new ru.galrivex.microtesk.model.armv8.op.AddImmGeneral(
        new ru.galrivex.microtesk.model.Immediate( rd.i.access()),
        new ru.galrivex.microtesk.model.Immediate( rn.i.access()),
        new ru.galrivex.microtesk.model.Immediate(
            Data.zeroExtend( TypeDefs.DWORD, rn.access( pe, vars).load())
        ),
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

    // The result is written through rd only when rd's index is not 31.
    if( !rd.i.access().load().equals( Data.valueOf( TypeDefs.INDEX, 31)))
    {
      // Only bits 31..0 of the helper's result are kept and cast to a 32-bit CARD to fit REG_32.
      // For example, a result with bit 32 set loses that bit here.
      rd.access( pe, vars).store( 
          Data.cast(
              Type.CARD( 32),
              vars.addImmGeneralValue.access().load().bitField( 31, 0)
          )
      );

      // sf_53 reads 0 after init unless AddImmGeneral changed it, so X at rd's index also has bits
      // 63..32 zeroed.
      if( vars.sf_53.access().load().equals( Data.valueOf( TypeDefs.BIT, 0)))
      {
        pe.X.access( rd.i.access().load()).bitField( 63, 32).store(
            Data.valueOf( Type.CARD( 32), 0)
        );
      }
    }

  }

  /**
   * Only casts the temporaries. Nothing is decoded into the operands.
   */
  public void decode( TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars)tempVars;
  }
}
