/*
 * Models a trapping 32-bit subtraction as a primitive built from named arguments. Info describes
 * rd, rs and rt and registers Info_instruction, which wraps a new sub in an instruction at
 * "#root". action checks both operands and forms a 33-bit difference in temp33. It then either
 * writes rd, or copies CIA into C0_EPC and raises IntegerOverflow.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * 32-bit signed subtraction that traps on overflow. rd receives the 32-bit difference sign-extended
 * to 64 bits.
 */
public final class sub extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sub", sub.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      // Operands are passed in rd, rs, rt order, matching the assembly text; the map must hold an
      // R under each name.
      return new sub(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sub", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new sub(rd, rs, rt));
    }
  }

  /**
   * Built once at class load, along with its Info_instruction shortcut.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rs;
  public final R rt;

  public sub(final R rd, final R rs, final R rt) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("sub %s, %s, %s", rd.syntax(vars__), rs.syntax(vars__), rt.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // 6 fixed bits, then rs, rt and rd, then 11 fixed bits: 6 + 15 + 11 = 32, so each register
    // image must be five characters.
    return String.format("000000%5s%5s%5s00000100010", rs.image(vars__), rt.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Each operand must be a sign-extended 32-bit value, or the result is unpredictable.
    if (!Data.signExtend(TypeDefs.WORD, rs.access(pe__, vars__).bitField(31, 31).load()).equals(rs.access(pe__, vars__).bitField(63, 32).load()) || !Data.signExtend(TypeDefs.WORD, rt.access(pe__, vars__).bitField(31, 31).load()).equals(rt.access(pe__, vars__).bitField(63, 32).load())) {
      Execution.unpredicted();
    }

    // 33-bit difference of the operands widened by repeating bit 31: bits 32 and 31 differ on
    // overflow.
    vars__.temp33.access().store(Location.concat(rs.access(pe__, vars__).bitField(31, 31), rs.access(pe__, vars__).bitField(31, 0)).load().subtract(Location.concat(rt.access(pe__, vars__).bitField(31, 31), rt.access(pe__, vars__).bitField(31, 0)).load()));
    // Example: 0x7FFFFFFF minus 0xFFFFFFFF (-1) widens to 0x07FFFFFFF minus 0x1FFFFFFFF and gives
    // 0x080000000, so bit 32 is 0 and bit 31 is 1, which is overflow; 5 minus 7 gives 0x1FFFFFFFE,
    // with both bits 1.
    if (!vars__.temp33.access().bitField(32, 32).load().equals(vars__.temp33.access().bitField(31, 31).load())) {
      // rd is left unchanged on overflow.
      pe__.C0_EPC.access().store(pe__.CIA.access().load());
      // C0_EPC is stored before this call, so it already holds the CIA value when the exception is
      // raised.
      Execution.exception("IntegerOverflow");
    } else {
      // Only bits 31..0 are kept; without overflow, bit 32 equals bit 31, so nothing is lost: 5
      // minus 7 gives rd 0xFFFFFFFFFFFFFFFE.
      rd.access(pe__, vars__).store(Data.signExtend(TypeDefs.DWORD, vars__.temp33.access().bitField(31, 0).load()));
    }
  }
}
