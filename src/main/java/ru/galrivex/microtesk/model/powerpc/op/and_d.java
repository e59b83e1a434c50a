/*
 * Models the record-form AND, which writes rs AND rb into ra and also updates CR0. It fixes Rc at
 * 1 in the shared TempVars, then hands syntax, image and execution to an and_general built from
 * that bit and the same three registers, so the encoding and the semantics sit in one class. Each
 * public method calls init first, because and_general takes its Rc_op from vars.Rc and would
 * otherwise see whatever value another op left there.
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

public final class and_d extends IsaPrimitive {
  
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "and_d", and_d.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      // The #root shortcut lets this op be created at the root, where Info_instruction builds it
      // already wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R ra = (R) getArgument("ra", args);
      R rs = (R) getArgument("rs", args);
      R rb = (R) getArgument("rb", args);
      return new and_d(ra, rs, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "and_d", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R ra = (R) getArgument("ra", args);
      R rs = (R) getArgument("rs", args);
      R rb = (R) getArgument("rb", args);
      // Takes the same three arguments as Info, but returns an instruction holding a fresh and_d,
      // matching the instruction.class passed to super.
      return new instruction(new and_d(ra, rs, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final R rb;

  public and_d(R ra, R rs, R rb)  {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    // The names given here match the argument names Info declares and reads back in create.
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1)); // Rc = 1 selects the "and." form
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // The result is "and. " followed by and_general's comma-separated text for ra, rs and rb.
    return String.format("and. %s",
      new and_general(
        new Immediate(vars.Rc.access()), ra, rs, rb
      ).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("%s",
      new and_general(
        new Immediate(vars.Rc.access()), ra, rs, rb
      ).image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    
    // init has just stored 1 in vars.Rc, so the Immediate built from it makes and_general take its
    // record branch and set CR0 after the AND.
    new and_general(new Immediate(vars.Rc.access()), ra, rs, rb).execute(pe, vars);
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
  }
}
