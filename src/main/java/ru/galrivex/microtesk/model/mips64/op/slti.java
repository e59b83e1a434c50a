/*
 * Models a set-on-less-than against a constant: rt receives 1 when rs is below the sign-extended
 * 16-bit immediate, and 0 otherwise. Info and its "#root" shortcut Info_instruction build the bare
 * and the instruction-wrapped forms from rt, rs and a SHORT immediate. syntax prints the immediate
 * in hexadecimal and image lays out the fields. action compares the register values directly and
 * never touches TempVars.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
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

public final class slti extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "slti", slti.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("immediate", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new slti(rt, rs, immediate);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "slti", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("immediate", TypeDefs.SHORT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new instruction(new slti(rt, rs, immediate));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final R rs;
  public final Immediate immediate;

  /**
   * The immediate must have exactly the SHORT type; this is checked, along with both registers,
   * only when assertions are enabled.
   */
  public slti(final R rt, final R rs, final Immediate immediate) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    assert TypeDefs.SHORT.equals((immediate.getType()));
    this.rt = rt;
    this.rs = rs;
    this.immediate = immediate;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The immediate is printed from bigIntegerValue(false) in hexadecimal with a 0x prefix, so a
    // value of 16 appears as 0x10.
    return String.format("slti %s, %s, 0x%x",
        rt.syntax(vars),
        rs.syntax(vars),
        immediate.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The opcode prefix is followed by rs, then rt, then the 16-character immediate field.
    return String.format(
        "001010%5s%5s%16s",
        rs.image(vars),
        rt.image(vars),
        immediate.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The immediate is sign-extended to LONG first, so a negative constant keeps its sign, and
    // then both sides are compared as LONG values. For example, with immediate 0xFFFF (all ones,
    // -1 as a signed LONG) and rs holding 0, the test 0 < -1 is false and rt gets 0.
    if (Data.cast(TypeDefs.LONG, rs.access(pe, vars).load()).compareTo(
        Data.cast(TypeDefs.LONG, Data.signExtend(TypeDefs.LONG, immediate.access().load()))) < 0) {
      // Stores a whole DWORD, so the result replaces every bit of rt, not just bit 0.
      rt.access(pe, vars).store(Data.valueOf(TypeDefs.DWORD, 1));
    } else {
      rt.access(pe, vars).store(Data.valueOf(TypeDefs.DWORD, 0));
    }
  }
}
