/*
 * Implements register OR as used by or_d: action stores rs OR rb into ra. When Rc_op holds 1,
 * action also sets the CR0 flags from the result and copies XER_SO into CR0_SO. init writes fixed
 * OPCD and XO_10 values into the shared temporaries, and syntax, image and action call it first
 * because image reads those values back. The image is a fixed-width concatenation of six fields,
 * while the text lists only the three registers and leaves the mnemonic to the caller.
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

public final class or_general extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP,"or_general",or_general.class,null);
      addArgument("Rc_op",TypeDefs.BIT);
      addArgument("ra",R.INFO);
      addArgument("rs",R.INFO);
      addArgument("rb",R.INFO);
    }
    
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final Immediate Rc_op = (Immediate)getArgument("Rc_op",args);
      final R ra = (R)getArgument("ra",args);
      final R rs = (R)getArgument("rs",args);
      final R rb = (R)getArgument("rb",args);
      return new or_general(Rc_op,ra,rs,rb);
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  /**
   * A one-bit immediate. A value of 1 turns on the CR0 update and forms the last character of the
   * image.
   */
  public final Immediate Rc_op;
  public final R ra;
  public final R rs;
  public final R rb;

  public or_general(final Immediate Rc_op, final R ra, final R rs, final R rb)
  {
    this.Rc_op = Rc_op;
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    addArgument("Rc_op",Rc_op);
    addArgument("ra",ra);
    addArgument("rs",rs);
    addArgument("rb",rb);
  }

  public void init(final TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    // Stores 444 in the 10-bit XO_10 and 31 in the 6-bit OPCD. image prints both, so this must run
    // before it.
    vars__.XO_10.access().store(Data.valueOf(Type.CARD(10),444));
    vars__.OPCD.access().store(Data.valueOf(Type.CARD(6),31));
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("%s, %s, %s",ra.text(vars__),rs.text(vars__),rb.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Fields appear in the order OPCD, rs, ra, rb, XO_10, Rc_op, with widths 6+5+5+5+10+1 = 32, so
    // rs comes before ra. %Ns pads a shorter string with leading spaces but does not truncate a
    // longer one.
    return String.format("%6s%5s%5s%5s%10s%1s",vars__.OPCD.access().load().toString(),rs.image(vars__),ra.image(vars__),rb.image(vars__),vars__.XO_10.access().load().toString(),Rc_op.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Both operand loads happen before the store, so ra may name the same register as rs or rb and
    // the result still uses the old values.
    ra.access(pe__,vars__).store(rs.access(pe__,vars__).load().or(rb.access(pe__,vars__).load()));
    if(Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT,1)))
    {
      // Zero is tested first, so a zero result sets EQ and never reaches the bit-31 test. Exactly
      // one of EQ, LT, GT is set per call: rs=0, rb=0 sets EQ, and a result with bit 31 set
      // sets LT.
      pe__.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT,0));
      pe__.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT,0));
      pe__.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT,0));
      // Reads ra back after the store, so the flags reflect the new result. For example, rs = 4
      // and rb = 2 give 6, which is nonzero with bit 31 clear, so GT is set.
      if(ra.access(pe__,vars__).load().equals(Data.valueOf(TypeDefs.WORD,0)))
        pe__.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT,1));
      else if(ra.access(pe__,vars__).bitField(31,31).load().equals(Data.valueOf(TypeDefs.BIT,1)))
        pe__.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT,1));
      else 
        pe__.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT,1));
      // CR0_SO is copied from XER_SO whatever the result; this method only reads XER_SO.
      pe__.CR0_SO.access().store(pe__.XER_SO.access().load());
    }
  }

  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
  }
}
