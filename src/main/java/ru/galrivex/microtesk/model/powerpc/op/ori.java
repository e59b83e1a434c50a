/*
 * Defines OR immediate: action zero-extends the HWORD uimm to a WORD, ORs it with rs and stores
 * the result in ra, without touching CR0. init writes 24 into the shared OPCD temporary, and
 * syntax, image and action call it first because image prints that value. Unlike the register
 * forms, ori formats and executes itself rather than handing off to a general operation. Info
 * builds it alone or, through the Info_instruction shortcut, wrapped in an instruction.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class ori extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP,"ori",ori.class,null);
      addArgument("ra",R.INFO);
      addArgument("rs",R.INFO);
      // uimm is declared with type HWORD rather than a register mode, so create receives it as an
      // Immediate and casts it accordingly.
      addArgument("uimm",TypeDefs.HWORD);
      addShortcut(new Info_instruction(),new String[] {"#root"});
    }
    
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R ra = (R)getArgument("ra",args);
      final R rs = (R)getArgument("rs",args);
      final Immediate uimm = (Immediate)getArgument("uimm",args);
      return new ori(ra,rs,uimm);
    }
  }

  // Shortcut that wraps the operation into an instruction
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP,"ori",instruction.class,null);
      addArgument("ra",R.INFO);
      addArgument("rs",R.INFO);
      addArgument("uimm",TypeDefs.HWORD);
    }

    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R ra = (R)getArgument("ra",args);
      final R rs = (R)getArgument("rs",args);
      final Immediate uimm = (Immediate)getArgument("uimm",args);
      return new instruction(new ori(ra,rs,uimm));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R ra;
  public final R rs;
  /**
   * The unsigned immediate; action zero-extends its bits rather than sign-extending them.
   */
  public final Immediate uimm;

  public ori(final R ra, final R rs, final Immediate uimm)
  {
    this.ra = ra;
    this.rs = rs;
    this.uimm = uimm;
    addArgument("ra",ra);
    addArgument("rs",rs);
    addArgument("uimm",uimm);
  }

  public void init(final TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    // Only OPCD is set, because this form's image has no XO_10 or Rc field.
    vars__.OPCD.access().store(Data.valueOf(Type.CARD(6),24));
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The immediate is printed in decimal from its BigInteger value via %d, after the two register
    // operands.
    return String.format("ori %s, %s, %d",ra.text(vars__),rs.text(vars__),uimm.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Fields are OPCD, rs, ra and uimm with widths 6, 5, 5 and 16, totalling 32. As in the
    // register forms, rs precedes ra.
    return String.format("%6s%5s%5s%16s",vars__.OPCD.access().load().toString(),rs.image(vars__),ra.image(vars__),uimm.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Zero-extension fills the upper bits with zeros even when the immediate's top bit is set. For
    // example, uimm 0x8000 ORed with rs = 0x10000 gives ra = 0x18000. rs is loaded before ra is
    // stored, so ra may be the same register as rs.
    ra.access(pe__,vars__).store(rs.access(pe__,vars__).load().or(Data.zeroExtend(TypeDefs.WORD,uimm.access().load())));
  }

  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
  }
}
