/*
 * Models a copy from a coprocessor-0 register into a general register. Info takes a REG for rt and
 * an RCOP0 for cs, and Info_instruction builds the same pair wrapped in an instruction. The
 * constructor records both operands by name. syntax prints rt and then cs, image splices their
 * images between fixed bit fields, and action loads cs and stores the value into rt.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.mode.RCOP0;
import ru.galrivex.microtesk.model.minimips.mode.REG;

/**
 * mfc0 instruction.
 *       Usage: mfc0 rt, cs
 */
public final class mfc0 extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mfc0", mfc0.class, null);
      addArgument("rt", REG.INFO);
      addArgument("cs", RCOP0.INFO);
      // The "#root" shortcut exposes the instruction-wrapped form, which takes the same rt and cs
      // arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rt   = (REG)   getArgument("rt", args);
      final RCOP0 cs = (RCOP0) getArgument("cs", args);
      return new mfc0(rt, cs);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mfc0", instruction.class, null);
      addArgument("rt", REG.INFO);
      addArgument("cs", RCOP0.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final REG rt   = (REG)   getArgument("rt", args);
      final RCOP0 cs = (RCOP0) getArgument("cs", args);
      return new instruction(new mfc0(rt, cs));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final RCOP0 cs;

  /**
   * Each operand is checked against its own mode's INFO, REG for rt and RCOP0 for cs, and only
   * when assertions are enabled.
   */
  public mfc0(REG rt, RCOP0 cs) {
    assert REG.INFO.isSupported(rt);
    assert RCOP0.INFO.isSupported(cs);
    this.rt = rt;
    this.cs = cs;
    addArgument("rt", rt);
    addArgument("cs", cs);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return String.format("mfc0 %s, %s", rt.syntax(vars), cs.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The rt image comes before the cs image, which matches the order the operands take in the
    // assembly syntax.
    return String.format("01000000000%s%s00000000000", rt.image(vars), cs.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Only the value moves from cs to rt. cs is read and left unchanged.
    rt.access(pe, vars).store(cs.access(pe, vars).load());
  }
}
