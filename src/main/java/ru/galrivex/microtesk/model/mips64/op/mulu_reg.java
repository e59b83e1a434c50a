/*
 * Models an instruction that multiplies the low 32-bit words of two registers and writes a
 * sign-extended 32-bit result into a third. Info builds the operation from three named R
 * arguments, and its "#root" shortcut Info_instruction builds the same operation wrapped in
 * instruction. syntax and image render assembly text and a 32-bit binary string. action checks
 * both sources, hands their low words to mul_unsigned_words, then stores bits 31..0 of the shared
 * temp64 variable into rd.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class mulu_reg extends IsaPrimitive {

  private final static class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "mulu_reg", mulu_reg.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);

      // Registers Info_instruction under "#root", so the operation can also be created directly as
      // a complete instruction whose create wraps a new mulu_reg.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);

      return new mulu_reg(rd, rs, rt);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {

    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mulu_reg", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);

      return new instruction(new mulu_reg(rd, rs, rt));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rs;
  public final R rt;

  /**
   * These asserts run only when the JVM has assertions enabled; otherwise any R value is stored
   * unchecked.
   */
  public mulu_reg(final R rd, final R rs, final R rt) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);

    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    return String.format("mulu %s, %s, %s",
            rd.syntax(vars__),
            rs.syntax(vars__),
            rt.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Operand fields come in the order rs, rt, rd, unlike the rd, rs, rt order used by syntax;
    // with three 5-bit fields the string totals 6 + 15 + 11 = 32 bits.
    return String.format("000000%5s%5s%5s00010011001",
            rs.image(vars__),
            rt.image(vars__),
            rd.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Both operands must hold sign-extended 32-bit values
    if (!(Data.signExtend(TypeDefs.WORD, rs.access(pe__,vars__).bitField(31,31).load()).
      equals(rs.access(pe__,vars__).bitField(63,32).load())) ||
     !(Data.signExtend(TypeDefs.WORD, rt.access(pe__,vars__).bitField(31,31).load()).
      equals(rt.access(pe__,vars__).bitField(63,32).load()))) { Execution.unpredicted(); };
    // Only bits 31..0 of each source are passed on, wrapped as Immediates. For example, rs =
    // 0xFFFFFFFF80000000 passes the check above, because bit 31 is set and the upper word is all
    // ones, and it contributes 0x80000000.
    new mul_unsigned_words(new Immediate(rs.access(pe__,vars__).bitField(31, 0)), new Immediate(rt.access(pe__,vars__).bitField(31, 0))).execute(pe__,vars__);
    // Bits 31..0 of temp64 are sign-extended to 64 bits, so a low word of 0x80000000 lands in rd
    // as 0xFFFFFFFF80000000.
    rd.access(pe__,vars__).store(Data.signExtend(TypeDefs.DWORD, vars__.temp64.access().bitField(31, 0).load()));
  }
}
