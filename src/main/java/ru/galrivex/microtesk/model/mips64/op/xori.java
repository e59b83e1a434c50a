/*
 * Models xori: rt receives rs XOR the 16-bit immediate zero-extended to 64 bits. Besides executing
 * that, the primitive prints its assembly text with the immediate in hex and builds its 32-bit
 * image. Info builds it from the named arguments rt, rs and immediate. Info_instruction,
 * registered as the "#root" shortcut, builds the same primitive wrapped in an instruction.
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

public final class xori extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "xori", xori.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      // The immediate must be an Immediate of type TypeDefs.SHORT; create casts it, and the
      // constructor asserts the type.
      addArgument("immediate", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rt = (R) getArgument("rt", args);
      R rs = (R) getArgument("rs", args);
      Immediate immediate = (Immediate) getArgument("immediate", args);
      return new xori(rt, rs, immediate);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "xori", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("immediate", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rt = (R) getArgument("rt", args);
      R rs = (R) getArgument("rs", args);
      Immediate immediate = (Immediate) getArgument("immediate", args);
      return new instruction(new xori(rt, rs, immediate));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final R rs;
  public final Immediate immediate;

  public xori(R rt, R rs, Immediate immediate) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    assert TypeDefs.SHORT.equals(immediate.getType());

    this.rt = rt;
    this.rs = rs;
    this.immediate = immediate;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;

  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Operands print in the order rt, rs, then the immediate in hex, so an immediate of 255 ends
    // the line with 0xff.
    return String.format("xori %s, %s, 0x%x", rt.syntax(vars), rs.syntax(vars), immediate.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // In the image rs precedes rt, the reverse of the syntax order. The total is 6 + 5 + 5 + 16 =
    // 32 characters when each operand string has its field width.
    return String.format("001110" + "%5s" + "%5s" + "%16s", rs.image(vars), rt.image(vars), immediate.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    // The immediate is zero-extended, not sign-extended, so 0xFFFF becomes 0x000000000000FFFF.
    // Only the low 16 bits of rs can flip, and the other 48 bits reach rt unchanged. rs is read
    // before rt is written, so rt and rs may be the same register.
    rt.access(pe, vars).store(rs.access(pe, vars).load().xor(Data.zeroExtend(TypeDefs.DWORD, immediate.access().load())));
  }
}
