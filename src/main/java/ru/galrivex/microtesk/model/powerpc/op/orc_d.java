/*
 * Defines the recording form of OR with complement, orc., as a thin wrapper over orc_general.
 * Before syntax, image or action, init stores 1 in the shared temporary Rc. The orc_general built
 * next takes an Immediate over Rc as Rc_op, so executing it also updates CR0 and its image ends in
 * a 1 bit. Info creates the bare operation, and the registered Info_instruction shortcut creates
 * it inside an instruction.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class orc_d extends IsaPrimitive
{
  /**
   * The results of getArgument are cast to R, so an argument of another primitive kind fails with
   * ClassCastException.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP,"orc_d",orc_d.class,null);
      addArgument("ra",R.INFO);
      addArgument("rs",R.INFO);
      addArgument("rb",R.INFO);
      addShortcut(new Info_instruction(),new String[] {"#root"});
    }
    
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R ra = (R)getArgument("ra",args);
      final R rs = (R)getArgument("rs",args);
      final R rb = (R)getArgument("rb",args);
      return new orc_d(ra,rs,rb);
    }
  }

  // Shortcut that wraps the operation into an instruction
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP,"orc_d",instruction.class,null);
      addArgument("ra",R.INFO);
      addArgument("rs",R.INFO);
      addArgument("rb",R.INFO);
    }

    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R ra = (R)getArgument("ra",args);
      final R rs = (R)getArgument("rs",args);
      final R rb = (R)getArgument("rb",args);
      return new instruction(new orc_d(ra,rs,rb));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R ra;
  public final R rs;
  public final R rb;

  /**
   * The fields and the registered arguments hold the same three operands, in the order ra, rs, rb.
   */
  public orc_d(final R ra, final R rs, final R rb)
  {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    addArgument("ra",ra);
    addArgument("rs",rs);
    addArgument("rb",rb);
  }

  public void init(final TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    // Setting Rc to 1 selects the branch in orc_general.action that clears LT, GT and EQ, sets one
    // of them from the result, and copies XER_SO.
    vars__.Rc.access().store(Data.valueOf(TypeDefs.BIT,1));
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The mnemonic carries the trailing dot; orc_general supplies only the operands.
    return String.format("orc. %s",new orc_general(new Immediate(vars__.Rc.access()),ra,rs,rb).text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("%s",new orc_general(new Immediate(vars__.Rc.access()),ra,rs,rb).image(vars__));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // init has already run, so the Rc_op Immediate reads 1 and CR0 is updated after the OR.
    new orc_general(new Immediate(vars__.Rc.access()),ra,rs,rb).execute(pe__,vars__);
  }

  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
  }
}
