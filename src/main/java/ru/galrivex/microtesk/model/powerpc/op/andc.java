/*
 * Models the plain ANDC, which stores rs AND NOT rb into ra without touching CR0. It writes 0 into
 * the shared vars.Rc and delegates syntax, image and execution to an andc_general built from that
 * bit and the same registers. Each public method calls init before building the andc_general,
 * because that op reads its Rc_op from vars.Rc, which andc_d sets to 1.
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

//==================== instruction ====================

public final class andc extends IsaPrimitive {
  
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "andc", andc.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      // Registering Info_instruction as the #root shortcut lets a root-level andc be produced
      // already wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R ra = (R) getArgument("ra", args);
      R rs = (R) getArgument("rs", args);
      R rb = (R) getArgument("rb", args);
      return new andc(ra, rs, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "andc", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R ra = (R) getArgument("ra", args);
      R rs = (R) getArgument("rs", args);
      R rb = (R) getArgument("rb", args);
      // Wraps a new andc in an instruction, as declared by the instruction.class handed to super.
      return new instruction(new andc(ra, rs, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final R rb;

  public andc(R ra, R rs, R rb)  {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    // The names passed here match the argument names Info declares and reads.
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0)); // Rc = 0: CR0 is not updated
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Produces "andc " followed by andc_general's "ra, rs, rb" text.
    return String.format("andc %s",
      new andc_general(
        new Immediate(vars.Rc.access()), ra, rs, rb
      ).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // The encoding comes entirely from andc_general, and the 0 just stored in vars.Rc fills its
    // last field.
    return String.format("%s",
      new andc_general(
        new Immediate(vars.Rc.access()), ra, rs, rb
      ).image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    
    // With Rc at 0, andc_general performs only the register write and skips its CR0 block.
    new andc_general(new Immediate(vars.Rc.access()), ra, rs, rb).execute(pe, vars);
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
  }
}
