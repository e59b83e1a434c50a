/*
 * Models a signed multiply of two registers whose 64-bit product is split between the LO and HI
 * registers of the processing element. Info builds a bare mult from rs and rt, and registers
 * Info_instruction under "#root", which builds the same op wrapped in an instruction. action calls
 * Execution.unpredicted when an operand's upper 32 bits do not copy bit 31. It then runs
 * mul_signed_words on the low words and reads the shared tempVars.temp64 that the helper left
 * behind. syntax and image produce the assembly text and the binary encoding.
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

public final class mult extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mult", mult.class, null);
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
      return new mult(rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mult", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rs = (R) getArgument("rs", args);
      R rt = (R) getArgument("rt", args);
      return new instruction(new mult(rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R rt;

  public mult(R rs, R rt) {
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
    return String.format("mult %s, %s", rs.syntax(tempVars), rt.syntax(tempVars));
  }

  @Override
  public String image(TemporaryVariables _tempVars) {
    TempVars tempVars = (TempVars) _tempVars;
    init(tempVars);
    // Six zeros, the rs and rt images, then a fixed 16-character tail, which makes 32 characters
    // in all when each register image is five characters wide.
    return String.format("000000%5s%5s0000000000011000", rs.image(tempVars), rt.image(tempVars));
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
      // Reached, for example, when rt holds 0xFFFF_FFFF_0000_0001: bit 31 is 0, so the upper half
      // would have to be zero.
      Execution.unpredicted();
    }

    // The helper overwrites temp64_1, temp64_2 and temp64; temp64 holds the product that the next
    // two stores split.
    new mul_signed_words(new Immediate(rs.access(pe, tempVars).bitField(31, 0)), new Immediate(
        rt.access(pe, tempVars).bitField(31, 0))).execute(pe, tempVars);
    // LO receives the low 32 bits and HI the high 32 bits, each sign-extended to DWORD: 0x40000000
    // × 4 = 0x1_0000_0000 gives LO 0 and HI 1, while -1 × 1 gives all ones in both.
    pe.LO.access().store(
        Data.signExtend(TypeDefs.DWORD, tempVars.temp64.access().bitField(31, 0).load()));
    pe.HI.access().store(
        Data.signExtend(TypeDefs.DWORD, tempVars.temp64.access().bitField(63, 32).load()));
  }
}
