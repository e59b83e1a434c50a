/*
 * Defines the record form of rlwinm, printed as "rlwinm.". init stores 1 into the shared Rc
 * variable, and syntax, image and action each call it and then pass the work to a new
 * rlwinm_general whose Rc_op reads that variable. Because Rc_op is then 1, execution also updates
 * CR0 from the result, and the last encoded field is 1. The Info shortcut under "#root" creates
 * the same op wrapped in an instruction.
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

public final class rlwinm_d extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "rlwinm_d", rlwinm_d.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("SH", TypeDefs.SHIFT);
      addArgument("MB", TypeDefs.SHIFT);
      addArgument("ME", TypeDefs.SHIFT);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate SH = (Immediate) getArgument("SH", args);
      final Immediate MB = (Immediate) getArgument("MB", args);
      final Immediate ME = (Immediate) getArgument("ME", args);

      return new rlwinm_d(ra, rs, SH, MB, ME);
    }
  }

  /**
   * Mirrors Info but yields an instruction holding a new rlwinm_d rather than the bare op.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "rlwinm_d", instruction.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("SH", TypeDefs.SHIFT);
      addArgument("MB", TypeDefs.SHIFT);
      addArgument("ME", TypeDefs.SHIFT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate SH = (Immediate) getArgument("SH", args);
      final Immediate MB = (Immediate) getArgument("MB", args);
      final Immediate ME = (Immediate) getArgument("ME", args);

      return new instruction(new rlwinm_d(ra, rs, SH, MB, ME));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final Immediate SH;
  public final Immediate MB;
  public final Immediate ME;


  public rlwinm_d(R ra, R rs, Immediate SH, Immediate MB, Immediate ME) {
    this.ra = ra;
    this.rs = rs;
    this.SH = SH;
    this.MB = MB;
    this.ME = ME;

    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("SH", SH);
    addArgument("MB", MB);
    addArgument("ME", ME);
  }


  /**
   * The 1 stored here is what makes rlwinm_general set one of CR0_LT, CR0_GT or CR0_EQ and copy
   * XER_SO into CR0_SO.
   */
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  /**
   * The trailing dot after the mnemonic marks the record form; the operand list comes from the
   * delegate's text.
   */
  public String syntax(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("rlwinm. %s",
        new rlwinm_general(new Immediate(vars.Rc.access()), ra, rs, SH, MB, ME).text(vars));
  }

  /**
   * Gives the same image as rlwinm with identical operands, except that the final Rc_op field is 1
   * instead of 0.
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("%s",
        new rlwinm_general(new Immediate(vars.Rc.access()), ra, rs, SH, MB, ME).image(vars));
  }

  /**
   * Runs the delegate with the same pe and vars, so the OPCD and temp values it stores are left in
   * vars afterwards.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    new rlwinm_general(new Immediate(vars.Rc.access()), ra, rs, SH, MB, ME).execute(pe, vars);
  }

  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
