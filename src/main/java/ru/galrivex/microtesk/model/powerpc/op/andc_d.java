/*
 * Models the record-form ANDC: ra gets rs AND NOT rb, and CR0 is updated from the result. It
 * differs from andc only in storing 1 in vars.Rc and in the "andc." mnemonic, and it delegates
 * encoding and semantics to andc_general. init has to run at the start of each public method so
 * that the Immediate built from vars.Rc carries 1 rather than a value left by another op.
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

public final class andc_d extends IsaPrimitive {
  
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "andc_d", andc_d.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      // Adds a #root shortcut whose Info_instruction creates the op wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R ra = (R) getArgument("ra", args);
      R rs = (R) getArgument("rs", args);
      R rb = (R) getArgument("rb", args);
      return new andc_d(ra, rs, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "andc_d", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R ra = (R) getArgument("ra", args);
      R rs = (R) getArgument("rs", args);
      R rb = (R) getArgument("rb", args);
      // Takes the same arguments as Info; the only change is the instruction wrapper around the
      // new andc_d.
      return new instruction(new andc_d(ra, rs, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final R rb;

  public andc_d(R ra, R rs, R rb)  {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1)); // Rc = 1 selects the "andc." form
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // The result is "andc. " plus andc_general's comma-separated ra, rs and rb text.
    return String.format("andc. %s",
      new andc_general(
        new Immediate(vars.Rc.access()), ra, rs, rb
      ).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Because vars.Rc is 1 here, the final one-character Rc field of andc_general's image is 1.
    // That is the only field that differs from andc's image for the same registers.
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
    
    // andc_general sees Rc_op equal to 1, so it clears and then sets the CR0 flags after the
    // write.
    new andc_general(new Immediate(vars.Rc.access()), ra, rs, rb).execute(pe, vars);
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
  }
}
