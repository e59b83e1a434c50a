/*
 * Holds the encoding and semantics shared by andc and andc_d, which differ only in the Rc_op bit
 * they supply. init writes fixed OPCD and XO_10 values into the shared TempVars, and syntax and
 * image read them back after calling it. action stores rs AND NOT rb into ra. Only when Rc_op is 1
 * does it then set CR0 from the new value of ra and copy XER_SO into CR0_SO.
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

public final class andc_general extends IsaPrimitive {
  
  /**
   * create casts the looked-up arguments to Immediate and R, matching the BIT and R.INFO types
   * declared above.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "andc_general", andc_general.class, null);
      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
      R ra = (R) getArgument("ra", args);
      R rs = (R) getArgument("rs", args);
      R rb = (R) getArgument("rb", args);
      return new andc_general(Rc_op, ra, rs, rb);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate Rc_op;
  public final R ra;
  public final R rs;
  public final R rb;

  public andc_general(Immediate Rc_op, R ra, R rs, R rb)  {
    this.Rc_op = Rc_op;
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    addArgument("Rc_op", Rc_op);
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    vars.XO_10.access().store(Data.valueOf(Type.CARD(10), 60));
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("%s, %s, %s",
      ra.text(vars),
      rs.text(vars),
      rb.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Fields are printed back to back in the order OPCD, rs, ra, rb, XO_10, Rc_op, with minimum
    // widths 6, 5, 5, 5, 10 and 1, which total 32.
    return String.format("%6s%5s%5s%5s%10s%1s",
      vars.OPCD.access().load().toString(),
      rs.image(vars),
      ra.image(vars),
      rb.image(vars),
      vars.XO_10.access().load().toString(),
      Rc_op.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // After init, rs = 0xFF and rb = 0x0F leave 0xF0 in the low byte of ra: each bit set in rb is
    // cleared from rs.
    init(vars);
    
    // ra <- rs And Not rb
    ra.access(pe, vars).store(rs.access(pe, vars).load().and(rb.access(pe, vars).load().not()));
    if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) // record form updates CR0
    { pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
      // ra is read again after the store, so the tests see the ANDC result. A zero result sets EQ;
      // otherwise bit 31 decides between LT and GT.
      if (ra.access(pe, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
        pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
      else if (ra.access(pe, vars).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1)))
        pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      else
        pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // CR0_SO copies XER_SO and does not depend on the result.
      pe.CR0_SO.access().store(pe.XER_SO.access().load());
    }
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
  }
}
