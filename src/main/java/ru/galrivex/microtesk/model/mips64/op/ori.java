/*
 * Models an OR with an immediate: action zero-extends the immediate to DWORD width, ORs it with rs
 * and stores the result in rt. Info builds the bare op, and Info_instruction builds the same op
 * wrapped in an instruction, both from rt, rs and immediate. init has no operands to prepare.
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

public final class ori extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ori", ori.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      // The immediate is declared by a data type rather than an operand mode, and create casts it
      // to Immediate. The constructor asserts that its type is exactly TypeDefs.HWORD.
      addArgument("immediate", TypeDefs.HWORD);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);

      return new ori(rt, rs, immediate);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ori", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("immediate", TypeDefs.HWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);

      return new instruction(new ori(rt, rs, immediate));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final R rs;
  public final Immediate immediate;

  public ori(final R rt, final R rs, final Immediate immediate) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    assert TypeDefs.HWORD.equals(immediate.getType());

    this.rt = rt;
    this.rs = rs;
    this.immediate = immediate;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The destination rt is printed before rs, and the immediate is printed in hexadecimal after a
    // 0x prefix.
    return String.format("ori %s, %s, 0x%x", rt.syntax(vars__), rs.syntax(vars__),
        immediate.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The fields are 6+5+5+16 bits, making 32: opcode 001101, then rs before rt (the reverse of
    // the syntax order), then the immediate in a 16-character field.
    return String.format("001101%5s%5s%16s", rs.image(vars__), rt.image(vars__),
        immediate.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Zero extension turns an immediate of 0x8000 into 0x0000000000008000, not 0xFFFFFFFFFFFF8000,
    // so the upper bits of rs pass through unchanged. With rs=0, rt gets 0x8000. Both reads happen
    // before the store, so rt may equal rs.
    rt.access(pe__, vars__).store(
        rs.access(pe__, vars__).load().or(Data.zeroExtend(TypeDefs.DWORD, immediate.access().load())));
  }
}
