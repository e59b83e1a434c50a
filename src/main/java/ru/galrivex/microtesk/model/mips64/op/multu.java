/*
 * Models an unsigned register multiply that splits a 64-bit result between LO and HI of the
 * processing element. Info builds a bare multu from rs and rt, and registers Info_instruction
 * under "#root", which wraps the same op in an instruction. action applies the same upper-half
 * check as mult and hands the low words to mul_unsigned_words. It then reads tempVars.temp64, so
 * that slot must hold the helper's output when execute returns. The binary encoding differs from
 * mult only in the last character of the fixed tail.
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

public final class multu extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "multu", multu.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * An argument map entry that is not an R throws ClassCastException at the cast.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rs = (R) getArgument("rs", args);
      R rt = (R) getArgument("rt", args);
      return new multu(rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "multu", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rs = (R) getArgument("rs", args);
      R rt = (R) getArgument("rt", args);
      return new instruction(new multu(rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R rt;

  public multu(R rs, R rt) {
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);

    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public void init(TemporaryVariables _tempVars) {
    TempVars tempVars = (TempVars) _tempVars;

  }

  @Override
  public String syntax(TemporaryVariables _tempVars) {
    TempVars tempVars = (TempVars) _tempVars;
    init(tempVars);
    return String.format("multu %s, %s", rs.syntax(tempVars), rt.syntax(tempVars));
  }

  @Override
  public String image(TemporaryVariables _tempVars) {
    TempVars tempVars = (TempVars) _tempVars;
    init(tempVars);
    // Same layout as mult: six zeros, rs, rt, then a 16-character tail ending in 1 rather than 0.
    return String.format("000000%5s%5s0000000000011001", rs.image(tempVars), rt.image(tempVars));
  }

  public void action(ProcessingElement _pe, TemporaryVariables _tempVars) {
    PE pe = (PE) _pe;
    TempVars tempVars = (TempVars) _tempVars;
    init(tempVars);

    // Operands must be sign-extended 32-bit values, otherwise the result is unpredictable
    if (!Data
        .signExtend(TypeDefs.WORD, rs.access(pe, tempVars).bitField(31, 31).load())
        .equals(rs.access(pe, tempVars).bitField(63, 32).load())
        || !Data
            .signExtend(TypeDefs.WORD,
                rt.access(pe, tempVars).bitField(31, 31).load()).equals(
                rt.access(pe, tempVars).bitField(63, 32).load())) {
      // Reached, for example, when rs holds 0x0000_0000_8000_0000, whose bit 31 is set but whose
      // upper half is zero.
      Execution.unpredicted();
    }

    // Only bits 31..0 of each register are passed, so once the check passes the upper halves play
    // no part in the product.
    new mul_unsigned_words(new Immediate(rs.access(pe, tempVars).bitField(31, 0)), new Immediate(
        rt.access(pe, tempVars).bitField(31, 0))).execute(pe, tempVars);
    // Both halves are sign-extended to DWORD here too: if temp64 reads 0x0000_0000_8000_0000, LO
    // becomes 0xFFFF_FFFF_8000_0000 and HI becomes 0.
    pe.LO.access().store(
        Data.signExtend(TypeDefs.DWORD, tempVars.temp64.access().bitField(31, 0).load()));
    pe.HI.access().store(
        Data.signExtend(TypeDefs.DWORD, tempVars.temp64.access().bitField(63, 32).load()));
  }
}
