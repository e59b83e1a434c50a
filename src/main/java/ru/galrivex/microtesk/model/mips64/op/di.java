/*
 * Describes the di operation, whose action copies the C0_STATUS value into register operand rt and
 * then clears the C0_STATUS_IE bit. Info builds a bare di from a named argument map, and its
 * "#root" shortcut builds the same di wrapped in an instruction. syntax and image give the
 * assembly text and the encoding bit string.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class di extends IsaPrimitive {

  /**
   * create casts the "rt" entry to R, so the argument map must hold an R under that key.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "di", di.class, null);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      return new di(rt);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "di", instruction.class, null);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      return new instruction(new di(rt));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;

  /**
   * The operand is checked against R.INFO only when Java assertions are enabled.
   */
  public di(final R rt) {
    assert R.INFO.isSupported(rt);
    this.rt = rt;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("di %s", rt.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // rt's image fills the five-character slot between the fixed bits, and %5s left-pads a shorter
    // image with spaces.
    return String.format("01000001011%5s0110000000000000", rt.image(vars__));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Status is read into temp64 before IE is cleared, so rt receives the value from before this
    // operation.
    vars__.temp64.access().store(((pe__.C0_STATUS.access()).load()));
    (rt.access(pe__, vars__)).store(((vars__.temp64.access()).load()));
    (pe__.C0_STATUS_IE.access()).store(Data.valueOf(TypeDefs.BIT, 0));
  }
}
