/*
 * Models the MIPS64 dsub instruction: rd = rs - rt, trapping on signed overflow. Info, published
 * as INFO, takes rd, rs and rt as register modes and registers Info_instruction under "#root" for
 * the wrapped form. The action keeps a 65-bit difference in the shared TempVars scratch field
 * temp65, then either writes the low 64 bits to rd or records the current address in C0_EPC and
 * raises "IntegerOverflow". On the overflow path, no register write happens.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * 64-bit signed subtraction rd = rs - rt that traps on overflow.
 */
public final class dsub extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dsub", dsub.class, null);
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
      return new dsub(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dsub", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new dsub(rd, rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rs;
  public final R rt;

  /**
   * The operand order rd, rs, rt follows the assembly text. Note that it is rs minus rt, not the
   * reverse.
   */
  public dsub(final R rd, final R rs, final R rt) {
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
    return String.format("dsub %s, %s, %s", rd.syntax(vars__), rs.syntax(vars__), rt.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The word holds a zero opcode, then the rs, rt and rd fields, then eleven fixed bits. The
    // fields are in rs, rt, rd order, not the order of the assembly text.
    return String.format("000000%5s%5s%5s00000101110", rs.image(vars__), rt.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // temp65 is scratch space shared through TempVars and is overwritten on every call. Its value
    // means something only within this action.
    init(vars__);

    // 65-bit difference of the operands widened by repeating bit 63: bits 64 and 63 differ on
    // overflow.
    vars__.temp65.access().store(Location.concat(rs.access(pe__, vars__).bitField(63, 63), rs.access(pe__, vars__).bitField(63, 0)).load().subtract(Location.concat(rt.access(pe__, vars__).bitField(63, 63), rt.access(pe__, vars__).bitField(63, 0)).load()));
    // For example, rs = 0x8000000000000000 widens with bits 64 and 63 both set. Subtracting rt = 1
    // leaves bit 64 set and bit 63 clear, so this branch is taken. For 5 - 3, both bits are zero
    // and rd gets 2.
    if (!vars__.temp65.access().bitField(64, 64).load().equals(vars__.temp65.access().bitField(63, 63).load())) {
      // rd is left unchanged on overflow.
      pe__.C0_EPC.access().store(pe__.CIA.access().load());
      // EPC is loaded from CIA before the exception is raised, so it holds the address of this
      // dsub at that point.
      Execution.exception("IntegerOverflow");
    } else {
      // Only bits 63..0 are kept. Bit 64 was needed just for the overflow test.
      rd.access(pe__, vars__).store(vars__.temp65.access().bitField(63, 0).load());
    }
  }
}
