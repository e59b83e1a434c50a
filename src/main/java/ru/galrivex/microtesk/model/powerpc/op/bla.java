/*
 * Models bla as a fixed form of branch_general. init writes 1 into both shared temporaries LK and
 * AA, as BIT values. Syntax, image and action each call init and then build a branch_general from
 * LK, AA and the LI operand. The text is "bla " followed by the branch_general text, while the
 * image and execution come wholly from the branch_general. Info builds a bare bla, and its
 * shortcut Info_instruction builds one wrapped in an instruction.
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
import ru.galrivex.microtesk.model.powerpc.mode.LI_ABS;

public final class bla extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bla", bla.class, null);
      // LI is declared through the LI_ABS mode rather than as an immediate, so create passes it on
      // as a plain IsaPrimitive with no cast.
      addArgument("LI", LI_ABS.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      IsaPrimitive LI = getArgument("LI", args);
      return new bla(LI);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bla", instruction.class, null);
      addArgument("LI", LI_ABS.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      IsaPrimitive LI = getArgument("LI", args);
      return new instruction(new bla(LI));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive LI;

  public bla(IsaPrimitive LI) {
    this.LI = LI;
    addArgument("LI", LI);
  }

  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    vars.LK.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // AA holds 1 here, while bl writes 0; apart from the LI mode, this is the only difference
    // between the two.
    vars.AA.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // init must come first, because the branch_general reads LK and AA, which must both hold 1 by
    // then.
    return String.format("bla %s", new branch_general(new Immediate(vars.LK.access()), new Immediate(vars.AA.access()), LI).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("%s", new branch_general(new Immediate(vars.LK.access()), new Immediate(vars.AA.access()), LI).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // Execution is wholly delegated to the branch_general built with the same settings.
    new branch_general(new Immediate(vars.LK.access()), new Immediate(vars.AA.access()), LI).execute(pe, vars);
  }

  /**
   * decode leaves every temporary untouched.
   */
  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
